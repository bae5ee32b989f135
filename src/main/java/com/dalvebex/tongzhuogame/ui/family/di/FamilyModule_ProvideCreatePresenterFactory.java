/*
 * Adapts FamilyModule.provideCreatePresenter to a Factory, turning a CreateFamilyPresenter
 * provider into a CreateFamilyContract provider. FamilyComponentImpl builds it with create() and
 * wraps it in DoubleCheck, so its get() normally runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.tongzhuogame.ui.family.CreateFamilyPresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamilyModule_ProvideCreatePresenterFactory
    implements Factory<CreateFamilyContract> {
  private final FamilyModule module;

  private final Provider<CreateFamilyPresenter> presenterProvider;

  public FamilyModule_ProvideCreatePresenterFactory(
      FamilyModule module, Provider<CreateFamilyPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateFamilyContract get() {
    // Gets the presenter, passes it through the module, and rejects a null result with
    // NullPointerException carrying this message. Since the module returns its argument, null
    // appears only if the presenter provider yields null.
    return Preconditions.checkNotNull(
        module.provideCreatePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * In FamilyComponentImpl the module passed here is never null, since build() supplies a default
   * FamilyModule.
   */
  public static Factory<CreateFamilyContract> create(
      FamilyModule module, Provider<CreateFamilyPresenter> presenterProvider) {
    return new FamilyModule_ProvideCreatePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link FamilyModule#provideCreatePresenter(CreateFamilyPresenter)}. */
  public static CreateFamilyContract proxyProvideCreatePresenter(
      FamilyModule instance, CreateFamilyPresenter presenter) {
    // Calls the module directly, with no provider and no null check.
    return instance.provideCreatePresenter(presenter);
  }
}
