package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the GroupListView interface to GroupListPresenter. The binding is scoped to PerActivity,
 * so one view instance is kept per activity component.
 */
@Module
public class ProfileModule {

    @PerActivity
    @Provides
    GroupListView provideGroupListView(GroupListPresenter presenter) {
        // The presenter itself implements the view interface, so it is returned unchanged.
        return presenter;
    }
}
