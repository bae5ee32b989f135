/*
 * Adapts LoginModule.providePresenterA into a Factory. Each get() fetches a PhoneLoginPresenter
 * from the supplied provider, passes it through the module and rejects a null result. It caches
 * nothing itself; the once-per-scope behaviour comes from the DoubleCheck wrapper that the
 * component puts around it.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProviderFactoryA
    implements Factory<LoginPhonePresenterContract> {
  private final LoginModule module;

  private final Provider<PhoneLoginPresenter> presenterProvider;

  public ModuleProviderFactoryA(
      LoginModule module, Provider<PhoneLoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls presenterProvider.get() on every invocation; a null from the module throws
   * NullPointerException with the message shown.
   */
  @Override
  public LoginPhonePresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenterA(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the public constructor; the component uses this form.
   */
  public static Factory<LoginPhonePresenterContract> create(
      LoginModule module, Provider<PhoneLoginPresenter> presenterProvider) {
    return new ModuleProviderFactoryA(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#providePresenterA(PhoneLoginPresenter)}. */
  public static LoginPhonePresenterContract proxyProvidePresenterA(
      LoginModule instance, PhoneLoginPresenter presenter) {
    // Skips both the provider and the null check, returning exactly what the module gives back for
    // the presenter passed in.
    return instance.providePresenterA(presenter);
  }
}
