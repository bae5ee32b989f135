/*
 * Dagger factory that builds a new ThirdPartyGameRepo on each get(), resolving the API and Gson
 * from their providers at that moment.
 */
package com.dalvebex.model.game.third_party;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyGameRepo_Factory implements Factory<ThirdPartyGameRepo> {
  private final Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private final Provider<Gson> gsonProvider;

  public ThirdPartyGameRepo_Factory(
      Provider<ThirdPartyGameApi> thirdPartyGameApiProvider, Provider<Gson> gsonProvider) {
    this.thirdPartyGameApiProvider = thirdPartyGameApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ThirdPartyGameRepo get() {
    // The providers are called here rather than in the constructor, so each dependency is resolved
    // only when a repository is requested.
    return new ThirdPartyGameRepo(thirdPartyGameApiProvider.get(), gsonProvider.get());
  }

  public static Factory<ThirdPartyGameRepo> create(
      Provider<ThirdPartyGameApi> thirdPartyGameApiProvider, Provider<Gson> gsonProvider) {
    return new ThirdPartyGameRepo_Factory(thirdPartyGameApiProvider, gsonProvider);
  }
}
