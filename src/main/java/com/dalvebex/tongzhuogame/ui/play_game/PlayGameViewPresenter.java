/*
 * Factory that builds PlayGameHandlerImpl. get() asks each of its ten providers for a value,
 * passes them to the constructor in parameter order, and then runs the members injector on the new
 * instance before returning it. create() only wraps the same eleven arguments in a new factory.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayGameViewPresenter implements Factory<PlayGameHandlerImpl> {
  /**
   * Applied to each instance after construction, for any members the constructor does not set.
   */
  private final MembersInjector<PlayGameHandlerImpl> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<GameApi> gameApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<FollowRepo> followRepoProvider;
  private final Provider<ShortUrlApi> shortUrlApiProvider;
  private final Provider<FightsApi> fightsApiProvider;
  private final Provider<RegionRepository> regionRepositoryProvider;
  private final Provider<UserRepo> userRepoProvider;

  /**
   * Only stores the providers; nothing is requested from them until get().
   */
  public PlayGameViewPresenter(
      MembersInjector<PlayGameHandlerImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<Gson> gsonProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<UserRepo> userRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.gameApiProvider = gameApiProvider;
    this.gsonProvider = gsonProvider;
    this.followRepoProvider = followRepoProvider;
    this.shortUrlApiProvider = shortUrlApiProvider;
    this.fightsApiProvider = fightsApiProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PlayGameHandlerImpl get() {
    // Each call asks every provider anew and builds a new presenter. Whether collaborators are
    // shared across calls depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlayGameHandlerImpl(
            eventBusProvider.get(),
            selfInfoApiProvider.get(),
            imConversationApiProvider.get(),
            gameApiProvider.get(),
            gsonProvider.get(),
            followRepoProvider.get(),
            shortUrlApiProvider.get(),
            fightsApiProvider.get(),
            regionRepositoryProvider.get(),
            userRepoProvider.get()));
  }

  /**
   * Static entry point that returns the factory as the Factory interface; its arguments match the
   * constructor's.
   */
  public static Factory<PlayGameHandlerImpl> create(
      MembersInjector<PlayGameHandlerImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<Gson> gsonProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<UserRepo> userRepoProvider) {
    return new PlayGameViewPresenter(
        membersInjector,
        eventBusProvider,
        selfInfoApiProvider,
        imConversationApiProvider,
        gameApiProvider,
        gsonProvider,
        followRepoProvider,
        shortUrlApiProvider,
        fightsApiProvider,
        regionRepositoryProvider,
        userRepoProvider);
  }
}
