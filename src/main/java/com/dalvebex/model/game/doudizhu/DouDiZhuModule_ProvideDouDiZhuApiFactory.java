package com.dalvebex.model.game.doudizhu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import p.n_2;

public final class DouDiZhuModule_ProvideDouDiZhuApiFactory implements Factory<DouDiZhuApi> {
  private final DouDiZhuModule module;

  private final Provider<n_2> retrofitProvider;

  public DouDiZhuModule_ProvideDouDiZhuApiFactory(
      DouDiZhuModule module, Provider<n_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DouDiZhuApi get() {
    // Dagger treats the provider as non-null, so a null return fails here with a clear message
    // instead of failing later at the use site.
    return Preconditions.checkNotNull(
        module.provideDouDiZhuApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by generated components, and reads the n_2 provider lazily on each get().
   */
  public static Factory<DouDiZhuApi> create(
      DouDiZhuModule module, Provider<n_2> retrofitProvider) {
    return new DouDiZhuModule_ProvideDouDiZhuApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link DouDiZhuModule#provideDouDiZhuApi(n_2)}. */
  public static DouDiZhuApi proxyProvideDouDiZhuApi(DouDiZhuModule instance, n_2 retrofit) {
    return instance.provideDouDiZhuApi(retrofit);
  }
}
