/*
 * Declares the login-scope Dagger component. It takes app-wide objects from ApplicationComponent
 * and bindings from the listed modules, and it offers field injection for the login activity and
 * its fragments. It also has four accessors that hand out presenters through their contract
 * interfaces.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import com.dalvebex.common.di.CommonDiModule;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.contact.ContactApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.login.FillCodeFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverSnsFragment;
import com.dalvebex.tongzhuogame.ui.login.PasswordFragment;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
    LoginModule.class, TokenApiModule.class, UserInfoModule.class,
    MultiMediaApiModule.class, ContactApiModule.class, CommonApiModule.class,
    CommonDiModule.class
  }
)
public interface LoginComponent {

  // Fills the activity's injected fields; the activity should call this before it reads any of
  // them.
  void injectLoginActivity(LoginActivity loginActivity);

  void injectLoginFragment(LoginFragment loginFragment);

  // Each fragment inject method fills only that fragment's own fields and does not touch the
  // activity's.
  void injectPasswordFragment(PasswordFragment passwordFragment);

  void injectFillCodeFragment(FillCodeFragment fillCodeFragment);

  void injectLoginRecoverFragment(LoginRecoverFragment loginRecoverFragment);

  void injectLoginRecoverSnsFragment(LoginRecoverSnsFragment loginRecoverSnsFragment);

  // Returns the PhoneLoginPresenter-backed contract; getPhoneLoginPresenter() returns the separate
  // PhoneLoginPresenter2-backed one.
  LoginPhonePresenterContract loginPhonePresenter();

  // Repeated calls on one component return the same LoginPresenter object.
  SnsLoginPresenterContract getSnsLoginPresenter();

  PhoneLoginPresenterContract getPhoneLoginPresenter();

  PasswordLoginPresenterContract getPasswordLoginPresenter();

}
