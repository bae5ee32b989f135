/*
 * Binds each presenter contract interface to one concrete presenter by returning the argument
 * unchanged. Because the methods are @PerActivity, the component caches each interface instance
 * for its own lifetime.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Package-private and stateless, which lets the generated builder default it with new
 * DiscussionGroupModule().
 */
@Module
class DiscussionGroupModule {

    @Provides
    @PerActivity
    DiscussionPresenter provideAdapterBinding(DiscussionDetailPresenterImpl adapter) {
        // The adapter is returned as is, so a cast of DiscussionPresenter back to DiscussionDetailPresenterImpl gives
        // the scoped adapter itself.
        return adapter;
    }

    /**
     * GroupPresenter is served by DiscussionGroupDetailPresenter. The component passes the scoped
     * presenter, so both types resolve to one object.
     */
    @Provides
    @PerActivity
    GroupPresenter provideControllerBinding(DiscussionGroupDetailPresenter presenter) {
        return presenter;
    }

    /**
     * MemberPresenter is served by the member presenter and returned unchanged.
     */
    @Provides
    @PerActivity
    MemberPresenter provideViewBinding(DiscussionGroupMemberPresenter presenter) {
        return presenter;
    }

    /**
     * RewardPresenter is served by the reward member presenter.
     */
    @Provides
    @PerActivity
    RewardPresenter provideRouterBinding(DiscussionRewardMemberPresenter presenter) {
        return presenter;
    }

    /**
     * BlacklistPresenter is fed from SameVoterPresenter, and the component wires it through
     * DetailPresenterFactory.
     */
    @Provides
    @PerActivity
    BlacklistPresenter provideListBinding(SameVoterPresenter presenter) {
        return presenter;
    }
}
