package com.dalvebex.tongzhuogame.ui.vip.di;

import com.dalvebex.tongzhuogame.ui.vip.VipPresenterImpl;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the module's presenter binding, fed by a provider of the implementation.
 */
public final class VipModule_ProvidePresenterFactory implements Factory<VipPresenter> {
  private final VipModule module;

  private final Provider<VipPresenterImpl> presenterProvider;

  public VipModule_ProvidePresenterFactory(
      VipModule module, Provider<VipPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VipPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipPresenter> create(
      VipModule module, Provider<VipPresenterImpl> presenterProvider) {
    return new VipModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link VipModule#providePresenter(VipPresenterImpl)}. */
  public static VipPresenter proxyProvidePresenter(
      VipModule instance, VipPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}
