/*
 * Injects a SingleGameDetailFragment's event bus, Resources, GameApi and StatisticRepo. Providers
 * are stored at construction; injectMembers reads all four per call, and the static methods set
 * one field each.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SingleGameDetailModule implements MembersInjector<SingleGameDetailFragment> {

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  /**
   * No provider is invoked here, so construction cannot fail because of a dependency.
   */
  public SingleGameDetailModule(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gameApiProvider = gameApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(SingleGameDetailFragment instance) {
    // A null fragment throws before any get(). The static helpers below differ: they call the
    // provider first and then fail on the write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Four assignments in declaration order; if a provider throws, the fields before it are
    // already set.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  /**
   * Returns a new injector holding the given providers, typed as MembersInjector.
   */
  public static MembersInjector<SingleGameDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new SingleGameDetailModule(
        eventBusProvider, resourcesProvider, gameApiProvider, statisticRepoProvider);
  }

  public static void injectEventBus(
      SingleGameDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      SingleGameDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Replaces the gameApi field with a fresh get() result on each call.
   */
  public static void injectGameApi(
      SingleGameDetailFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  /**
   * Same pattern for StatisticRepo.
   */
  public static void injectStatisticRepo(
      SingleGameDetailFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
