/*
 * Declares the per-activity graph for the settings screens: three inject methods fill the fields
 * of the activity and fragments, and two accessors expose presenters. It depends on
 * ApplicationComponent for shared services and takes everything else from four modules.
 */
package com.dalvebex.tongzhuogame.ui.setting.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.setting.AboutUsFragment;
import com.dalvebex.tongzhuogame.ui.setting.SettingActivity;
import com.dalvebex.tongzhuogame.ui.setting.SettingFragment;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
    SettingModule.class,
    TokenApiModule.class,
    UserInfoModule.class,
    CommonApiModule.class
})
public interface SettingComponent {

    void injectSettingActivity(SettingActivity activity);

    void injectSettingFragment(SettingFragment fragment);

    void injectAboutUsFragment(AboutUsFragment fragment);

    // Both presenter bindings are @PerActivity, so repeated calls on one component return one
    // instance.
    SettingPresenter settingPresenter();

    AboutUsPresenter aboutUsPresenter();
}
