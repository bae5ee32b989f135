/*
 * Dagger factory that builds ScreenLiveApi on demand. It takes a Retrofit from its provider on
 * every get, calls the module's provide method, and fails with a NullPointerException if that
 * returns null. The static proxy calls the module directly without the null check.
 */
package com.dalvebex.model.game_live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScreenLiveModule_ProvideGameApiFactory implements Factory<ScreenLiveApi> {
  private final ScreenLiveModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ScreenLiveModule_ProvideGameApiFactory(
      ScreenLiveModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScreenLiveApi get() {
    return Preconditions.checkNotNull(
        module.provideGameApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenLiveApi> create(
      ScreenLiveModule module, Provider<Retrofit> retrofitProvider) {
    return new ScreenLiveModule_ProvideGameApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ScreenLiveModule#provideGameApi(Retrofit)}. */
  public static ScreenLiveApi proxyProvideGameApi(ScreenLiveModule instance, Retrofit retrofit) {
    return instance.provideGameApi(retrofit);
  }
}
