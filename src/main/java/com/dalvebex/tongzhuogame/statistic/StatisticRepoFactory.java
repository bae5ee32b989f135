/*
 * Dagger factory supplying EventTracker instances: create wraps a StatisticRepo provider in this
 * factory, and get performs the construction.
 */
package com.dalvebex.tongzhuogame.statistic;

import com.dalvebex.model.statistic.StatisticRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StatisticRepoFactory implements Factory<EventTracker> {
  private final Provider<StatisticRepo> statisticRepoProvider;

  public StatisticRepoFactory(
      Provider<StatisticRepo> statisticRepoProvider) {
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public EventTracker get() {
    // Builds a new EventTracker on every call, asking the provider for the repo each time; nothing
    // is cached here.
    return new EventTracker(statisticRepoProvider.get());
  }

  public static Factory<EventTracker> create(
      Provider<StatisticRepo> statisticRepoProvider) {
    return new StatisticRepoFactory(statisticRepoProvider);
  }
}
