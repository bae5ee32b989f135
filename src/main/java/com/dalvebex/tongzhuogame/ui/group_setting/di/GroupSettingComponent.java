/*
 * Declares the group-setting dependency graph: an activity-scoped component that depends on
 * ApplicationComponent for shared objects and lists seven modules for APIs and presenter bindings.
 * It exposes six presenter interfaces and eleven inject methods for the group-setting activities,
 * fragments and two dialogs. DaggerGroupSettingComponent implements it, and its Builder is how
 * instances are made.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNoticeFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilySettingFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        GroupSettingModule.class,
        UserInfoModule.class,
        GroupModule.class,
        MultiMediaApiModule.class,
        CommonApiModule.class,
        VipApiModule.class,
        ChallengeApiModule.class
})
public interface GroupSettingComponent {

    // GroupSettingModule binds each getter's return type to one concrete presenter; for example,
    // getSettingAction yields the GroupNameEditPresenter via provideSettingAction.
    GroupAdminPresenter getMemberContract();

    GroupMemberPresenter getSettingView();

    GroupRenamePresenter getSettingAction();

    GroupQuitPresenter getSettingContract();

    GroupSettingPresenter getMemberPresenter();

    GroupShortcutPresenter getMemberAction();

    // Each inject method fills the injected fields of an instance created elsewhere, such as an
    // activity made by Android; call it before those fields are read.
    void injectGroupSettingActivity(GroupSettingActivity activity);
    void injectFamilyMemberActivity(FamilyMemberActivity activity);
    void injectGroupSettingFragment(GroupSettingFragment fragment);
    void injectGroupMembersFragment(GroupMembersFragment fragment);
    void injectEditGroupNameFragment(EditGroupNameFragment fragment);
    void injectSendToMembersFragment(SendToMembersFragment fragment);
    void injectFamilySettingFragment(FamilySettingFragment fragment);
    void injectEditGroupNoticeFragment(EditGroupNoticeFragment fragment);
    void injectFamilyMemberFragment(FamilyMemberFragment fragment);
    void injectRenameCardDialog(RenameCardDialog dialog);
    void injectFirstCoinDialog(FirstCoinDialog dialog);
}
