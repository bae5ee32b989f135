/*
 * Binds six presenter interfaces to concrete presenters for the group-setting component. Each
 * @Provides method returns its argument unchanged, so the interface is just another view of the
 * concrete object. @PerActivity caches each result once per component.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberListPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupInfoEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupNameEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupSettingModule {

    /**
     * GroupAdminPresenter is served by GroupSettingPresenterImpl.
     */
    @PerActivity
    @Provides
    GroupAdminPresenter provideSettingPresenterContract(GroupSettingPresenterImpl presenter) {
        return presenter;
    }

    /**
     * GroupQuitPresenter is served by FamilyMemberListPresenter.
     */
    @PerActivity
    @Provides
    GroupQuitPresenter provideSettingView(FamilyMemberListPresenter presenter) {
        return presenter;
    }

    /**
     * GroupMemberPresenter is served by GroupInfoEditPresenter.
     */
    @PerActivity
    @Provides
    GroupMemberPresenter provideSettingPresenter(GroupInfoEditPresenter presenter) {
        return presenter;
    }

    /**
     * GroupRenamePresenter is served by GroupNameEditPresenter.
     */
    @PerActivity
    @Provides
    GroupRenamePresenter provideSettingAction(GroupNameEditPresenter presenter) {
        return presenter;
    }

    /**
     * GroupShortcutPresenter is served by SendToMembersPresenter.
     */
    @PerActivity
    @Provides
    GroupShortcutPresenter provideMemberAction(SendToMembersPresenter presenter) {
        return presenter;
    }


    /**
     * GroupSettingPresenter is served by GroupMembersPresenter.
     */
    @PerActivity
    @Provides
    GroupSettingPresenter provideMemberPresenter(GroupMembersPresenter presenter) {
        return presenter;
    }
}
