/*
 * Supplies the Retrofit binding by fetching five dependencies and passing them to
 * ModelBaseModule.provideRetrofit. These are the plain OkHttpClient, the TZAuthInterceptor, the
 * Gson, the RestApiConfig and the OkHttpConfig. Each get call reads all five providers again and
 * builds a new Retrofit, since this factory caches nothing.
 */
package com.dalvebex.common.config;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.TZAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ModelBaseModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TZAuthInterceptor> tzAuthInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RestApiConfig> restApiConfigProvider;

  private final Provider<OkHttpConfig> okHttpConfigProvider;

  /**
   * Providers are stored in the order of the provideRetrofit parameters, and get relies on that
   * order.
   */
  public RetrofitModule_ProvideRetrofitFactory(
      ModelBaseModule module, 
      Provider<OkHttpClient> okHttpClientProvider, 
      Provider<TZAuthInterceptor> tzAuthInterceptorProvider, 
      Provider<Gson> gsonProvider, 
      Provider<RestApiConfig> restApiConfigProvider, 
      Provider<OkHttpConfig> okHttpConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tzAuthInterceptorProvider = tzAuthInterceptorProvider;
    this.gsonProvider = gsonProvider;
    this.restApiConfigProvider = restApiConfigProvider;
    this.okHttpConfigProvider = okHttpConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client provider is called first and the
    // OkHttpConfig provider last. A null Retrofit fails with a NullPointerException and the fixed
    // message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), tzAuthInterceptorProvider.get(), gsonProvider.get(), restApiConfigProvider.get(), okHttpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only passes the module and the five providers, unchanged and in the same order, to the
   * constructor.
   */
  public static Factory<Retrofit> create(
      ModelBaseModule module, 
      Provider<OkHttpClient> okHttpClientProvider, 
      Provider<TZAuthInterceptor> tzAuthInterceptorProvider, 
      Provider<Gson> gsonProvider, 
      Provider<RestApiConfig> restApiConfigProvider, 
      Provider<OkHttpConfig> okHttpConfigProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, tzAuthInterceptorProvider, gsonProvider, restApiConfigProvider, okHttpConfigProvider);
  }

  /** Proxies {@link ModelBaseModule#provideRetrofit(OkHttpClient,TZAuthInterceptor,Gson,RestApiConfig,OkHttpConfig)}. */
  public static Retrofit proxyProvideRetrofit(
      ModelBaseModule instance, 
      OkHttpClient okHttpClient, 
      TZAuthInterceptor interceptor, 
      Gson gson, 
      RestApiConfig restApiConfig, 
      OkHttpConfig config) {
    return instance.provideRetrofit(okHttpClient, interceptor, gson, restApiConfig, config);
  }
}
