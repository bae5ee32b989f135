/*
 * Fills seven fields of a LiveGameDetailFragment from five Providers. eventBusProvider feeds both
 * eventBus and detailEventBus, and statisticRepoProvider feeds both statisticRepo and
 * statisticRepo2, each through a separate get() call. injectMembers sets everything after a null
 * check, and each static inject method sets one field from a provider the caller supplies. Two of
 * those statics target the second field of a pair, so check which field a caller expects before
 * using them.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveGameDetailFragmentInjector implements MembersInjector<LiveGameDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  public LiveGameDetailFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.gameApiProvider = gameApiProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
  }

  public static MembersInjector<LiveGameDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider) {
    return new LiveGameDetailFragmentInjector(
        eventBusProvider,
        statisticRepoProvider,
        resourcesProvider,
        gameApiProvider,
        douDiZhuApiProvider);
  }

  @Override
  public void injectMembers(LiveGameDetailFragment instance) {
    // A null fragment fails here with a message, before any get() call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    // This is a second read of eventBusProvider. eventBus and detailEventBus refer to the same
    // object only if that provider hands out one shared bus.
    instance.detailEventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.douDiZhuApi = douDiZhuApiProvider.get();
    // statisticRepo2 is filled last, so a throw from any earlier get() leaves it unset.
    instance.statisticRepo2 = statisticRepoProvider.get();
  }

  /**
   * Writes detailEventBus only; in this class the eventBus field is set nowhere except
   * injectMembers.
   */
  public static void injectEventBus(LiveGameDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.detailEventBus = eventBusProvider.get();
  }

  public static void injectResources(LiveGameDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGameApi(LiveGameDetailFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectDouDiZhuApi(LiveGameDetailFragment instance, Provider<DouDiZhuApi> douDiZhuApiProvider) {
    instance.douDiZhuApi = douDiZhuApiProvider.get();
  }

  /**
   * Writes statisticRepo2, not statisticRepo, which only injectMembers sets.
   */
  public static void injectStatisticRepo(LiveGameDetailFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo2 = statisticRepoProvider.get();
  }
}
