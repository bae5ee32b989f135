/*
 * Binds PreviewFlashImageView to the presenter implementation, so whoever asks for the view
 * receives the presenter object itself.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;

import dagger.Module;
import dagger.Provides;

@Module
class PreviewFlashImageModule {
    /**
     * Scoped, so one component hands out a single view instance.
     */
    @PerActivity
    @Provides
    PreviewFlashImageView provideView(PreviewFlashImagePresenterImpl presenter) {
        return presenter;
    }
}
