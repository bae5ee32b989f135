/*
 * Supplies BindPhonePresenter for Dagger by taking a BindPhonePresenterImpl from its provider and
 * passing it to BindPhoneModule.provideThirdPresenter. get() rejects a null return with a
 * NullPointerException because the module method is not @Nullable; the static proxy calls the
 * module method directly and does no check.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhonePresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModuleProvideThirdPresenterFactory
    implements Factory<BindPhonePresenter> {
  private final BindPhoneModule module;

  private final Provider<BindPhonePresenterImpl> presenterProvider;

  public BindPhoneModuleProvideThirdPresenterFactory(
      BindPhoneModule module, Provider<BindPhonePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // A fresh request goes to the implementation provider on each get(), so sharing depends on
    // that provider's scope.
    return Preconditions.checkNotNull(
        module.provideThirdPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhonePresenter> create(
      BindPhoneModule module, Provider<BindPhonePresenterImpl> presenterProvider) {
    return new BindPhoneModuleProvideThirdPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BindPhoneModule#provideThirdPresenter(BindPhonePresenterImpl)}. */
  public static BindPhonePresenter proxyProvideThirdPresenter(
      BindPhoneModule instance, BindPhonePresenterImpl presenter) {
    return instance.provideThirdPresenter(presenter);
  }
}
