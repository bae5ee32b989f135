/*
 * Copies four dependencies into a PlayGameFragment. The constructor and create only keep the
 * providers. injectMembers queries each provider once, in a fixed order, and assigns the matching
 * field, while the four static helpers each refill one field from a provider passed in by the
 * caller.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills PlayGameFragment's eventBus, deepLinkRouter, statisticRepo and gson.
 */
public final class PlayGameFragmentMembers implements MembersInjector<PlayGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<Gson> gsonProvider;

  public PlayGameFragmentMembers(
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PlayGameFragment instance) {
    // Throws NullPointerException before any provider is touched, so a null target triggers no
    // provider get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned inline rather than through the static helpers below. The effect is
    // the same: each field takes one fresh get() from its provider.
    instance.eventBus = eventBusProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<PlayGameFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Gson> gsonProvider) {
    return new PlayGameFragmentMembers(
        eventBusProvider, deepLinkRouterProvider, statisticRepoProvider, gsonProvider);
  }

  /**
   * The static helpers need no instance of this class and do no null check, so a null fragment
   * throws NullPointerException on the assignment.
   */
  public static void injectGson(PlayGameFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectStatisticRepo(
      PlayGameFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectDeepLinkRouter(
      PlayGameFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectEventBus(PlayGameFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
