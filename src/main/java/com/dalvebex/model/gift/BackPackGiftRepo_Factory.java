/*
 * Dagger factory for BackPackGiftRepo: holds providers for SelfInfoApi and Gson and builds the
 * repo from them on demand.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackPackGiftRepo_Factory implements Factory<BackPackGiftRepo> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<Gson> gsonProvider;

  public BackPackGiftRepo_Factory(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BackPackGiftRepo get() {
    return new BackPackGiftRepo(selfInfoApiProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static Factory<BackPackGiftRepo> create(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    return new BackPackGiftRepo_Factory(selfInfoApiProvider, gsonProvider);
  }
}
