/*
 * Binds the TeenagerModePresenter interface to TeenagerModePresenterImpl; because it returns its
 * argument, the interface and the implementation resolve to one activity-scoped object.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePresenterImpl;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class TeenagerModeModule {

    @Provides
    @PerActivity
    TeenagerModePresenter providePresenter(TeenagerModePresenterImpl presenter) {
        return presenter;
    }
}
