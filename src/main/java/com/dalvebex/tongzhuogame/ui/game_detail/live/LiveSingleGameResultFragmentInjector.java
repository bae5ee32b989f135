/*
 * Supplies a LiveSingleGameResultFragment with eventBus, gameApi, gameInfoRepo, deepLinkRouter and
 * statisticRepo from five Providers fixed at construction. injectMembers is the bulk path and sets
 * all five in that order after a null check. Each static inject method replaces a single field
 * from a caller-supplied provider without touching the rest. No method caches a value, so every
 * call to injectMembers asks each provider again.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveSingleGameResultFragmentInjector implements MembersInjector<LiveSingleGameResultFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  /**
   * All five providers are stored unchecked, so a null one shows up only as a NullPointerException
   * when injection calls its get().
   */
  public LiveSingleGameResultFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static MembersInjector<LiveSingleGameResultFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveSingleGameResultFragmentInjector(
        eventBusProvider,
        gameApiProvider,
        gameInfoRepoProvider,
        deepLinkRouterProvider,
        statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveSingleGameResultFragment instance) {
    // This explicit null check makes a missing fragment fail with a clear message before any
    // provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With five get() calls in sequence, a failure at gameInfoRepo, for example, leaves eventBus
    // and gameApi set but gameInfoRepo, deepLinkRouter and statisticRepo untouched.
    instance.eventBus = eventBusProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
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
   * Sets deepLinkRouter from the DeepLinkRouter provider, leaving other fields untouched.
   */
  public static void injectDeepLinkRouter(LiveSingleGameResultFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  /**
   * There is no null check on instance here. Java evaluates the right-hand side first, so with a
   * null fragment get() still runs, and the NullPointerException comes only at the field write.
   */
  public static void injectStatisticRepo(LiveSingleGameResultFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
