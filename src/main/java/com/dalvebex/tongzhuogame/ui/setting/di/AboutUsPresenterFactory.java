/*
 * Supplies the AboutUsPresenter by asking settingBasePresenterProvider for a SettingBasePresenter
 * and passing it through SettingModule.provideAboutUsPresenter, which returns its argument
 * unchanged. DaggerSettingComponent obtains this factory through create and wraps it in
 * DoubleCheck, so get normally runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.setting.di;

import com.dalvebex.tongzhuogame.ui.setting.SettingBasePresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
  private final SettingModule module;

  private final Provider<SettingBasePresenter> settingBasePresenterProvider;

  public AboutUsPresenterFactory(SettingModule module, Provider<SettingBasePresenter> settingBasePresenterProvider) {

    this.module = module;

    this.settingBasePresenterProvider = settingBasePresenterProvider;
  }

  /**
   * Each call asks the provider again. A null from the provider or the module throws
   * NullPointerException with the message below.
   */
  @Override
  public AboutUsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAboutUsPresenter(settingBasePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsPresenter> create(
      SettingModule module, Provider<SettingBasePresenter> settingBasePresenterProvider) {
    return new AboutUsPresenterFactory(module, settingBasePresenterProvider);
  }

  /**
   * Proxies {@link SettingModule#provideAboutUsPresenter(SettingBasePresenter)}.
   */
  public static AboutUsPresenter provideAboutUsPresenter(
      SettingModule instance, SettingBasePresenter impl) {
    // Calls the module directly with a presenter that is already built, skipping both the provider
    // and the null check.
    return instance.provideAboutUsPresenter(impl);
  }
}
