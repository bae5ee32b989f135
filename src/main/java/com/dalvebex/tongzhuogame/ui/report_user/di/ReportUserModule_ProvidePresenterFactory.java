/*
 * Supplies the ReportUserView binding by passing the presenter from its provider to
 * ReportUserModule.providePresenter. It does no caching itself; the component wraps it in
 * DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.report_user.di;

import com.dalvebex.tongzhuogame.ui.report_user.ReportUserPresenter;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportUserModule_ProvidePresenterFactory implements Factory<ReportUserView> {
  private final ReportUserModule module;

  private final Provider<ReportUserPresenter> presenterProvider;

  public ReportUserModule_ProvidePresenterFactory(
      ReportUserModule module, Provider<ReportUserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReportUserView get() {
    // A null from providePresenter throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportUserView> create(
      ReportUserModule module, Provider<ReportUserPresenter> presenterProvider) {
    return new ReportUserModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly with a ready presenter, with no provider and no null check.
   */
  public static ReportUserView proxyProvidePresenter(
      ReportUserModule module, ReportUserPresenter presenter) {
    return module.providePresenter(presenter);
  }
}
