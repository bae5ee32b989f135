/*
 * Supplies PointsContract by taking a PointsPresenter from its provider and handing it to
 * WithdrawalModule.provideFourthPresenter, which returns it unchanged. Each get() asks the
 * provider again, so any caching comes from the provider. In the component, both this factory and
 * the PointsPresenter provider sit behind DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.tongzhuogame.ui.withdrawal.PointsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFourthPresenterFactory implements Factory<PointsContract> {
  private final WithdrawalModule module;

  private final Provider<PointsPresenter> presenterProvider;

  public ProvideFourthPresenterFactory(
      WithdrawalModule module, Provider<PointsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PointsContract get() {
    return Preconditions.checkNotNull(
        module.provideFourthPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PointsContract> create(
      WithdrawalModule module, Provider<PointsPresenter> presenterProvider) {
    return new ProvideFourthPresenterFactory(module, presenterProvider);
  }

  /**
   * Skips the provider and the null check, and calls the module with a presenter already in hand.
   */
  public static PointsContract proxyProvideFourthPresenter(
      WithdrawalModule instance, PointsPresenter presenter) {
    return instance.provideFourthPresenter(presenter);
  }
}
