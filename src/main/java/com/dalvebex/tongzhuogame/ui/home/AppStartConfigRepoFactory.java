/*
 * Builds AppStartConfigRepo instances for dependency injection, taking CommonApi and Gson from
 * their providers. get reads both providers and returns a new repo, and the static create only
 * wraps the constructor.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartConfigRepoFactory implements Factory<AppStartConfigRepo> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppStartConfigRepoFactory(
      Provider<CommonApi> commonApiProvider,
      Provider<Gson> gsonProvider) {
    this.commonApiProvider = commonApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached here, so two get calls give two distinct repos.
   */
  @Override
  public AppStartConfigRepo get() {
    return new AppStartConfigRepo(commonApiProvider.get(), gsonProvider.get());
  }

  public static Factory<AppStartConfigRepo> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Gson> gsonProvider) {
    return new AppStartConfigRepoFactory(commonApiProvider, gsonProvider);
  }
}
