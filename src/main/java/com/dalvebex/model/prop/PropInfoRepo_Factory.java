/*
 * Dagger Factory that builds a new PropInfoRepo on every get(), pulling the SelfInfoApi and Gson
 * from their providers at that moment rather than when the factory is made.
 */
package com.dalvebex.model.prop;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropInfoRepo_Factory implements Factory<PropInfoRepo> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<Gson> gsonProvider;

  public PropInfoRepo_Factory(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<Gson> gsonProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PropInfoRepo get() {
    // The providers are queried on each call, so whether repos share an api or Gson instance
    // depends on how those bindings are scoped.
    return new PropInfoRepo(selfInfoApiProvider.get(), gsonProvider.get());
  }

  public static Factory<PropInfoRepo> create(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<Gson> gsonProvider) {
    return new PropInfoRepo_Factory(selfInfoApiProvider, gsonProvider);
  }
}
