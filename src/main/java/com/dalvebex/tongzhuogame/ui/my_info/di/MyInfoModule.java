package com.dalvebex.tongzhuogame.ui.my_info.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MyInfoModule {

    /**
     * Binds the interface to com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter, with one instance per component.
     */
    @PerActivity
    @Provides
    MyInfoPresenter providePresenter(com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter presenter) {
        return presenter;
    }
}
