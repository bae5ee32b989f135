/*
 * Dagger Factory that builds a LiveFollowPresenter from seven providers and then runs a
 * MembersInjector on it. Each get reads every provider once and constructs a new presenter.
 * Nothing is cached here, so any sharing of presenters is left to whatever wraps the factory.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveFollowPresenter_Factory implements Factory<LiveFollowPresenter> {
  /**
   * Applied to each new presenter after construction, for members that the constructor does not
   * take.
   */
  private final MembersInjector<LiveFollowPresenter> membersInjector;

  /**
   * Providers are kept unresolved. Their values are fetched only when get runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * The parameter order puts userRepo before gameInfoRepo, which matches the presenter's
   * constructor, so get can forward values in the order they are stored.
   */
  public LiveFollowPresenter_Factory(
      MembersInjector<LiveFollowPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  @Override
  public LiveFollowPresenter get() {
    // The values go in the presenter constructor's order, ending with userRepo and then
    // gameInfoRepo. injectMembers returns the presenter after its members are filled.
    return MembersInjectors.injectMembers(membersInjector, new LiveFollowPresenter(
        eventBusProvider.get(), 
        screenLiveApiProvider.get(), 
        friendRepoProvider.get(), 
        followRepoProvider.get(), 
        thirdPartyGameRepoProvider.get(), 
        userRepoProvider.get(), 
        gameInfoRepoProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking and forwarding the same arguments in the same
   * order.
   */
  public static Factory<LiveFollowPresenter> create(
      MembersInjector<LiveFollowPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new LiveFollowPresenter_Factory(
        membersInjector,
        eventBusProvider,
        screenLiveApiProvider,
        friendRepoProvider,
        followRepoProvider,
        thirdPartyGameRepoProvider,
        userRepoProvider,
        gameInfoRepoProvider);
  }
}
