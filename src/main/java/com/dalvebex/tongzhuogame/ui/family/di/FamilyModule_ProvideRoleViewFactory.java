/*
 * Adapts FamilyModule.provideRoleView so that a FamilyListPresenter provider serves as a
 * FamilyListContract provider. FamilyComponentImpl wraps it in DoubleCheck, and roleView() reads
 * it, so it yields the cached list presenter.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.tongzhuogame.ui.family.FamilyListPresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamilyModule_ProvideRoleViewFactory implements Factory<FamilyListContract> {
  private final FamilyModule module;

  private final Provider<FamilyListPresenter> presenterProvider;

  public FamilyModule_ProvideRoleViewFactory(
      FamilyModule module, Provider<FamilyListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FamilyListContract get() {
    // Obtains the presenter, passes it through the module, and throws NullPointerException with
    // this message on a null result. The module returns its argument, so only a null presenter
    // triggers it.
    return Preconditions.checkNotNull(
        module.provideRoleView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyListContract> create(
      FamilyModule module, Provider<FamilyListPresenter> presenterProvider) {
    // FamilyComponentImpl passes builder.familyModule, which build() guarantees is non-null.
    return new FamilyModule_ProvideRoleViewFactory(module, presenterProvider);
  }

  /** Proxies {@link FamilyModule#provideRoleView(FamilyListPresenter)}. */
  public static FamilyListContract proxyProvideRoleView(
      FamilyModule instance, FamilyListPresenter presenter) {
    // Invokes the module with an existing presenter, bypassing the provider and the null check.
    return instance.provideRoleView(presenter);
  }
}
