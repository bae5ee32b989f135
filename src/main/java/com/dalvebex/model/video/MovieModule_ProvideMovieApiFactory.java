/*
 * Dagger factory that turns a Retrofit provider into MovieApi instances by calling
 * MovieModule.provideMovieApi, asking the provider for Retrofit on every get().
 */
package com.dalvebex.model.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MovieModule_ProvideMovieApiFactory implements Factory<MovieApi> {
  private final MovieModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MovieModule_ProvideMovieApiFactory(MovieModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MovieApi get() {
    // A null result from the module fails here with this message instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(module.provideMovieApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MovieApi> create(MovieModule module, Provider<Retrofit> retrofitProvider) {
    return new MovieModule_ProvideMovieApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module directly, without the null check that get() performs.
   */
  public static MovieApi proxyProvideMovieApi(MovieModule instance, Retrofit retrofit) {
    return instance.provideMovieApi(retrofit);
  }
}
