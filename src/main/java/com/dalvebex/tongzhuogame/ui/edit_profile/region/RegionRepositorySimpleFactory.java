/*
 * Builds RegionRepository straight through its constructor, skipping RegionModule. It returns a
 * fresh repository on each get, with no caching or null check.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.region;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionRepositorySimpleFactory implements Factory<RegionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RegionRepositorySimpleFactory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegionRepository get() {
    // Resolves both dependencies from their providers at every call.
    return new RegionRepository(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<RegionRepository> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RegionRepositorySimpleFactory(contextProvider, gsonProvider);
  }
}
