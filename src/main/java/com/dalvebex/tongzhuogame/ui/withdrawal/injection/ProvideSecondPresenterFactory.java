/*
 * Supplies PaymentDetailsPresenter by taking a PaymentRecordsPresenter from its provider and
 * passing it through WithdrawalModule.provideSecondPresenter, which returns its argument
 * unchanged. get() reads the provider on every call and throws NullPointerException with the
 * message shown if the module yields null.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentRecordsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecondPresenterFactory implements Factory<PaymentDetailsPresenter> {
  private final WithdrawalModule module;

  /**
   * The component passes a provider built from BalancePresenterFactory and cached by DoubleCheck,
   * so repeated get() calls give the same object.
   */
  private final Provider<PaymentRecordsPresenter> presenterProvider;

  public ProvideSecondPresenterFactory(
      WithdrawalModule module, Provider<PaymentRecordsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSecondPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentDetailsPresenter> create(
      WithdrawalModule module, Provider<PaymentRecordsPresenter> presenterProvider) {
    return new ProvideSecondPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly, with no provider and no null check.
   */
  public static PaymentDetailsPresenter proxyProvideSecondPresenter(
      WithdrawalModule instance, PaymentRecordsPresenter presenter) {
    return instance.provideSecondPresenter(presenter);
  }
}
