/*
 * Binds ProfileSettingPresenterContract to the injected ProfileSettingPresenter by returning it
 * unchanged, so within one @PerActivity component both types resolve to the same object.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class ProfileSettingViewModule {
    @PerActivity
    @Provides
    ProfileSettingPresenterContract provideProfileSettingPresenter(ProfileSettingPresenter presenter) {
        return presenter;
    }
}
