package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseGameResultFragmentMembersInjector
    implements MembersInjector<BaseGameResultFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> helperProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public BaseGameResultFragmentMembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> helperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventBusProvider = eventBusProvider;
    this.helperProvider = helperProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(BaseGameResultFragment instance) {
    // A null instance fails right away, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call asks its provider again; whether that gives a new object depends on the
    // provider's scope.
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.utils = helperProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static MembersInjector<BaseGameResultFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> helperProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new BaseGameResultFragmentMembersInjector(
        resourcesProvider, eventBusProvider, helperProvider, statisticRepoProvider);
  }

  /**
   * The static inject methods each set one field without a null check; subclasses' injectors can
   * use them.
   */
  public static void injectResources(
      BaseGameResultFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      BaseGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectHelper(
      BaseGameResultFragment instance, Provider<DeepLinkRouter> helperProvider) {
    instance.utils = helperProvider.get();
  }

  public static void injectStatisticRepo(
      BaseGameResultFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
