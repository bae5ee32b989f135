/*
 * Builds a new StatisticRepo on every get call, using a StatisticApi from the provider. Any
 * caching needed for @Singleton must therefore happen outside this class.
 */
package com.dalvebex.model.statistic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticRepo_Factory implements Factory<StatisticRepo> {
  private final Provider<StatisticApi> statisticApiProvider;

  public StatisticRepo_Factory(Provider<StatisticApi> statisticApiProvider) {
    this.statisticApiProvider = statisticApiProvider;
  }

  @Override
  public StatisticRepo get() {
    return new StatisticRepo(statisticApiProvider.get());
  }

  public static Factory<StatisticRepo> create(Provider<StatisticApi> statisticApiProvider) {
    return new StatisticRepo_Factory(statisticApiProvider);
  }
}
