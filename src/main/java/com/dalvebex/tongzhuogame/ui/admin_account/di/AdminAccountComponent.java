/*
 * Declares the per-activity dependency graph for the admin account screen. It takes app-wide
 * objects from ApplicationComponent and lists five modules. DaggerAdminAccountComponent implements
 * it, filling the activity and fragment fields and handing out the presenter.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountFragment;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {AdminAccountModule.class, UserInfoModule.class, CommonApiModule.class, GameModule.class, VipApiModule.class}
)
public interface AdminAccountComponent {

    void inject(AdminAccountActivity activity);

    void inject(AdminAccountFragment fragment);

    // Each call on one component instance gives back the same presenter, because the provider
    // behind this method is wrapped in DoubleCheck.
    AdminAccountPresenter adminAccountPresenter();
}
