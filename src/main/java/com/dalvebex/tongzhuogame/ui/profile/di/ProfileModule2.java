package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class ProfileModule2 {

    /**
     * The parameter type is the concrete class with the same simple name as the returned
     * interface, hence the fully qualified name.
     */
    @Provides
    @PerActivity
    ProfilePresenter provideProfilePresenter(com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter profilePresenter) {
        return profilePresenter;
    }

    @Provides
    @PerActivity
    ProfileImpressionPresenter provideImpressionPresenter(com.dalvebex.tongzhuogame.ui.profile.MyImpressionListPresenter profileImpressionPresenter) {
        return profileImpressionPresenter;
    }

    /**
     * Scoped, so every injection of ProfileAiPresenter in one component gets one shared
     * AiProfilePresenter.
     */
    @Provides
    @PerActivity
    ProfileAiPresenter provideAiProfilePresenter(com.dalvebex.tongzhuogame.ui.profile.AiProfilePresenter profileImpressionPresenter) {
        return profileImpressionPresenter;
    }
}
