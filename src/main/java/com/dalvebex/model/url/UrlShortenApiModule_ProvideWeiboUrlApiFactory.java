/*
 * Dagger factory for ShortUrlApi. Each call to get asks the Retrofit provider for an instance and
 * calls the module method again, rejecting a null result.
 */
package com.dalvebex.model.url;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UrlShortenApiModule_ProvideWeiboUrlApiFactory
    implements Factory<ShortUrlApi> {
  private final UrlShortenApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UrlShortenApiModule_ProvideWeiboUrlApiFactory(
      UrlShortenApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortUrlApi get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWeiboUrlApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; neither is used until get runs.
   */
  public static Factory<ShortUrlApi> create(
      UrlShortenApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UrlShortenApiModule_ProvideWeiboUrlApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UrlShortenApiModule#provideWeiboUrlApi(Retrofit)}. */
  public static ShortUrlApi proxyProvideWeiboUrlApi(UrlShortenApiModule instance,
      Retrofit retrofit) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideWeiboUrlApi(retrofit);
  }
}
