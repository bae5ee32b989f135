/*
 * Dagger factory for ColorfulNameRepo. Each get() builds a new repo with a VipApi freshly obtained
 * from the provider. create wraps a provider into a factory.
 */
package com.dalvebex.model.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorfulNameRepo_Factory implements Factory<ColorfulNameRepo> {
  private final Provider<VipApi> vipApiProvider;

  public ColorfulNameRepo_Factory(Provider<VipApi> vipApiProvider) {
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public ColorfulNameRepo get() {
    return new ColorfulNameRepo(vipApiProvider.get());
  }

  public static Factory<ColorfulNameRepo> create(Provider<VipApi> vipApiProvider) {
    return new ColorfulNameRepo_Factory(vipApiProvider);
  }
}
