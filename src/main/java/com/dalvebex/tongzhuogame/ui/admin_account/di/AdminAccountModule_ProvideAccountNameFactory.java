/*
 * Wraps AdminAccountModule.provideAccountName as a Factory that the component can hold and call
 * later. get turns a null name into a NullPointerException through Preconditions.checkNotNull. The
 * static proxy calls the module directly, without that check.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminAccountModule_ProvideAccountNameFactory implements Factory<String> {
  private final AdminAccountModule module;

  public AdminAccountModule_ProvideAccountNameFactory(AdminAccountModule module) {
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String get() {
     return Preconditions.checkNotNull(module.provideAccountName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AdminAccountModule module) {  
    return new AdminAccountModule_ProvideAccountNameFactory(module);
  }

  public static String proxyProvideAccountName(AdminAccountModule instance) {
    return instance.provideAccountName();
  }
}
