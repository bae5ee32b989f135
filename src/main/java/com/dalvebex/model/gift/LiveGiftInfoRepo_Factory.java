/*
 * Dagger factory for LiveGiftInfoRepo: holds providers for SelfInfoApi and Gson and builds the
 * repo from them on demand.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveGiftInfoRepo_Factory implements Factory<LiveGiftInfoRepo> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<Gson> gsonProvider;

  public LiveGiftInfoRepo_Factory(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LiveGiftInfoRepo get() {
    return new LiveGiftInfoRepo(selfInfoApiProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static Factory<LiveGiftInfoRepo> create(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    return new LiveGiftInfoRepo_Factory(selfInfoApiProvider, gsonProvider);
  }
}
