/*
 * Adapts FamilyModule.provideListView so that a FamilyMemberPresenter provider serves as a
 * FamilyMemberView provider. FamilyComponentImpl creates it through create() and wraps it in
 * DoubleCheck, and listView() reads it.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.tongzhuogame.ui.family.FamilyMemberPresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamilyModule_ProvideListViewFactory implements Factory<FamilyMemberView> {
  private final FamilyModule module;

  private final Provider<FamilyMemberPresenter> presenterProvider;

  public FamilyModule_ProvideListViewFactory(
      FamilyModule module, Provider<FamilyMemberPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FamilyMemberView get() {
    // Each call reads the presenter provider and passes the result through the module. A null
    // result throws NullPointerException with this message, which can only happen if the presenter
    // provider returned null.
    return Preconditions.checkNotNull(
        module.provideListView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyMemberView> create(
      FamilyModule module, Provider<FamilyMemberPresenter> presenterProvider) {
    // FamilyComponentImpl always passes a non-null module, because build() fills in a default
    // FamilyModule.
    return new FamilyModule_ProvideListViewFactory(module, presenterProvider);
  }

  /** Proxies {@link FamilyModule#provideListView(FamilyMemberPresenter)}. */
  public static FamilyMemberView proxyProvideListView(
      FamilyModule instance, FamilyMemberPresenter presenter) {
    // Direct module call for a caller that already holds the presenter; no null check runs here.
    return instance.provideListView(presenter);
  }
}
