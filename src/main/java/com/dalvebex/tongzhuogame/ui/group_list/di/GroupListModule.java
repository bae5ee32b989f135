package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListMvpPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupListModule {

    @PerActivity
    @Provides
    GroupListMvpPresenter provideGroupListPresenter(GroupListPresenter groupListPresenter) {
        return groupListPresenter;
    }
}
