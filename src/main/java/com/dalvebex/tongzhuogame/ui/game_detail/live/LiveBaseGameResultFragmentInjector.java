package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the four fields of LiveBaseGameResultFragment; its parameter order (resources, bus,
 * helper, repo) matches LiveGameResultFragmentInjector.
 */
public final class LiveBaseGameResultFragmentInjector implements MembersInjector<LiveBaseGameResultFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Typed as DeepLinkRouter but written to mGameResultHelper.
   */
  private final Provider<DeepLinkRouter> gameResultHelperProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public LiveBaseGameResultFragmentInjector(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> gameResultHelperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameResultHelperProvider = gameResultHelperProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static MembersInjector<LiveBaseGameResultFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> gameResultHelperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveBaseGameResultFragmentInjector(
        resourcesProvider,
        eventBusProvider,
        gameResultHelperProvider,
        statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveBaseGameResultFragment instance) {
    // Null targets are rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() call; sharing depends on the provider's scope.
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.configManager = gameResultHelperProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectResources(LiveBaseGameResultFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(LiveBaseGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets mGameResultHelper alone, for callers filling fields one at a time.
   */
  public static void injectGameResultHelper(LiveBaseGameResultFragment instance,
      Provider<DeepLinkRouter> gameResultHelperProvider) {
    instance.configManager = gameResultHelperProvider.get();
  }

  public static void injectStatisticRepo(LiveBaseGameResultFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
