/*
 * Binds the TopUpPresenter interface to the injected TopUpPresenterImpl, scoped per activity so
 * the component keeps one presenter.
 */
package com.dalvebex.tongzhuogame.ui.top_up.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpPresenterImpl;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class TopUpModule {

    @Provides
    @PerActivity
    TopUpPresenter providePresenter(TopUpPresenterImpl topUpPresenter) {
        return topUpPresenter;
    }
}
