/*
 * Dagger factory that builds CountLimitApi from CountLimitModule. get asks the Retrofit provider
 * for an instance on every call and creates a new service each time, with no caching here; create
 * wires up a factory, and the proxy calls the module directly.
 */
package com.dalvebex.model.count_limit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CountLimitModule_ProvideSearchServiceFactory implements Factory<CountLimitApi> {
  private final CountLimitModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CountLimitModule_ProvideSearchServiceFactory(
      CountLimitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountLimitApi get() {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected; the proxy method skips this check.
    return Preconditions.checkNotNull(
        module.provideSearchService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by generated components to wire the module with its Retrofit provider.
   */
  public static Factory<CountLimitApi> create(
      CountLimitModule module, Provider<Retrofit> retrofitProvider) {
    return new CountLimitModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link CountLimitModule#provideSearchService(Retrofit)}. */
  public static CountLimitApi proxyProvideSearchService(
      CountLimitModule instance, Retrofit retrofit) {
    return instance.provideSearchService(retrofit);
  }
}
