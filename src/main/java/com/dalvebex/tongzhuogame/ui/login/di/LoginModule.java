/*
 * Binds each concrete login presenter to the contract interface that the screens ask for. Each
 * method returns its argument unchanged, so the contract and the presenter are the same object.
 * Dagger builds the argument itself, and @PerActivity caches each binding once per component.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.PasswordLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter2;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Package-private and without fields, so Builder.build() can create it with new LoginModule() when
 * none is supplied.
 */
@Module
class LoginModule {

  /**
   * Note the pairing: LoginPhonePresenterContract comes from PhoneLoginPresenter, whereas
   * providePresenterD maps PhoneLoginPresenterContract to PhoneLoginPresenter2.
   */
  @PerActivity
  @Provides
  LoginPhonePresenterContract providePresenterA(PhoneLoginPresenter presenter) {
    return presenter;
  }

  /**
   * Exposes LoginPresenter through the SNS contract; no separate SNS presenter class exists here.
   */
  @PerActivity
  @Provides
  SnsLoginPresenterContract providePresenterC(LoginPresenter presenter) {
    return presenter;
  }

  @PerActivity
  @Provides
  PhoneLoginPresenterContract providePresenterD(PhoneLoginPresenter2 presenter) {
    return presenter;
  }

  @PerActivity
  @Provides
  PasswordLoginPresenterContract providePresenterF(PasswordLoginPresenter presenter) {
    return presenter;
  }
}
