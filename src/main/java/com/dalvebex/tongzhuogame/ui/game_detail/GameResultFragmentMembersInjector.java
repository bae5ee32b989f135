/*
 * Fills GameResultFragment's resources, eventBus, utils and statisticRepo fields from the four
 * providers. injectMembers calls get() on each provider once per injection, so the providers
 * decide whether instances are shared. Unlike BaseGameResultFragmentMembersInjector, it has no
 * static single-field setters.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameResultFragmentMembersInjector
    implements MembersInjector<GameResultFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public GameResultFragmentMembersInjector(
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
  public void injectMembers(GameResultFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is set.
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
   * Does the same as calling the constructor with the same four providers.
   */
  public static MembersInjector<GameResultFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new GameResultFragmentMembersInjector(
        resourcesProvider, eventBusProvider, deepLinkRouterProvider, statisticRepoProvider);
  }
}
