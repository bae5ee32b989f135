/*
 * Supplies a BalanceDetailPresenter to the graph by asking its provider for a
 * BalanceDetailPresenterImpl and passing it through BalanceDetailModule.providePresenter.
 * DaggerBalanceDetailComponent builds it through create() and wraps it in DoubleCheck, so its
 * get() runs once per component. proxyProvidePresenter calls the module method directly and skips
 * the null check.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.di;

import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceDetailModule_ProvidePresenterFactory implements Factory<BalanceDetailPresenter> {
  private final BalanceDetailModule module;

  private final Provider<BalanceDetailPresenterImpl> presenterProvider;

  public BalanceDetailModule_ProvidePresenterFactory(
      BalanceDetailModule module, Provider<BalanceDetailPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BalanceDetailPresenter get() {
    // A null from the module throws NullPointerException with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceDetailPresenter> create(
      BalanceDetailModule module, Provider<BalanceDetailPresenterImpl> presenterProvider) {
    return new BalanceDetailModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BalanceDetailModule#providePresenter(BalanceDetailPresenterImpl)}. */
  public static BalanceDetailPresenter proxyProvidePresenter(
      BalanceDetailModule instance, BalanceDetailPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}
