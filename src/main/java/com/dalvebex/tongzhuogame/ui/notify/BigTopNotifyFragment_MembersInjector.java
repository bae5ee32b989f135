/*
 * Assigns five dependencies of a BigTopNotifyFragment directly into its fields, each from its own
 * provider. Providers are only stored at construction and are resolved at injection time, so every
 * injectMembers call asks each provider afresh. The instance method sets all five fields in one
 * pass after a null check. The static inject methods each set a single field from a single
 * provider and skip that check.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BigTopNotifyFragment_MembersInjector implements MembersInjector<BigTopNotifyFragment> {
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector creates no
   * dependencies yet.
   */
  public BigTopNotifyFragment_MembersInjector(Provider<ImConversationApi> imConversationApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {  
    this.imConversationApiProvider = imConversationApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  /**
   * Factory that forwards its five providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<BigTopNotifyFragment> create(Provider<ImConversationApi> imConversationApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new BigTopNotifyFragment_MembersInjector(imConversationApiProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(BigTopNotifyFragment instance) {  
    // Null is rejected before any provider is read, so a failed call leaves every provider
    // untouched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // imConversationApiProvider fills collabRepo and deepLinkRouterProvider fills roomNavigator.
    // The other three match by name. Each provider is read once, in this order.
    instance.imConversationApi = imConversationApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The DeepLinkRouter goes into the field named roomNavigator. injectRoomNavigator below writes
    // that same field.
    instance.roomNavigator = deepLinkRouterProvider.get();
  }

  /**
   * The static setters do no null check, so a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectGameInfoRepo(BigTopNotifyFragment instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectImConversationApi(BigTopNotifyFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectThirdPartyGameRepo(BigTopNotifyFragment instance, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  public static void injectEventBus(BigTopNotifyFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Same assignment as the last step of injectMembers, available on its own for callers that set
   * fields one at a time.
   */
  public static void injectRoomNavigator(BigTopNotifyFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.roomNavigator = deepLinkRouterProvider.get();
  }
}
