/*
 * Binds three presenter implementations to the interface types the screens ask for, returning each
 * argument unchanged.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupIntroductionModule {

    @PerActivity
    @Provides
    GroupIntroductionPresenterApi providePrimaryGroupPresenterView(GroupIntroductionPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    EditGroupApplicationPresenterApi provideSecondaryGroupPresenterView(EditGroupApplicationPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    GroupSettingPresenter provideGroupSettingView(GroupMembersPresenter presenter) {
        return presenter;
    }
}
