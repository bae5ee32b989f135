/*
 * Declares the navigation actions of the login flow: legal pages, back handling, recovery, code
 * and password entry, and the registration and account-setting outcomes.
 */
package com.dalvebex.tongzhuogame.ui.login;

import com.dalvebex.model.user_info.types.Self;

public interface LoginNavigator {

    void openPrivacy();

    void openUserAgreement();

    void onBack();

    void loginStart();

    void loginRecover();

    void loginSnsRecover();

    void goFillCode(String phone);

    void goInputPassword(String phone);

    void registerSuccess(boolean isNewUser, Self self);

    void accountSettingSuccess();

    void popBackStack();
}
