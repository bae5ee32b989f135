/*
 * Feeds the account name given at construction into the graph under the name "tz_admin_account",
 * and binds the AdminAccountPresenter interface to AdminAccountPresenterImpl. Both bindings are
 * @PerActivity, so one component yields one instance of each.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountPresenterImpl;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AdminAccountModule {
    private String mAccountName;

    /**
     * The name can only arrive through this constructor, and
     * DaggerAdminAccountComponent.Builder.build throws if no module instance is set.
     */
    public AdminAccountModule(String accountName) {
        mAccountName = accountName;
    }

    @PerActivity
    @Provides
    @Named("tz_admin_account")
    String provideAccountName() {
        return mAccountName;
    }

    @PerActivity
    @Provides
    AdminAccountPresenter provideAdminAccountPresenter(AdminAccountPresenterImpl adminAccountPresenter) {
        return adminAccountPresenter;
    }
}
