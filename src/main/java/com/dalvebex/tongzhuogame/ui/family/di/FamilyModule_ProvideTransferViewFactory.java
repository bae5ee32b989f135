/*
 * Adapts FamilyModule.provideTransferView so that a MemberManagePresenter provider serves as a
 * MemberManageContract provider. FamilyComponentImpl wraps it in DoubleCheck, and transferView()
 * reads it, so get() normally runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.tongzhuogame.ui.family.MemberManagePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FamilyModule_ProvideTransferViewFactory
    implements Factory<MemberManageContract> {
  private final FamilyModule module;

  private final Provider<MemberManagePresenter> presenterProvider;

  public FamilyModule_ProvideTransferViewFactory(
      FamilyModule module, Provider<MemberManagePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MemberManageContract get() {
    // Fetches the presenter, routes it through the module, and rejects a null result with
    // NullPointerException carrying this message. Because the module returns its input unchanged,
    // that requires the presenter provider to return null.
    return Preconditions.checkNotNull(
        module.provideTransferView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberManageContract> create(
      FamilyModule module, Provider<MemberManagePresenter> presenterProvider) {
    // The module from FamilyComponentImpl is never null, since build() supplies a default
    // FamilyModule if none was given.
    return new FamilyModule_ProvideTransferViewFactory(module, presenterProvider);
  }

  /** Proxies {@link FamilyModule#provideTransferView(MemberManagePresenter)}. */
  public static MemberManageContract proxyProvideTransferView(
      FamilyModule instance, MemberManagePresenter presenter) {
    // Runs the module method on a presenter the caller already has, with no provider and no null
    // check.
    return instance.provideTransferView(presenter);
  }
}
