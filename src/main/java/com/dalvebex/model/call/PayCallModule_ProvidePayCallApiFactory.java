package com.dalvebex.model.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies PayCallApi by handing the current Retrofit to PayCallModule.providePayCallApi.
 */
public final class PayCallModule_ProvidePayCallApiFactory implements Factory<PayCallApi> {
  private final PayCallModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PayCallModule_ProvidePayCallApiFactory(PayCallModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayCallApi get() {
    return Preconditions.checkNotNull(
        module.providePayCallApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayCallApi> create(PayCallModule module, Provider<Retrofit> retrofitProvider) {
    return new PayCallModule_ProvidePayCallApiFactory(module, retrofitProvider);
  }

  public static PayCallApi proxyProvidePayCallApi(PayCallModule instance, Retrofit retrofit) {
    return instance.providePayCallApi(retrofit);
  }
}
