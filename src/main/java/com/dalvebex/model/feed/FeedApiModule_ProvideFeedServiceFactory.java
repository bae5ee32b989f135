package com.dalvebex.model.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedApiModule_ProvideFeedServiceFactory implements Factory<FeedApi> {
  private final FeedApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public FeedApiModule_ProvideFeedServiceFactory(
      FeedApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApi get() {
    return Preconditions.checkNotNull(
        module.provideFeedService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedApi> create(
      FeedApiModule module, Provider<Retrofit> retrofitProvider) {
    return new FeedApiModule_ProvideFeedServiceFactory(module, retrofitProvider);
  }

  public static FeedApi proxyProvideFeedService(FeedApiModule instance, Retrofit retrofit) {
    return instance.provideFeedService(retrofit);
  }
}
