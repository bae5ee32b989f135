package com.dalvebex.model.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChallengeApiModule_ProvideChallengeServiceFactory implements Factory<ChallengeApi> {
  private final ChallengeApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ChallengeApiModule_ProvideChallengeServiceFactory(
      ChallengeApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChallengeApi get() {
    return Preconditions.checkNotNull(
        module.provideChallengeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeApi> create(
      ChallengeApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ChallengeApiModule_ProvideChallengeServiceFactory(module, retrofitProvider);
  }

  public static ChallengeApi proxyProvideChallengeService(ChallengeApiModule instance, Retrofit retrofit) {
    return instance.provideChallengeService(retrofit);
  }
}
