/*
 * Dagger module that binds the GroupRankPresenter interface to GroupRankPresenterImpl by returning
 * the injected impl unchanged. Its PerActivity scope makes the component keep one presenter.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupRankModule {

    @PerActivity
    @Provides
    GroupRankPresenter providePresenter(GroupRankPresenterImpl impl) {
        return impl;
    }
}
