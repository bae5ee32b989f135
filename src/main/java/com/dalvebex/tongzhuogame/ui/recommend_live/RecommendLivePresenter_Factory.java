/*
 * Builds RecommendLivePresenterImpl for injection. get() takes one instance from each of the six
 * providers and passes them to the constructor in its parameter order. It then runs the members
 * injector over the new object before returning it.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Constructor arguments must stay in the order eventBus, feedApi, userRepo, gameInfoRepo,
 * thirdPartyGameRepo, screenLiveApi to match RecommendLivePresenterImpl.
 */
public final class RecommendLivePresenter_Factory implements Factory<RecommendLivePresenterImpl> {
  private final MembersInjector<RecommendLivePresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public RecommendLivePresenter_Factory(
      MembersInjector<RecommendLivePresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  @Override
  public RecommendLivePresenterImpl get() {
    // Each call constructs a new presenter and reads every provider again. Members injection runs
    // only after construction has finished.
    return MembersInjectors.injectMembers(membersInjector, new RecommendLivePresenterImpl(eventBusProvider.get(), feedApiProvider.get(), userRepoProvider.get(), gameInfoRepoProvider.get(), thirdPartyGameRepoProvider.get(), screenLiveApiProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static Factory<RecommendLivePresenterImpl> create(
      MembersInjector<RecommendLivePresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new RecommendLivePresenter_Factory(membersInjector, eventBusProvider, feedApiProvider, userRepoProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, screenLiveApiProvider);
  }
}
