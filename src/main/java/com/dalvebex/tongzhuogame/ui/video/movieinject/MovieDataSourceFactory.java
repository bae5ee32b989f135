/*
 * Supplies the MovieDataSource binding. On each get it asks the repo provider for a MovieRepo and
 * passes it through MovieBindingModule, and a null result is rejected with a NullPointerException.
 * The component wraps this factory in DoubleCheck, so get runs at most once per component. The
 * static proxy calls the module method directly with an existing repo and skips the null check.
 */
package com.dalvebex.tongzhuogame.ui.video.movieinject;

import com.dalvebex.tongzhuogame.ui.video.MovieRepo;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MovieDataSourceFactory implements Factory<MovieDataSource> {
  private final MovieBindingModule module;

  private final Provider<MovieRepo> repoProvider;

  public MovieDataSourceFactory(MovieBindingModule module, Provider<MovieRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public MovieDataSource get() {
    // The repo provider is memoized, so the returned data source is the component's single
    // MovieRepo.
    return Preconditions.checkNotNull(
        module.provideMovieDataSource(repoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MovieDataSource> create(
      MovieBindingModule module, Provider<MovieRepo> repoProvider) {
    return new MovieDataSourceFactory(module, repoProvider);
  }

  /** Proxies {@link MovieBindingModule#provideMovieDataSource(MovieRepo)}. */
  public static MovieDataSource proxyProvideMovieDataSource(
      MovieBindingModule instance, MovieRepo repo) {
    return instance.provideMovieDataSource(repo);
  }
}
