/*
 * Declares the per-activity Dagger component for the group manager screen. It is built from four
 * modules on top of ApplicationComponent, which supplies the app-wide objects. It injects the
 * activity and the member management fragment and exposes the presenter. The PerActivity scope
 * lets scoped bindings such as the presenter be shared within one component instance.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupMemberManagerFragment;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;

import dagger.Component;

@PerActivity
@Component(modules = {
        GroupManagerModule.class,
        UserInfoModule.class,
        GroupModule.class,
        VipApiModule.class
}, dependencies = ApplicationComponent.class)
public interface GroupManagerComponent {

    void injectActivity(GroupManagerActivity activity);

    void injectFragment(GroupMemberManagerFragment fragment);

    GroupManagerContract.Presenter presenter();
}
