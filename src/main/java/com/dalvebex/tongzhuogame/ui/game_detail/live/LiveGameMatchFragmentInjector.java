/*
 * Supplies a LiveGameMatchFragment with its event bus, resources, self-info API, statistics
 * repository and game-info repository, each taken from a Provider fixed at construction. The usual
 * path is create, then injectMembers once per fragment, which fills all five fields in declaration
 * order. The static inject methods handle single-field updates and never consult the stored
 * providers; they use whichever provider the caller passes.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveGameMatchFragmentInjector implements MembersInjector<LiveGameMatchFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Providers are kept as given and not called, so nothing is fetched until injection, and each
   * fragment receives whatever get() returns at that moment.
   */
  public LiveGameMatchFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  public static MembersInjector<LiveGameMatchFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new LiveGameMatchFragmentInjector(
        eventBusProvider,
        resourcesProvider,
        selfInfoApiProvider,
        statisticRepoProvider,
        gameInfoRepoProvider);
  }

  @Override
  public void injectMembers(LiveGameMatchFragment instance) {
    // Null fails fast with an explicit message; without this check the first field write would
    // throw a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: if a get() throws, the fields after it stay as they were,
    // such as gameInfoRepo when the selfInfoApi provider fails.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectEventBus(LiveGameMatchFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(LiveGameMatchFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Neither the instance nor the provider is checked for null, so either one throws when it is
   * used.
   */
  public static void injectSelfInfoApi(LiveGameMatchFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectStatisticRepo(LiveGameMatchFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectGameInfoRepo(LiveGameMatchFragment instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }
}
