package com.dalvebex.model.knockout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import p.n_2;

/**
 * Dagger factory that obtains n_2 from its provider on every get() call and builds a KnockoutApi
 * from it.
 */
public final class KnockoutApiModule_ProvideKnockoutApiFactory implements Factory<KnockoutApi> {
  private final KnockoutApiModule module;
  private final Provider<n_2> retrofitProvider;

  public KnockoutApiModule_ProvideKnockoutApiFactory(
      KnockoutApiModule module,
      Provider<n_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KnockoutApi get() {
    // Fails with a NullPointerException when the module returns null, because the provider method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideKnockoutApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KnockoutApi> create(KnockoutApiModule module, Provider<n_2> retrofitProvider) {
    
        return new KnockoutApiModule_ProvideKnockoutApiFactory(module, retrofitProvider);
}

  /** Proxies {@link KnockoutApiModule#provideKnockoutApi(n_2)}. */
  public static KnockoutApi proxyProvideKnockoutApi(KnockoutApiModule instance, n_2 retrofit) {
    // Calls the module directly, bypassing the provider and the null check.
    return instance.provideKnockoutApi(retrofit);
  }
}
