/*
 * Dagger factory for VipRepo. Each get() builds a new repo around a VipApi taken from the
 * provider. create wraps a provider into a factory.
 */
package com.dalvebex.model.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipRepo_Factory implements Factory<VipRepo> {
  private final Provider<VipApi> vipApiProvider;

  public VipRepo_Factory(Provider<VipApi> vipApiProvider) {
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public VipRepo get() {
    return new VipRepo(vipApiProvider.get());
  }

  public static Factory<VipRepo> create(Provider<VipApi> vipApiProvider) {
    return new VipRepo_Factory(vipApiProvider);
  }
}
