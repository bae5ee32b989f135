/*
 * Supplies IdCardPresenter for Dagger by taking a BindIdCardPresenter from its provider and
 * passing it through BindPhoneModule.provideBindIdCardPresenter. get() throws a
 * NullPointerException on a null result, because the module method is not marked @Nullable; the
 * static proxy calls the same module method without that check.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModuleProvideIdCardPresenterFactory
    implements Factory<IdCardPresenter> {
  private final BindPhoneModule module;

  private final Provider<BindIdCardPresenter> presenterProvider;

  public BindPhoneModuleProvideIdCardPresenterFactory(
      BindPhoneModule module, Provider<BindIdCardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IdCardPresenter get() {
    // Each get() asks the presenter provider again, so any reuse comes from that provider.
    return Preconditions.checkNotNull(
        module.provideBindIdCardPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdCardPresenter> create(
      BindPhoneModule module, Provider<BindIdCardPresenter> presenterProvider) {
    return new BindPhoneModuleProvideIdCardPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BindPhoneModule#provideBindIdCardPresenter(BindIdCardPresenter)}. */
  public static IdCardPresenter proxyProvideBindIdCardPresenter(
      BindPhoneModule instance, BindIdCardPresenter presenter) {
    return instance.provideBindIdCardPresenter(presenter);
  }
}
