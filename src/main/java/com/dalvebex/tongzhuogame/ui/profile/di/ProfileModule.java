package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the GroupListPresenter interface to GroupListPresenterImpl. The binding is scoped to PerActivity,
 * so one presenter instance is kept per activity component.
 */
@Module
public class ProfileModule {

    @PerActivity
    @Provides
    GroupListPresenter provideGroupListView(GroupListPresenterImpl presenter) {
        // The impl itself implements the presenter interface, so it is returned unchanged.
        return presenter;
    }
}
