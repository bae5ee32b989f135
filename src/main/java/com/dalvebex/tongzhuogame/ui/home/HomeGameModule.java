/*
 * Builds a new LiveListPresenter on every get() call. It pulls one value from each of ten
 * providers, passes them to the presenter's constructor, and then hands the new presenter to the
 * members injector for field injection before returning it. The class keeps no presenter of its
 * own, so any reuse depends on whatever wraps this factory. create is a static shortcut for the
 * constructor that returns the Factory interface.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.video.MovieApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeGameModule implements Factory<LiveListPresenter> {
  /**
   * Applied after construction, so injected fields are filled only once the constructor has run.
   */
  private final MembersInjector<LiveListPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<MovieApi> movieApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HomeGameModule(MembersInjector<LiveListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FriendRepo> friendRepoProvider, Provider<FollowRepo> followRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<MovieApi> movieApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<NetUtils> netUtilsProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.movieApiProvider = movieApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public LiveListPresenter get() {
    // The provider values are passed by position in the constructor's order: event bus, screen
    // live API, friend repo, follow repo, game info repo, user repo, third-party game repo, movie
    // API, common API, net utils. All ten types differ, so a change to the constructor's parameter
    // order fails to compile here rather than miswiring.
    return MembersInjectors.injectMembers(membersInjector, new LiveListPresenter(eventBusProvider.get(), screenLiveApiProvider.get(), friendRepoProvider.get(), followRepoProvider.get(), gameInfoRepoProvider.get(), userRepoProvider.get(), thirdPartyGameRepoProvider.get(), movieApiProvider.get(), commonApiProvider.get(), netUtilsProvider.get()));
  }

  /**
   * Equivalent to the constructor; every argument is kept exactly as given.
   */
  public static Factory<LiveListPresenter> create(
      MembersInjector<LiveListPresenter> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<FriendRepo> friendRepoProvider,
      Provider<FollowRepo> followRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<MovieApi> movieApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new HomeGameModule(membersInjector, eventBusProvider, screenLiveApiProvider, friendRepoProvider, followRepoProvider, gameInfoRepoProvider, userRepoProvider, thirdPartyGameRepoProvider, movieApiProvider, commonApiProvider, netUtilsProvider);
  }
}
