/*
 * Sets eventBus, statisticRepo and gameApi on a LiveCPGameDetailFragment from three stored
 * Providers. injectMembers fills all of them, and two static methods set eventBus or gameApi
 * alone. The eventBus field is written twice in injectMembers, once through a
 * LiveBaseGameDetailFragment cast and once directly.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveCPGameDetailFragmentInjector implements MembersInjector<LiveCPGameDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<GameApi> gameApiProvider;

  public LiveCPGameDetailFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GameApi> gameApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.gameApiProvider = gameApiProvider;
  }

  public static MembersInjector<LiveCPGameDetailFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GameApi> gameApiProvider) {
    return new LiveCPGameDetailFragmentInjector(eventBusProvider, statisticRepoProvider, gameApiProvider);
  }

  @Override
  public void injectMembers(LiveCPGameDetailFragment instance) {
    // A null fragment stops here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((LiveBaseGameDetailFragment<?, ?>) instance).eventBus = eventBusProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.gameApi = gameApiProvider.get();
    // This resolves eventBus through LiveCPGameDetailFragment's own static type, whereas the cast
    // line above went through LiveBaseGameDetailFragment; each write takes its own get() result.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(LiveCPGameDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameApi(LiveCPGameDetailFragment instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }
}
