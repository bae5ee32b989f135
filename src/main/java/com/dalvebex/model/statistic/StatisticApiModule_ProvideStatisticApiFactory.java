/*
 * Dagger factory that takes a Retrofit from its provider on each get call and passes it to
 * StatisticApiModule.provideStatisticApi. It rejects a null result.
 */
package com.dalvebex.model.statistic;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatisticApiModule_ProvideStatisticApiFactory implements Factory<StatisticApi> {
  private final StatisticApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StatisticApiModule_ProvideStatisticApiFactory(
      StatisticApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatisticApi get() {
    StatisticApi provided = module.provideStatisticApi(retrofitProvider.get());
    // The provider method is not marked @Nullable, so a null becomes a NullPointerException here
    // instead of reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StatisticApi> create(
      StatisticApiModule module, Provider<Retrofit> retrofitProvider) {
    return new StatisticApiModule_ProvideStatisticApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module method directly with no null check, unlike get.
   */
  public static StatisticApi proxyProvideStatisticApi(StatisticApiModule instance, Retrofit retrofit) {
    return instance.provideStatisticApi(retrofit);
  }
}
