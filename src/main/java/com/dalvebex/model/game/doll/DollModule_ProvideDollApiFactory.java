/*
 * Supplies DollApi to Dagger by asking DollModule to build it from a Retrofit taken from the
 * injected provider. get refuses a null result, while proxyProvideDollApi calls the module method
 * directly with no check.
 */
package com.dalvebex.model.game.doll;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DollModule_ProvideDollApiFactory
    implements Factory<DollApi> {
  private final DollModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DollModule_ProvideDollApiFactory(DollModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the module on every get, using whatever Retrofit the provider returns that time; a null
   * DollApi throws NullPointerException with the given message.
   */
  @Override
  public DollApi get() {
    return Preconditions.checkNotNull(
        module.provideDollApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DollApi> create(DollModule module, Provider<Retrofit> retrofitProvider) {
    return new DollModule_ProvideDollApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link DollModule#provideDollApi(Retrofit)}. */
  public static DollApi proxyProvideDollApi(DollModule instance, Retrofit retrofit) {
    return instance.provideDollApi(retrofit);
  }
}
