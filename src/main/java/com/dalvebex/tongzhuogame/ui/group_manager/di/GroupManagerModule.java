package com.dalvebex.tongzhuogame.ui.group_manager.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_manager.contract.GroupManagerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupManagerModule {
    @Provides
    @PerActivity
    GroupManagerPresenter provideMemberPresenter(GroupManagerPresenterImpl presenter) {
        return presenter;
    }

}
