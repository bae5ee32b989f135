/*
 * Binds the SplashPresenter interface to its single implementation.
 */
package com.dalvebex.tongzhuogame.ui.splash.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.splash.SplashPresenterImpl;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class SplashModule {

    /**
     * Returns the same impl it receives, so interface and implementation share one scoped
     * instance.
     */
    @PerActivity
    @Provides
    SplashPresenter providePresenter(SplashPresenterImpl impl) {
        return impl;
    }

}
