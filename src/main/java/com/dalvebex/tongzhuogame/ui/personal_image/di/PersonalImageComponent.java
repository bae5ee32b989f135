package com.dalvebex.tongzhuogame.ui.personal_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageActivity;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageFragment;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;

import dagger.Component;

/**
 * Activity-scoped graph of the personal image picker; app-wide objects come from
 * ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {PersonalImageModule.class, CommonApiModule.class, UserInfoModule.class})
public interface PersonalImageComponent {

    void inject(PersonalImageActivity personalImageActivity);

    void inject(PersonalImageFragment personalImageFragment);

    // Returns the same scoped presenter on every call.
    PersonalImagePresenter getPresenter();
}
