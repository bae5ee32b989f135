/*
 * Supplies WithdrawalConfirmContract by taking a WithdrawalConfirmPresenter from its provider and
 * passing it through WithdrawalModule.provideThirdPresenter, which returns it unchanged. get()
 * reads the provider on every call and throws NullPointerException with the message shown if the
 * module yields null.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideThirdPresenterFactory implements Factory<WithdrawalConfirmContract> {
  private final WithdrawalModule module;

  private final Provider<WithdrawalConfirmPresenter> presenterProvider;

  public ProvideThirdPresenterFactory(
      WithdrawalModule module, Provider<WithdrawalConfirmPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WithdrawalConfirmContract get() {
    return Preconditions.checkNotNull(
        module.provideThirdPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalConfirmContract> create(
      WithdrawalModule module, Provider<WithdrawalConfirmPresenter> presenterProvider) {
    return new ProvideThirdPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly with a presenter already built, skipping the provider and the null
   * check.
   */
  public static WithdrawalConfirmContract proxyProvideThirdPresenter(
      WithdrawalModule instance, WithdrawalConfirmPresenter presenter) {
    return instance.provideThirdPresenter(presenter);
  }
}
