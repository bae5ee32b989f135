/*
 * Declares the per-activity dependency graph for the discussion group detail screen. It names its
 * modules and the ApplicationComponent it depends on, offers inject methods for an Activity and
 * seven fragments or dialogs, and exposes presenters through their contract interfaces. The
 * generated component implements these methods with members injectors and DoubleCheck-scoped
 * providers.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardDialog;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;

import dagger.Component;

@PerActivity
@Component(modules = {DiscussionGroupModule.class,
        DiscussionGroupApiModule.class,
        CommonApiModule.class,
        UserInfoModule.class,
        CommonApiModule.class,
        BlacklistsApiModule.class,
        VipApiModule.class}, dependencies = ApplicationComponent.class)
public interface DiscussionGroupComponent {

    // Fills the Activity's fields in place, and each inject method below does the same for its own
    // screen type.
    void injectActivity(DiscussionGroupDetailActivity activity);

    void injectGroupDetailFragment(DiscussionGroupDetailFragment fragment);

    void injectDetailFragment(DiscussionDetailFragment fragment);

    void injectMemberFragment(DiscussionGroupMemberFragment fragment);

    void injectRewardDialog(DiscussionRewardDialog dialog);

    void injectSameVoterFragment(SameVoterFragment fragment);

    void injectRewardMemberFragment(DiscussionRewardMemberFragment fragment);

    void injectAuthDialog(AuthDialogFragment fragment);

    // Each accessor returns a presenter scoped to this component, so repeated calls on one
    // instance return the same object.
    GroupPresenter controller();

    // Backed by SameVoterPresenter through the module's list binding.
    BlacklistPresenter list();

    // Backed by the scoped DiscussionDetailPresenterImpl.
    DiscussionPresenter adapter();

    RewardPresenter router();

    MemberPresenter view();
}
