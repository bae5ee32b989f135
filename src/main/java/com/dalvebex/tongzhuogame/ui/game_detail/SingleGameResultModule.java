/*
 * Supplies a SingleGameResultFragment with its event bus, GameApi, GameInfoRepo, DeepLinkRouter,
 * StatisticRepo and NetUtils from six stored providers. injectMembers resolves all six once per
 * call, in that order. Each static inject method resolves and assigns one field, for use where
 * only that dependency is needed.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SingleGameResultModule implements MembersInjector<SingleGameResultFragment> {

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Supplies the DeepLinkRouter for the deepLinkRouter field. This is a different type from the
   * UserDataManager that GameDetailModule also calls helper.
   */
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Each parameter has a distinct type, so a mismatched order fails at compile time; nothing is
   * resolved here.
   */
  public SingleGameResultModule(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<NetUtils> netUtilsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public void injectMembers(SingleGameResultFragment instance) {
    // The null check comes before the first get(), so no provider runs for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Example: if the DeepLinkRouter provider throws, eventBus, gameApi and gameInfoRepo are
    // already set, while deepLinkRouter, statisticRepo and netUtils keep their old values.
    instance.eventBus = eventBusProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Convenience factory returning the constructor's result as MembersInjector.
   */
  public static MembersInjector<SingleGameResultFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new SingleGameResultModule(
        eventBusProvider,
        gameApiProvider,
        gameInfoRepoProvider,
        deepLinkRouterProvider,
        statisticRepoProvider,
        netUtilsProvider);
  }

  /**
   * The static helpers have no null check; for a null fragment the provider still runs, and the
   * field write then throws NullPointerException.
   */
  public static void injectEventBus(
      SingleGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameApi(
      SingleGameResultFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectGameInfoRepo(
      SingleGameResultFragment instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  /**
   * Sets only deepLinkRouter, with a fresh get() result each time it is called.
   */
  public static void injectDeepLinkRouter(SingleGameResultFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectStatisticRepo(
      SingleGameResultFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  /**
   * Last helper; like the others, it overwrites the field even if it was already injected.
   */
  public static void injectNetUtils(
      SingleGameResultFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
