package com.dalvebex.model.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiModule_ProvideCommonServiceFactory implements Factory<CommonApi> {
  private final CommonApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonApiModule_ProvideCommonServiceFactory(
      CommonApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonApi> create(
      CommonApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonApiModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  public static CommonApi proxyProvideCommonService(CommonApiModule instance, Retrofit retrofit) {
    return instance.provideCommonService(retrofit);
  }
}
