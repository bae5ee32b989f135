/*
 * Turns AdminAccountModule.provideAdminAccountPresenter into a Factory for the presenter
 * interface. get pulls an AdminAccountPresenterImpl from the given provider and passes it through
 * the module, which returns it unchanged. Because the component wraps this factory in DoubleCheck,
 * the interface binding resolves to one object per component.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.di;

import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountPresenterImpl;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminAccountModule_ProvidePresenterFactory implements Factory<AdminAccountPresenter> {
  private final AdminAccountModule module;
  private final Provider<AdminAccountPresenterImpl> presenterProvider;

  public AdminAccountModule_ProvidePresenterFactory(AdminAccountModule module, Provider<AdminAccountPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public AdminAccountPresenter get() {
     // The impl provider is asked on every call to get. If the module returns null, this throws
     // before the value reaches any caller.
     return Preconditions.checkNotNull(module.provideAdminAccountPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdminAccountPresenter> create(AdminAccountModule module, Provider<AdminAccountPresenterImpl> presenterProvider) {  
    return new AdminAccountModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Unlike get, this path applies no null check to the module's result.
   */
  public static AdminAccountPresenter proxyProvideAdminAccountPresenter(AdminAccountModule instance, AdminAccountPresenterImpl adminAccountPresenter) {
    return instance.provideAdminAccountPresenter(adminAccountPresenter);
  }
}
