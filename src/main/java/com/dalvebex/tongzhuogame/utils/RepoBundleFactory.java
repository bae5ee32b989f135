/*
 * Dagger-style factory for DeepLinkRouter that holds one provider per constructor dependency: game
 * info repo, third-party game repo, event bus, group repo, IM conversation API and user repo. get
 * resolves all six providers on each call and passes them in that fixed order, so every call
 * builds a new router. create only wraps the providers in a new factory instance.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.internal.Factory;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RepoBundleFactory implements Factory<DeepLinkRouter> {
  /**
   * Providers are stored unresolved, so the dependencies are fetched when get runs rather than
   * when the factory is built. Whether each one yields a shared or a fresh instance depends on how
   * it is bound.
   */
  private final Provider<GameInfoRepo> gameInfoRepoProvider;
  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<UserRepo> userRepoProvider;

  public RepoBundleFactory(
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // The arguments follow the DeepLinkRouter constructor's parameter order one for one, so the
    // field order here and that constructor must stay aligned.
    return new DeepLinkRouter(
        gameInfoRepoProvider.get(),
        thirdPartyGameRepoProvider.get(),
        eventBusProvider.get(),
        groupRepoProvider.get(),
        imConversationApiProvider.get(),
        userRepoProvider.get());
  }

  public static Factory<DeepLinkRouter> create(
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider) {
    // Arguments are passed in the same order as the constructor parameters, which mirror create's
    // parameters.
    return new RepoBundleFactory(
        gameInfoRepoProvider,
        thirdPartyGameRepoProvider,
        eventBusProvider,
        groupRepoProvider,
        imConversationApiProvider,
        userRepoProvider);
  }
}
