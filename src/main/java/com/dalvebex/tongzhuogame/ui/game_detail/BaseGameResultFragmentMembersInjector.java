/*
 * Fills the injected fields of BaseGameResultFragment: resources, eventBus, utils and
 * statisticRepo. Each value comes from the Provider handed to the constructor. injectMembers calls
 * get() once on every provider each time it runs, so the provider decides whether instances are
 * shared. The static inject methods each set a single field.
 */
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

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public BaseGameResultFragmentMembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(BaseGameResultFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The field named utils receives the DeepLinkRouter.
    instance.utils = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<BaseGameResultFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new BaseGameResultFragmentMembersInjector(
        resourcesProvider, eventBusProvider, deepLinkRouterProvider, statisticRepoProvider);
  }

  /**
   * The static single-field setters skip the null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectResources(
      BaseGameResultFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      BaseGameResultFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDeepLinkRouter(
      BaseGameResultFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.utils = deepLinkRouterProvider.get();
  }

  public static void injectStatisticRepo(
      BaseGameResultFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
