/*
 * Supplies the MoviePresenter binding. On each get it pulls a MovePresenterImpl from the given
 * provider and passes it through MovieBindingModule, and a null result fails with a
 * NullPointerException. The component wraps this factory in DoubleCheck, so one presenter is
 * created per component. The static proxy applies the same module method to a presenter the caller
 * already has, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.video.movieinject;

import com.dalvebex.tongzhuogame.ui.video.MovePresenterImpl;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoviePresenterFactory implements Factory<MoviePresenter> {
  private final MovieBindingModule module;

  private final Provider<MovePresenterImpl> presenterProvider;

  public MoviePresenterFactory(
      MovieBindingModule module, Provider<MovePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MoviePresenter get() {
    // The presenter provider is resolved here, so the MovePresenterImpl is built only when this
    // get runs and not when the factory is created.
    return Preconditions.checkNotNull(
        module.provideMoviePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoviePresenter> create(
      MovieBindingModule module, Provider<MovePresenterImpl> presenterProvider) {
    return new MoviePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MovieBindingModule#provideMoviePresenter(MovePresenterImpl)}. */
  public static MoviePresenter proxyProvideMoviePresenter(
      MovieBindingModule instance, MovePresenterImpl presenter) {
    return instance.provideMoviePresenter(presenter);
  }
}
