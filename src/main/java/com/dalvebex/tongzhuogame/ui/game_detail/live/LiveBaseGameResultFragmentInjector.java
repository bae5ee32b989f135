/*
 * Sets four fields of a LiveBaseGameResultFragment: resources, eventBus, deepLinkRouter and
 * statisticRepo, each from its own Provider stored by the constructor. injectMembers fills all
 * four in one call after a null check. Each static inject method sets one field from a provider
 * handed in by the caller and leaves the rest alone. Providers are stored without checks, so a
 * null one surfaces only when injection calls get() on it.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveBaseGameResultFragmentInjector implements MembersInjector<LiveBaseGameResultFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public LiveBaseGameResultFragmentInjector(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static MembersInjector<LiveBaseGameResultFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveBaseGameResultFragmentInjector(
        resourcesProvider,
        eventBusProvider,
        deepLinkRouterProvider,
        statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveBaseGameResultFragment instance) {
    // Rejecting null here gives a clear message; the static inject methods below have no such
    // check and fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value of a separate get() call, in the order resources, eventBus,
    // deepLinkRouter, statisticRepo, so a throw partway through leaves the later fields unset.
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectResources(LiveBaseGameResultFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Unlike injectMembers, this sets only eventBus, so the other three fields keep whatever they
   * held.
   */
  public static void injectEventBus(LiveBaseGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets deepLinkRouter alone, for callers filling fields one at a time.
   */
  public static void injectDeepLinkRouter(LiveBaseGameResultFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectStatisticRepo(LiveBaseGameResultFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
