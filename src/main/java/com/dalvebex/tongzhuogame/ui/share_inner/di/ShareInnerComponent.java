/*
 * Declares what the sharing screens can ask for: ten inject methods that fill fields on already
 * created activities and fragments, and three getters for the friend, group and action contracts.
 * The component depends on ApplicationComponent, which its builder requires, and on the listed
 * modules for APIs, repositories and the presenter bindings.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicOutsideFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankFragment;
import com.dalvebex.tongzhuogame.ui.group_list.di.GroupListModule;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareWithConversationFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;

import dagger.Component;

/**
 * Under the PerActivity scope, the scoped bindings from ShareInnerModule are held once per
 * component instance. The ApplicationComponent dependency supplies the app-wide objects that the
 * modules do not provide.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
    ShareInnerModule.class,
    UserInfoModule.class,
    CommonApiModule.class,
    VipApiModule.class,
    GroupModule.class,
    ChallengeApiModule.class,
    GroupListModule.class
})
public interface ShareInnerComponent {

    // Each inject method fills the injectable fields of an object the caller already created.
    // Calling it before those fields are read is the caller's job.
    void inject(ShareInnerActivity activity);

    void inject(ShareRankActivity shareRankActivity);

    void inject(ShareInnerFragment fragment);

    void inject(ShareInnerFriendFragment fragment);

    void inject(ShareInnerGroupFragment fragment);

    void inject(ShareBottomActivity activity);

    void inject(ShareWithConversationFragment fragment);

    void inject(ShareRankFragment fragment);

    void inject(SharePicOutsideFragment fragment);

    void inject(ChatIMListFragment fragment);

    // These getters return the same scoped instance on every call for a given component. A new
    // component yields new presenters.
    FriendSharePresenterContract friendSharePresenter();

    GroupSharePresenterContract groupSharePresenter();

    ShareActionsContract shareActions();

}
