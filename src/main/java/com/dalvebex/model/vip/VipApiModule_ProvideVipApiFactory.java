package com.dalvebex.model.vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import p.n_2;

/**
 * Dagger factory for VipApi; it calls the module on each get() call.
 */
public final class VipApiModule_ProvideVipApiFactory implements Factory<VipApi> {
  private final VipApiModule module;

  private final Provider<n_2> retrofitProvider;

  public VipApiModule_ProvideVipApiFactory(VipApiModule module, Provider<n_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VipApi get() {
    // Dagger rejects a null result because provideVipApi is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideVipApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipApi> create(VipApiModule module, Provider<n_2> retrofitProvider) {
    return new VipApiModule_ProvideVipApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link VipApiModule#provideVipApi(n_2)}. */
  public static VipApi proxyProvideVipApi(VipApiModule instance, n_2 retrofit) {
    return instance.provideVipApi(retrofit);
  }
}
