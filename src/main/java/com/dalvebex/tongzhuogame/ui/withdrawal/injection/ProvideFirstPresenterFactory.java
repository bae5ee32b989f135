/*
 * Supplies InputAmountPresenter by taking a WxBindPresenter from its provider and passing it
 * through WithdrawalModule.provideFirstPresenter. get() asks the provider for a value on every
 * call. A null result is rejected with a NullPointerException carrying the message shown.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.tongzhuogame.ui.withdrawal.WxBindPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFirstPresenterFactory implements Factory<InputAmountPresenter> {
  private final WithdrawalModule module;

  private final Provider<WxBindPresenter> presenterProvider;

  public ProvideFirstPresenterFactory(WithdrawalModule module, Provider<WxBindPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InputAmountPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFirstPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component wraps the factory made here in DoubleCheck, so the presenter is built once per
   * component.
   */
  public static Factory<InputAmountPresenter> create(WithdrawalModule module, Provider<WxBindPresenter> presenterProvider) {
    return new ProvideFirstPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly, with no provider and no null check.
   */
  public static InputAmountPresenter proxyProvideFirstPresenter(WithdrawalModule instance, WxBindPresenter presenter) {
    return instance.provideFirstPresenter(presenter);
  }
}
