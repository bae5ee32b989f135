/*
 * Turns LoginModule.providePresenterC into a Factory that hands out LoginPresenter as the SNS
 * contract. Every get() pulls the presenter from the wrapped provider, routes it through the
 * module and throws NullPointerException on a null result. Caching is left to the DoubleCheck
 * wrappers applied by DaggerLoginComponent.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.tongzhuogame.ui.login.LoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProviderFactoryC implements Factory<SnsLoginPresenterContract> {
  private final LoginModule module;

  private final Provider<LoginPresenter> presenterProvider;

  public ModuleProviderFactoryC(
      LoginModule module, Provider<LoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * When the wrapped provider is scoped, every call yields that same LoginPresenter; this class
   * adds no caching of its own.
   */
  @Override
  public SnsLoginPresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenterC(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SnsLoginPresenterContract> create(
      LoginModule module, Provider<LoginPresenter> presenterProvider) {
    return new ModuleProviderFactoryC(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#providePresenterC(LoginPresenter)}. */
  public static SnsLoginPresenterContract proxyProvidePresenterC(
      LoginModule instance, LoginPresenter presenter) {
    // Unlike get(), this performs no null check on the module's result.
    return instance.providePresenterC(presenter);
  }
}
