/*
 * Adapts RegionModule.provideRegionRepository to the Factory interface, reading Context and Gson
 * from their providers on each get.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.region;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionRepositoryFactory implements Factory<RegionRepository> {
  private final RegionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RegionRepositoryFactory(
      RegionModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegionRepository get() {
    // No caching here: the module builds a new repository on every call, so reuse depends on
    // whatever wraps this factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegionRepository(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionRepository> create(
      RegionModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RegionRepositoryFactory(module, contextProvider, gsonProvider);
  }

  public static RegionRepository provideRegionRepository(
      RegionModule instance, Context context, Gson gson) {
    // Static route to the module method, without the null check.
    return instance.provideRegionRepository(context, gson);
  }
}
