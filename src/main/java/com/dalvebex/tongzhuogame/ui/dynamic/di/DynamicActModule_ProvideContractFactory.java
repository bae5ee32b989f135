/*
 * Adapts the module's contract method to the Provider interface. Each get() pulls a presenter from
 * the injected provider, passes it through the module and throws NullPointerException if the
 * result is null. The component uses create(), while the proxy method calls the module directly
 * with no provider or null check. No caching happens here; the component wraps this factory in
 * DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.di;

import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicActModule_ProvideContractFactory implements Factory<DynamicActContract> {
  private final DynamicActModule module;

  private final Provider<DynamicActPresenter> presenterProvider;

  public DynamicActModule_ProvideContractFactory(
      DynamicActModule module, Provider<DynamicActPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DynamicActContract get() {
    return Preconditions.checkNotNull(
        module.provideDynamicActContract(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicActContract> create(
      DynamicActModule module, Provider<DynamicActPresenter> presenterProvider) {
    return new DynamicActModule_ProvideContractFactory(module, presenterProvider);
  }

  public static DynamicActContract proxyProvideDynamicActContract(
      DynamicActModule instance, DynamicActPresenter presenter) {
    return instance.provideDynamicActContract(presenter);
  }
}
