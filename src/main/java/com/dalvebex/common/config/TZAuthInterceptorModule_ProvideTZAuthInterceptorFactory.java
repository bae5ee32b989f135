/*
 * Supplies the TZAuthInterceptor binding by reading an OkHttpConfig from its provider and passing
 * it to ModelBaseModule.provideTZAuthInterceptor. Each get call builds a new interceptor, since
 * this factory caches nothing. The result is the interceptor that provideRetrofit adds first to
 * the client builder.
 */
package com.dalvebex.common.config;

import com.dalvebex.common.utils.net.TZAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TZAuthInterceptorModule_ProvideTZAuthInterceptorFactory implements Factory<TZAuthInterceptor> {
  private final ModelBaseModule module;

  private final Provider<OkHttpConfig> okHttpConfigProvider;

  public TZAuthInterceptorModule_ProvideTZAuthInterceptorFactory(ModelBaseModule module, Provider<OkHttpConfig> okHttpConfigProvider) {
    this.module = module;
    this.okHttpConfigProvider = okHttpConfigProvider;
  }

  @Override
  public TZAuthInterceptor get() {
    // A null interceptor fails here with a NullPointerException and the fixed message.
    return Preconditions.checkNotNull(
        module.provideTZAuthInterceptor(okHttpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and the config provider in a new factory.
   */
  public static Factory<TZAuthInterceptor> create(ModelBaseModule module, Provider<OkHttpConfig> okHttpConfigProvider) {
    return new TZAuthInterceptorModule_ProvideTZAuthInterceptorFactory(module, okHttpConfigProvider);
  }

  /** Proxies {@link ModelBaseModule#provideTZAuthInterceptor(OkHttpConfig)}. */
  public static TZAuthInterceptor proxyProvideTZAuthInterceptor(ModelBaseModule instance, OkHttpConfig config) {
    return instance.provideTZAuthInterceptor(config);
  }
}
