/*
 * Dagger factory that produces a SearchApi by passing the Retrofit from its provider into
 * SearchApiModule.provideSearchService. Each get() call asks the provider for Retrofit again and
 * calls the module again, so whether one instance is reused depends on how the provider and the
 * component scope it.
 */
package com.dalvebex.model.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchApiModule_ProvideSearchServiceFactory implements Factory<SearchApi> {
  private final SearchApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchApiModule_ProvideSearchServiceFactory(
      SearchApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // A null from the module throws here, with this message, so injection never receives a null
    // SearchApi.
    return Preconditions.checkNotNull(
        module.provideSearchService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchApi> create(
      SearchApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchApiModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link SearchApiModule#provideSearchService(Retrofit)}. */
  public static SearchApi proxyProvideSearchService(SearchApiModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideSearchService(retrofit);
  }
}
