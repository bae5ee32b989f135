/*
 * Supplies TeenagerModePresenter by asking the presenter provider for an implementation and
 * passing it through TeenagerModeModule.providePresenter. Each get() repeats that work, so sharing
 * depends on the wrapping provider; the component wraps both this factory and its input in
 * DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.di;

import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePresenterImpl;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeenagerModeModule_ProvidePresenterFactory
    implements Factory<TeenagerModePresenter> {
  private final TeenagerModeModule module;

  private final Provider<TeenagerModePresenterImpl> presenterProvider;

  public TeenagerModeModule_ProvidePresenterFactory(
      TeenagerModeModule module, Provider<TeenagerModePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TeenagerModePresenter get() {
    // A null from providePresenter throws NullPointerException here with this message, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeenagerModePresenter> create(
      TeenagerModeModule module, Provider<TeenagerModePresenterImpl> presenterProvider) {
    return new TeenagerModeModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link TeenagerModeModule#providePresenter(TeenagerModePresenterImpl)}. */
  public static TeenagerModePresenter proxyProvidePresenter(
      TeenagerModeModule instance, TeenagerModePresenterImpl presenter) {
    // Skips both the provider and the null check and returns whatever the module method gives
    // back.
    return instance.providePresenter(presenter);
  }
}
