/*
 * Declares the per-activity injector for the marriage edit screen, drawing on MarriageModule,
 * UserInfoModule and objects exposed by the ApplicationComponent.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;

import dagger.Component;

@PerActivity
@Component(modules = {MarriageModule.class, UserInfoModule.class}, dependencies = ApplicationComponent.class)
public interface MarriageComponent {

    void inject(EditMarriageActivity activity);

    void inject(EditMarriageFragment fragment);

    // Presenter bound by MarriageModule; the per-activity scope gives one instance per component.
    MarriagePresenter getMarriagePresenter();
}
