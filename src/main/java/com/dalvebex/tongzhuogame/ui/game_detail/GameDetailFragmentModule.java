/*
 * Supplies a GameDetailFragment with its event bus, Android Resources, GameApi, DouDiZhuApi and
 * StatisticRepo. Providers are held from construction, and injectMembers resolves each once and
 * assigns it into the fragment in field order. The static inject methods let a caller set one
 * field from one provider.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailFragmentModule implements MembersInjector<GameDetailFragment> {

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  /**
   * Only keeps references, so a provider that would fail does not fail here but on the first
   * injection.
   */
  public GameDetailFragmentModule(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gameApiProvider = gameApiProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(GameDetailFragment instance) {
    // A null fragment throws NullPointerException and leaves every provider uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. If a later get() throws, the fields already assigned keep
    // their new values and the rest stay as they were.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.douDiZhuApi = douDiZhuApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  /**
   * Factory method equivalent to the constructor, typed as the interface.
   */
  public static MembersInjector<GameDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new GameDetailFragmentModule(
        eventBusProvider,
        resourcesProvider,
        gameApiProvider,
        douDiZhuApiProvider,
        statisticRepoProvider);
  }

  /**
   * Each static injector resolves its provider on every call, so calling it twice may replace the
   * field with a different object for an unscoped binding.
   */
  public static void injectEventBus(GameDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      GameDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGameApi(GameDetailFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectDouDiZhuApi(
      GameDetailFragment instance, Provider<DouDiZhuApi> douDiZhuApiProvider) {
    instance.douDiZhuApi = douDiZhuApiProvider.get();
  }

  public static void injectStatisticRepo(
      GameDetailFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
