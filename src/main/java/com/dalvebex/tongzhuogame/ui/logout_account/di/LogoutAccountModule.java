/*
 * Binds the LogoutAccountPresenter interface to LogoutReasonPresenterImpl, scoped @PerActivity so
 * one component hands out a single presenter instance.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
class LogoutAccountModule {
    @Provides
    @PerActivity
    LogoutAccountPresenter providePresenter(LogoutReasonPresenterImpl logoutAccountPresenter) {
        return logoutAccountPresenter;
    }
}
