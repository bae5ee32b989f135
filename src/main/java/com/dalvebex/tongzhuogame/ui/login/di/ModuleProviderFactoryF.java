/*
 * Makes LoginModule.providePresenterF available as a Factory, so that PasswordLoginPresenter
 * reaches callers typed as PasswordLoginPresenterContract. A call to get() obtains the presenter
 * from the supplied provider, lets the module return it and fails with NullPointerException on
 * null. Like the other three adapters, it keeps no instance between calls; DaggerLoginComponent
 * adds DoubleCheck for that.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.tongzhuogame.ui.login.PasswordLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProviderFactoryF implements Factory<PasswordLoginPresenterContract> {
  private final LoginModule module;

  private final Provider<PasswordLoginPresenter> presenterProvider;

  public ModuleProviderFactoryF(
      LoginModule module, Provider<PasswordLoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Invokes the presenter provider each time, then the module; the null check guards the
   * non-nullable binding.
   */
  @Override
  public PasswordLoginPresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenterF(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<PasswordLoginPresenterContract> create(
      LoginModule module, Provider<PasswordLoginPresenter> presenterProvider) {
    return new ModuleProviderFactoryF(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#providePresenterF(PasswordLoginPresenter)}. */
  public static PasswordLoginPresenterContract proxyProvidePresenterF(
      LoginModule instance, PasswordLoginPresenter presenter) {
    // Bypasses the Factory and its null check and simply forwards to the module.
    return instance.providePresenterF(presenter);
  }
}
