/*
 * Dagger factory for ThirdPartyGameApi. get() takes Retrofit from its provider at call time,
 * passes it to the module and fails with a NullPointerException if the module returns null.
 */
package com.dalvebex.model.game.third_party;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ThirdPartyGameModule_ProvideThirdPartyApiFactory
    implements Factory<ThirdPartyGameApi> {
  private final ThirdPartyGameModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ThirdPartyGameModule_ProvideThirdPartyApiFactory(
      ThirdPartyGameModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThirdPartyGameApi get() {
    // The null check holds because the provides method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideThirdPartyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory for generated components; it asks the Retrofit provider on each get().
   */
  public static Factory<ThirdPartyGameApi> create(
      ThirdPartyGameModule module, Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyGameModule_ProvideThirdPartyApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ThirdPartyGameModule#provideThirdPartyApi(Retrofit)}. */
  public static ThirdPartyGameApi proxyProvideThirdPartyApi(
      ThirdPartyGameModule instance, Retrofit retrofit) {
    // Bypasses the null check that get() performs.
    return instance.provideThirdPartyApi(retrofit);
  }
}
