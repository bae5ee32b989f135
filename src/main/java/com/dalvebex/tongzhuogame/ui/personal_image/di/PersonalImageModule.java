package com.dalvebex.tongzhuogame.ui.personal_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the interface to PersonalImagePresenterImpl.
 */
@Module
public class PersonalImageModule {

    @PerActivity
    @Provides
    PersonalImagePresenter providePresenter(PersonalImagePresenterImpl presenter) {
        return presenter;
    }
}
