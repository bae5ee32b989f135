/*
 * Supplies the mvp ProfilePresenter interface to Dagger. get() takes a concrete ui.profile
 * ProfilePresenter from its provider and passes it to ProfileModule2.provideProfilePresenter,
 * which returns it unchanged. If the result is null, get() throws a NullPointerException with the
 * fixed message. No instance is kept here, so each get() asks the provider again.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule2 module;

  /**
   * Written with its full package name because the simple name ProfilePresenter in this file
   * already means the imported mvp interface.
   */
  private final Provider<com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter> profilePresenterProvider;

  public ProfilePresenterFactory(ProfileModule2 module, Provider<com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public ProfilePresenter get() {
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(profilePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(ProfileModule2 module, Provider<com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter> profilePresenterProvider) {
    return new ProfilePresenterFactory(module, profilePresenterProvider);
  }

  /** Proxies {@link ProfileModule2#provideProfilePresenter} */
  public static ProfilePresenter proxyProvideProfilePresenter(ProfileModule2 instance, com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter moneyFragmentPresenter) {
    return instance.provideProfilePresenter(moneyFragmentPresenter);
  }
}
