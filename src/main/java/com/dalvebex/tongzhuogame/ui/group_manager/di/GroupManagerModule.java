/*
 * Binds GroupManagerContract.Presenter to GroupManagerPresenter by returning the injected
 * presenter unchanged. The PerActivity scope keeps one presenter per component.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;

import dagger.Module;
import dagger.Provides;

@Module
class GroupManagerModule {
    @Provides
    @PerActivity
    GroupManagerContract.Presenter provideMemberPresenter(GroupManagerPresenter presenter) {
        return presenter;
    }

}
