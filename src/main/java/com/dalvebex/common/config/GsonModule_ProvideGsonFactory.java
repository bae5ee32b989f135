/*
 * Supplies the Gson binding by reading a GsonConfig from its provider and passing it to
 * ModelBaseModule.provideGson. Because that method goes through GsonProvider, repeated get calls
 * return the one shared instance.
 */
package com.dalvebex.common.config;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final ModelBaseModule module;

  private final Provider<GsonConfig> gsonConfigProvider;

  public GsonModule_ProvideGsonFactory(ModelBaseModule module, Provider<GsonConfig> gsonConfigProvider) {
    this.module = module;
    this.gsonConfigProvider = gsonConfigProvider;
  }

  @Override
  public Gson get() {
    // A null result fails here with a NullPointerException and the fixed message.
    return Preconditions.checkNotNull(
        module.provideGson(gsonConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and the provider in a new factory.
   */
  public static Factory<Gson> create(ModelBaseModule module, Provider<GsonConfig> gsonConfigProvider) {
    return new GsonModule_ProvideGsonFactory(module, gsonConfigProvider);
  }

  /** Proxies {@link ModelBaseModule#provideGson(GsonConfig)}. */
  public static Gson proxyProvideGson(ModelBaseModule instance, GsonConfig gsonConfig) {
    return instance.provideGson(gsonConfig);
  }
}
