package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.MemberAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.AdapterBinding;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.ControllerBinding;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.ListBinding;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RouterBinding;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.ViewBinding;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each contract interface to its one implementation. PerActivity on each method makes the
 * binding share the scoped instance rather than hand out a new one.
 */
@Module
class DiscussionGroupModule {

    @Provides
    @PerActivity
    AdapterBinding provideAdapterBinding(MemberAdapter adapter) {
        // The adapter is returned as is, so a cast of AdapterBinding back to MemberAdapter gives
        // the scoped adapter itself.
        return adapter;
    }

    @Provides
    @PerActivity
    ControllerBinding provideControllerBinding(DiscussionGroupDetailPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ViewBinding provideViewBinding(DiscussionGroupMemberPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RouterBinding provideRouterBinding(DiscussionRewardMemberPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ListBinding provideListBinding(SameVoterPresenter presenter) {
        return presenter;
    }
}
