/*
 * Exposes the concrete GroupListPresenterImpl under the GroupListPresenter interface, scoped
 * PerActivity so one component yields a single presenter.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupListModule {

    @PerActivity
    @Provides
    GroupListPresenter provideGroupListPresenter(GroupListPresenterImpl groupListPresenter) {
        return groupListPresenter;
    }
}
