/*
 * Binds the BalanceDetailPresenter interface to the injected BalanceDetailPresenterImpl and
 * returns it unchanged; @PerActivity makes the component cache the result.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class BalanceDetailModule {

    @PerActivity
    @Provides
    BalanceDetailPresenter providePresenter(BalanceDetailPresenterImpl presenter) {
        return presenter;
    }
}
