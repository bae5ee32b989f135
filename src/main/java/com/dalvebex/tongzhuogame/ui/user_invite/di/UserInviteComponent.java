/*
 * Per-activity Dagger component for the invite screen. It draws on the user-info, common-API and
 * VIP modules plus the application component, and it can inject the invite activity and its tips
 * dialog.
 */
package com.dalvebex.tongzhuogame.ui.user_invite.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialog;
import com.dalvebex.tongzhuogame.ui.user_invite.UserInviteActivity;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                UserInfoModule.class, CommonApiModule.class, VipApiModule.class
        },
        dependencies = ApplicationComponent.class)
public interface UserInviteComponent {
    void inject(UserInviteTipsDialog dialog);

    void inject(UserInviteActivity userInviteActivity);
}
