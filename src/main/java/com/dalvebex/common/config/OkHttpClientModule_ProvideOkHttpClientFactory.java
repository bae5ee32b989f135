/*
 * Supplies the OkHttpClient binding by calling ModelBaseModule.provideOkHttpClient, which needs no
 * inputs. Each get call makes a new client, since the factory caches nothing.
 */
package com.dalvebex.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ModelBaseModule module;

  public OkHttpClientModule_ProvideOkHttpClientFactory(ModelBaseModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client fails here with a NullPointerException and the fixed message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module in a new factory.
   */
  public static Factory<OkHttpClient> create(ModelBaseModule module) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link ModelBaseModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(ModelBaseModule instance) {
    return instance.provideOkHttpClient();
  }
}
