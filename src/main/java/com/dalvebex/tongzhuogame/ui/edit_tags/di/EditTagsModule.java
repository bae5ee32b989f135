package com.dalvebex.tongzhuogame.ui.edit_tags.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsPresenterImpl;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the interface to EditTagsPresenterImpl.
 */
@Module
public class EditTagsModule {

    @PerActivity
    @Provides
    EditTagsPresenter providePresenter(EditTagsPresenterImpl presenter) {
        return presenter;
    }
}
