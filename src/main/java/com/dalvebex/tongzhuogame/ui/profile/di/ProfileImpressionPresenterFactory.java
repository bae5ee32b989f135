/*
 * Supplies the ProfileImpressionPresenter interface to Dagger. It takes a concrete
 * MyImpressionListPresenter from its provider and passes it through
 * ProfileModule2.provideImpressionPresenter, which returns the same object. get() stores nothing,
 * so each call asks the provider again. A null result makes Preconditions.checkNotNull throw a
 * NullPointerException with the fixed message.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileImpressionPresenterFactory implements Factory<ProfileImpressionPresenter> {
  private final ProfileModule2 module;

  private final Provider<MyImpressionListPresenter> myImpressionListPresenterProvider;

  public ProfileImpressionPresenterFactory(ProfileModule2 module, Provider<MyImpressionListPresenter> myImpressionListPresenterProvider) {
    this.module = module;
    this.myImpressionListPresenterProvider = myImpressionListPresenterProvider;
  }

  @Override
  public ProfileImpressionPresenter get() {
    return Preconditions.checkNotNull(
        module.provideImpressionPresenter(myImpressionListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileImpressionPresenter> create(ProfileModule2 module, Provider<MyImpressionListPresenter> myImpressionListPresenterProvider) {
    return new ProfileImpressionPresenterFactory(module, myImpressionListPresenterProvider);
  }

  /** Proxies {@link ProfileModule2#provideImpressionPresenter} */
  public static ProfileImpressionPresenter proxyProvideImpressionPresenter(ProfileModule2 instance, MyImpressionListPresenter profileImpressionPresenter) {
    // Bypasses both the provider and the null check: the given instance goes straight to the
    // module, so null in gives null out.
    return instance.provideImpressionPresenter(profileImpressionPresenter);
  }
}
