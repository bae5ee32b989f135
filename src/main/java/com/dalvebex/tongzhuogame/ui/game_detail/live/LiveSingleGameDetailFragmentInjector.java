/*
 * Fills eventBus, resources, gameApi and statisticRepo on a LiveSingleGameDetailFragment, reading
 * each from a Provider the constructor stored. injectMembers sets all four after rejecting a null
 * fragment. Each static inject method sets one field from a provider passed by the caller and
 * leaves the other three alone.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveSingleGameDetailFragmentInjector implements MembersInjector<LiveSingleGameDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  /**
   * The parameter order is eventBus, resources, gameApi, statisticRepo. All four provider types
   * differ, so a mismatched argument fails to compile rather than landing in the wrong field.
   */
  public LiveSingleGameDetailFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gameApiProvider = gameApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static MembersInjector<LiveSingleGameDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveSingleGameDetailFragmentInjector(
        eventBusProvider,
        resourcesProvider,
        gameApiProvider,
        statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveSingleGameDetailFragment instance) {
    // Null is rejected before any get() call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, so a throw from gameApiProvider, for example, leaves
    // gameApi and statisticRepo unchanged while eventBus and resources are already set.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectEventBus(LiveSingleGameDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(LiveSingleGameDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGameApi(LiveSingleGameDetailFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectStatisticRepo(LiveSingleGameDetailFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
