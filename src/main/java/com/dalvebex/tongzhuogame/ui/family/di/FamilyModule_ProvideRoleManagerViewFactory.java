/*
 * Adapts FamilyModule.provideRoleManagerView so that a FamilyRolePresenter provider serves as a
 * FamilyRoleContract provider. FamilyComponentImpl wraps it in DoubleCheck, and roleManagerView()
 * reads it, so get() normally runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.tongzhuogame.ui.family.FamilyRolePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamilyModule_ProvideRoleManagerViewFactory
    implements Factory<FamilyRoleContract> {
  private final FamilyModule module;

  private final Provider<FamilyRolePresenter> presenterProvider;

  public FamilyModule_ProvideRoleManagerViewFactory(
      FamilyModule module, Provider<FamilyRolePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FamilyRoleContract get() {
    // Reads the presenter and hands it through the module. If the result is null, checkNotNull
    // throws NullPointerException with this message; since the module returns its argument
    // unchanged, this requires a null presenter.
    return Preconditions.checkNotNull(
        module.provideRoleManagerView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyRoleContract> create(
      FamilyModule module, Provider<FamilyRolePresenter> presenterProvider) {
    // The module given by FamilyComponentImpl is never null, since build() creates a default
    // FamilyModule when none was set.
    return new FamilyModule_ProvideRoleManagerViewFactory(module, presenterProvider);
  }

  /** Proxies {@link FamilyModule#provideRoleManagerView(FamilyRolePresenter)}. */
  public static FamilyRoleContract proxyProvideRoleManagerView(
      FamilyModule instance, FamilyRolePresenter presenter) {
    // Skips both the provider and the null check, calling the module on the given presenter.
    return instance.provideRoleManagerView(presenter);
  }
}
