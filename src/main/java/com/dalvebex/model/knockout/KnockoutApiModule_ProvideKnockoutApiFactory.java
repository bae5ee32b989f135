/*
 * Wraps KnockoutApiModule.provideKnockoutApi for Dagger in two ways: as an instance holding a
 * Retrofit provider, or as a static proxy that takes Retrofit directly.
 */
package com.dalvebex.model.knockout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that obtains Retrofit from its provider on every get() call and builds a KnockoutApi
 * from it.
 */
public final class KnockoutApiModule_ProvideKnockoutApiFactory implements Factory<KnockoutApi> {
  private final KnockoutApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public KnockoutApiModule_ProvideKnockoutApiFactory(
      KnockoutApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KnockoutApi get() {
    // A null from the module fails here with a NullPointerException carrying the message below,
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(module.provideKnockoutApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; Retrofit is not requested until get() runs.
   */
  public static Factory<KnockoutApi> create(KnockoutApiModule module, Provider<Retrofit> retrofitProvider) {
    
        return new KnockoutApiModule_ProvideKnockoutApiFactory(module, retrofitProvider);
}

  /** Proxies {@link KnockoutApiModule#provideKnockoutApi(Retrofit)}. */
  public static KnockoutApi proxyProvideKnockoutApi(KnockoutApiModule instance, Retrofit retrofit) {
    // Unlike get(), this path performs no null check on the module's result.
    return instance.provideKnockoutApi(retrofit);
  }
}
