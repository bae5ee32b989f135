package com.dalvebex.tongzhuogame.ui.view_big_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeletePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewBigImageModule {
    @PerActivity
    @Provides
    ViewBigImagePresenter providePresenter(ViewMultiImageWithDeletePresenter presenter) {
        return presenter;
    }
}
