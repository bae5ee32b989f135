/*
 * Dagger factory for DouDiZhuApi. Each get() takes Retrofit from its provider at that moment,
 * passes it to the module method and rejects a null result. The factory holds no instance, so each
 * get() calls retrofit.create again unless the component caches the result.
 */
package com.dalvebex.model.game.doudizhu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DouDiZhuModule_ProvideDouDiZhuApiFactory implements Factory<DouDiZhuApi> {
  private final DouDiZhuModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DouDiZhuModule_ProvideDouDiZhuApiFactory(
      DouDiZhuModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DouDiZhuApi get() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideDouDiZhuApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by generated components, and reads the Retrofit provider lazily on each get().
   */
  public static Factory<DouDiZhuApi> create(
      DouDiZhuModule module, Provider<Retrofit> retrofitProvider) {
    return new DouDiZhuModule_ProvideDouDiZhuApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link DouDiZhuModule#provideDouDiZhuApi(Retrofit)}. */
  public static DouDiZhuApi proxyProvideDouDiZhuApi(DouDiZhuModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideDouDiZhuApi(retrofit);
  }
}
