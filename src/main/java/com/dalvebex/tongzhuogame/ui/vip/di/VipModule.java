package com.dalvebex.tongzhuogame.ui.vip.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.vip.VipPresenterImpl;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the interface to VipPresenterImpl.
 */
@Module
public class VipModule {

    @PerActivity
    @Provides
    VipPresenter providePresenter(VipPresenterImpl presenter) {
        return presenter;
    }
}
