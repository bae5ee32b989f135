package com.dalvebex.model.game.third_party;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import p.n_2;

public final class ThirdPartyGameModule_ProvideThirdPartyApiFactory
    implements Factory<ThirdPartyGameApi> {
  private final ThirdPartyGameModule module;

  private final Provider<n_2> retrofitProvider;

  public ThirdPartyGameModule_ProvideThirdPartyApiFactory(
      ThirdPartyGameModule module, Provider<n_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThirdPartyGameApi get() {
    // Fails fast with a clear message if the module returns null for a non-nullable binding.
    return Preconditions.checkNotNull(
        module.provideThirdPartyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory for generated components; it asks the n_2 provider on each get().
   */
  public static Factory<ThirdPartyGameApi> create(
      ThirdPartyGameModule module, Provider<n_2> retrofitProvider) {
    return new ThirdPartyGameModule_ProvideThirdPartyApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ThirdPartyGameModule#provideThirdPartyApi(n_2)}. */
  public static ThirdPartyGameApi proxyProvideThirdPartyApi(
      ThirdPartyGameModule instance, n_2 retrofit) {
    return instance.provideThirdPartyApi(retrofit);
  }
}
