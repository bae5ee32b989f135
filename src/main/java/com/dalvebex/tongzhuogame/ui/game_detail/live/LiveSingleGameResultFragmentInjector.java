package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills five fields of a LiveSingleGameResultFragment; it takes no Resources provider, unlike the
 * other result injector.
 */
public final class LiveSingleGameResultFragmentInjector implements MembersInjector<LiveSingleGameResultFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Typed as DeepLinkRouter but stored into mGameResultHelper.
   */
  private final Provider<DeepLinkRouter> gameResultHelperProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public LiveSingleGameResultFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> gameResultHelperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.gameResultHelperProvider = gameResultHelperProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static MembersInjector<LiveSingleGameResultFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> gameResultHelperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveSingleGameResultFragmentInjector(
        eventBusProvider,
        gameApiProvider,
        gameInfoRepoProvider,
        gameResultHelperProvider,
        statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveSingleGameResultFragment instance) {
    // A null fragment throws before any provider get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in a fixed order; a throwing provider leaves later fields unset.
    instance.eventBus = eventBusProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.resourceHelper = gameResultHelperProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectEventBus(LiveSingleGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameApi(LiveSingleGameResultFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectGameInfoRepo(LiveSingleGameResultFragment instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  /**
   * Sets mGameResultHelper from the DeepLinkRouter provider, leaving other fields untouched.
   */
  public static void injectGameResultHelper(LiveSingleGameResultFragment instance,
      Provider<DeepLinkRouter> gameResultHelperProvider) {
    instance.resourceHelper = gameResultHelperProvider.get();
  }

  public static void injectStatisticRepo(LiveSingleGameResultFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
