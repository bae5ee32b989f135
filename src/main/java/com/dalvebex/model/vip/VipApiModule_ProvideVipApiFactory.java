/*
 * Dagger factory for VipApi. get() asks the module to build the API from the Retrofit that the
 * provider supplies.
 */
package com.dalvebex.model.vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VipApiModule_ProvideVipApiFactory implements Factory<VipApi> {
  private final VipApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VipApiModule_ProvideVipApiFactory(VipApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VipApi get() {
    // A null result from provideVipApi throws with this message instead of being handed to
    // dependants.
    return Preconditions.checkNotNull(
        module.provideVipApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipApi> create(VipApiModule module, Provider<Retrofit> retrofitProvider) {
    return new VipApiModule_ProvideVipApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link VipApiModule#provideVipApi(Retrofit)}. */
  public static VipApi proxyProvideVipApi(VipApiModule instance, Retrofit retrofit) {
    // Calls the module method directly, without the null check that get() applies.
    return instance.provideVipApi(retrofit);
  }
}
