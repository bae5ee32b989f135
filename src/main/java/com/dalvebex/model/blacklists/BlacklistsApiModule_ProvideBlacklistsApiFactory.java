package com.dalvebex.model.blacklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies BlacklistsApi by handing the current Retrofit to BlacklistsApiModule.provideBlacklistsApi.
 */
public final class BlacklistsApiModule_ProvideBlacklistsApiFactory implements Factory<BlacklistsApi> {
  private final BlacklistsApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public BlacklistsApiModule_ProvideBlacklistsApiFactory(BlacklistsApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlacklistsApi get() {
    return Preconditions.checkNotNull(
        module.provideBlacklistsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlacklistsApi> create(BlacklistsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BlacklistsApiModule_ProvideBlacklistsApiFactory(module, retrofitProvider);
  }

  public static BlacklistsApi proxyProvideBlacklistsApi(BlacklistsApiModule instance, Retrofit retrofit) {
    return instance.provideBlacklistsApi(retrofit);
  }
}
