/*
 * Dagger factory that builds a new TabAdsRepo on each get(), taking a CommonApi from the provider
 * at that moment.
 */
package com.dalvebex.model.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAdsRepo_Factory implements Factory<TabAdsRepo> {
  private final Provider<CommonApi> commonApiProvider;

  public TabAdsRepo_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only when Java assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public TabAdsRepo get() {
    return new TabAdsRepo(commonApiProvider.get());
  }

  public static Factory<TabAdsRepo> create(Provider<CommonApi> commonApiProvider) {
    return new TabAdsRepo_Factory(commonApiProvider);
  }
}
