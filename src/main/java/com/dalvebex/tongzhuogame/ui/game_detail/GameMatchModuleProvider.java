/*
 * Injects a GameMatchFragment's event bus, Resources, StatisticRepo, SelfInfoApi and GameInfoRepo
 * fields. Providers are captured once. injectMembers resolves all five per fragment in declaration
 * order, and each static inject method resolves and assigns just one.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameMatchModuleProvider implements MembersInjector<GameMatchFragment> {

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Stores the providers in the same order the fields are declared; none is called yet.
   */
  public GameMatchModuleProvider(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  @Override
  public void injectMembers(GameMatchFragment instance) {
    // Fails fast on a null fragment with NullPointerException, before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Example: injecting two fragments calls each get() twice, so the two share a value only when
    // its binding returns the same object each time.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  /**
   * Static factory wrapping the constructor.
   */
  public static MembersInjector<GameMatchFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new GameMatchModuleProvider(
        eventBusProvider,
        resourcesProvider,
        statisticRepoProvider,
        selfInfoApiProvider,
        gameInfoRepoProvider);
  }

  /**
   * These helpers skip the null check. Java evaluates the right-hand side before failing on the
   * field write, so a null fragment still triggers the provider call and then throws
   * NullPointerException.
   */
  public static void injectEventBus(GameMatchFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      GameMatchFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectStatisticRepo(
      GameMatchFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectSelfInfoApi(
      GameMatchFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  /**
   * Last of the single-field helpers; like the others, it calls get() every time it runs.
   */
  public static void injectGameInfoRepo(
      GameMatchFragment instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }
}
