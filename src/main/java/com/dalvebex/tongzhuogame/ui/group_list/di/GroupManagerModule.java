/*
 * Exposes GroupManagerPresenter under the GroupManagerContract.Presenter interface with
 * PerActivity scope; the class is package-private, so only this package can instantiate it.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;

import dagger.Module;
import dagger.Provides;

@Module
class GroupManagerModule {
    @PerActivity
    @Provides
    GroupManagerContract.Presenter provideGroupManager(GroupManagerPresenter groupManagerPresenter) {
        return groupManagerPresenter;
    }
}
