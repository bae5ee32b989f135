/*
 * Declares the logout-account dependency graph. LogoutAccountModule, TokenApiModule and
 * UserInfoModule supply the local bindings, and ApplicationComponent supplies the app-wide ones.
 * @PerActivity scopes the bindings so each component instance keeps one presenter. Callers use
 * getPresenter, or inject the activity or one of the two fragments.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountFragment;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonFragment;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;

import dagger.Component;

@Component(
        modules = {LogoutAccountModule.class, TokenApiModule.class, UserInfoModule.class},
        dependencies = ApplicationComponent.class)
@PerActivity
public
interface LogoutAccountComponent {
    LogoutAccountPresenter getPresenter();

    void inject(LogoutAccountActivity logoutAccountActivity);

    void inject(LogoutReasonFragment logoutReasonFragment);

    void inject(LogoutAccountFragment logoutAccountFragment);
}
