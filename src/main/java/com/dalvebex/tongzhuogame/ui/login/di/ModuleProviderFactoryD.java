/*
 * Wraps LoginModule.providePresenterD as a Factory that exposes PhoneLoginPresenter2 through
 * PhoneLoginPresenterContract. Each get() asks the presenter provider afresh, passes the result to
 * the module and throws NullPointerException if the module returns null. It holds only the module
 * and the provider, with no cached value.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter2;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProviderFactoryD implements Factory<PhoneLoginPresenterContract> {
  private final LoginModule module;

  private final Provider<PhoneLoginPresenter2> presenterProvider;

  public ModuleProviderFactoryD(
      LoginModule module, Provider<PhoneLoginPresenter2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Because the presenter provider is consulted on every call, the object returned is only stable
   * when that provider is scoped.
   */
  @Override
  public PhoneLoginPresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenterD(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, used when the component builds its graph.
   */
  public static Factory<PhoneLoginPresenterContract> create(
      LoginModule module, Provider<PhoneLoginPresenter2> presenterProvider) {
    return new ModuleProviderFactoryD(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#providePresenterD(PhoneLoginPresenter2)}. */
  public static PhoneLoginPresenterContract proxyProvidePresenterD(
      LoginModule instance, PhoneLoginPresenter2 presenter) {
    // Calls the module directly, so a null result is passed straight back to the caller.
    return instance.providePresenterD(presenter);
  }
}
