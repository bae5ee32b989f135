/*
 * Declares the activity-scoped component that injects IMSettingActivity, taking app-wide objects
 * from ApplicationComponent and API bindings from four modules; DaggerIMSettingComponent
 * implements it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
    UserInfoModule.class,
    BlacklistsApiModule.class,
    VipApiModule.class,
    CommonApiModule.class
})

public interface IMSettingComponent {
    // Sole entry point: callers pass the activity after building the component.
    void injectMembers(IMSettingActivity infoActivity);
}
