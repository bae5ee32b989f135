/*
 * Declares the dependency graph for the profile settings screens. It takes app-wide objects from
 * ApplicationComponent and adds six modules. It hands out the two presenter contracts and injects
 * fields into the settings activity, the settings fragment and the remark fragment.
 * DaggerProfileSettingComponent implements it.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkFragment;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ProfileSettingViewModule.class,
                EditRemarkModule.class,
                UserInfoModule.class,
                BlacklistsApiModule.class,
                CommonApiModule.class,
                VipApiModule.class
        })

public interface ProfileSettingComponent {

    // In DaggerProfileSettingComponent this returns the same presenter on every call for one
    // component instance.
    ProfileSettingPresenterContract getPresenter();

    void injectProfileSettingActivity(ProfileSettingActivity profileSettingActivity);

    void injectProfileSettingFragment(ProfileSettingFragment profileSettingFragment);

    // Uses the same EventBus and Resources sources as the settings fragment injection.
    void injectEditRemarkFragment(EditRemarkFragment editRemarkFragment);

    EditRemarkPresenterContract getRemarkPresenter();

}
