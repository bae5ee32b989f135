/*
 * Provides the two presenter interfaces by returning the concrete presenters that Dagger passes in
 * as arguments.
 */
package com.dalvebex.tongzhuogame.ui.setting.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.setting.SettingBasePresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class SettingModule {

    /**
     * Binds the interface to its implementation, so the component hands out the
     * ui.setting.SettingPresenter itself.
     */
    @PerActivity
    @Provides
    SettingPresenter provideSettingPresenter(com.dalvebex.tongzhuogame.ui.setting.SettingPresenter settingPresenterImpl) {
        return settingPresenterImpl;
    }

    /**
     * No new object is made: the SettingBasePresenter itself serves as the AboutUsPresenter, so
     * both names refer to one object with one state.
     */
    @PerActivity
    @Provides
    AboutUsPresenter provideAboutUsPresenter(SettingBasePresenter presenter) {
        return presenter;
    }
}
