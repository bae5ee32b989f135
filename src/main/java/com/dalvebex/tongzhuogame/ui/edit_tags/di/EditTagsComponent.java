package com.dalvebex.tongzhuogame.ui.edit_tags.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivity;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsFragment;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;

import dagger.Component;

/**
 * Activity-scoped graph of the tag editor; app-wide objects come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {EditTagsModule.class, UserInfoModule.class})
public interface EditTagsComponent {

    void inject(EditTagsActivity editTagsActivity);

    void inject(EditTagsFragment editTagsFragment);

    // Returns the same scoped presenter on every call.
    EditTagsPresenter getPresenter();
}
