/*
 * Supplies ConfirmBindPresenter for Dagger: get() takes a ConfirmBindPresenterImpl from its
 * provider and hands it to BindPhoneModule.provideSecondPresenter. A null return from that module
 * method becomes a NullPointerException, since it is not @Nullable; proxyProvideSecondPresenter
 * makes the same call and skips the check.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindPresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModuleProvideSecondPresenterFactory
    implements Factory<ConfirmBindPresenter> {
  private final BindPhoneModule module;

  private final Provider<ConfirmBindPresenterImpl> presenterProvider;

  public BindPhoneModuleProvideSecondPresenterFactory(
      BindPhoneModule module, Provider<ConfirmBindPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConfirmBindPresenter get() {
    // The implementation provider is asked on every get(), so reuse across calls depends on that
    // provider.
    return Preconditions.checkNotNull(
        module.provideSecondPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmBindPresenter> create(
      BindPhoneModule module, Provider<ConfirmBindPresenterImpl> presenterProvider) {
    return new BindPhoneModuleProvideSecondPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BindPhoneModule#provideSecondPresenter(ConfirmBindPresenterImpl)}. */
  public static ConfirmBindPresenter proxyProvideSecondPresenter(
      BindPhoneModule instance, ConfirmBindPresenterImpl presenter) {
    return instance.provideSecondPresenter(presenter);
  }
}
