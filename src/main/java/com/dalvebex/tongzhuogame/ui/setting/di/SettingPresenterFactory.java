/*
 * Each get asks the wrapped provider for the concrete ui.setting.SettingPresenter, runs it through
 * SettingModule.provideSettingPresenter and null-checks the result. DaggerSettingComponent builds
 * this factory through create and wraps it in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.setting.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the ui.setting.SettingPresenter provider to the SettingPresenter interface. The caller adds
 * scoping.
 */
public final class SettingPresenterFactory
    implements Factory<com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter> {
  /**
   * Module instance from the component's builder; its provide method passes its argument through.
   */
  private final SettingModule module;

  private final Provider<com.dalvebex.tongzhuogame.ui.setting.SettingPresenter> settingPresenterProvider;

  public SettingPresenterFactory(SettingModule module, Provider<com.dalvebex.tongzhuogame.ui.setting.SettingPresenter> settingPresenterProvider) {

    this.module = module;

    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter get() {
    // The module returns its argument unchanged, so a null here can only come from settingPresenterProvider.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(settingPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerSettingComponent. It only allocates the factory and does not
   * call the provider yet.
   */
  public static Factory<com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter> create(
      SettingModule module, Provider<com.dalvebex.tongzhuogame.ui.setting.SettingPresenter> settingPresenterProvider) {
    return new SettingPresenterFactory(module, settingPresenterProvider);
  }

  /**
   * Proxies {@link SettingModule#provideSettingPresenter(com.dalvebex.tongzhuogame.ui.setting.SettingPresenter)}.
   */
  public static com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter providePresenter(
      SettingModule instance, com.dalvebex.tongzhuogame.ui.setting.SettingPresenter presenter) {
    // Direct call without a provider or null check; the result is the presenter argument itself.
    return instance.provideSettingPresenter(presenter);
  }
}
