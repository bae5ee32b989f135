/*
 * Declares the activity-scoped Dagger graph for the feed publishing, friend mention, voice record
 * and live reward screens. Dagger generates an implementation that takes an ApplicationComponent
 * instance plus the listed modules. Each inject method fills the @Inject members of one screen
 * class, and each getter hands out a binding defined in FeedActivityModule or in the other
 * modules. All FeedActivityModule bindings are @PerActivity, so screens injected through the same
 * component instance share one object per bound interface.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddLocationFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedFrameListFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedNearbySelectFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedSearchLocationFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardsFragment;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;
import com.dalvebex.tongzhuogame.ui.feed.dialog.SuperFeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendFragment;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendActivity;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendBottomActivity;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectWithConversationFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardRecordFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerModule;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ShareInnerModule.class,
                FeedActivityModule.class,
                FeedApiModule.class,
                CommonApiModule.class,
                StatisticApiModule.class,
                MultiMediaApiModule.class,
                UserInfoModule.class,
                CommonApiModule.class,
                VipApiModule.class,
                GroupModule.class,
                ChallengeApiModule.class,
                AiApiModule.class
        }
)
public interface FeedActivityComponent {

    // Resolves through provideFeedTagPresenter to the ui.feed FeedPublishPresenter. That is not
    // the publish-package class of the same simple name that backs getFeedPublishView.
    FeedPublishPresenterContract getFeedTagPresenter();

    // Members injection uses the declared parameter type, so passing a subclass injects only the
    // fields declared on FeedAddTagFragment and its supertypes.
    void injectFeedAddTagFragment(FeedAddTagFragment fragment);

    void injectFeedFrameListFragment(FeedFrameListFragment fragment);

    void injectFeedNearbySelectFragment(FeedNearbySelectFragment fragment);

    void injectFeedPublishActivity(FeedPublishActivity activity);

    void injectFeedPublishFragment(FeedPublishFragment fragment);

    void injectFeedVoiceRecordActivity(FeedVoiceRecordActivity activity);

    void injectFeedVoiceRecordFragment(FeedVoiceRecordFragment fragment);

    void injectVoiceCardListFragment(VoiceCardListFragment fragment);

    void injectVoiceCardsFragment(VoiceCardsFragment fragment);

    void injectSuperFeedVoiceInputDialog(SuperFeedVoiceInputDialog dialog);

    void injectSelectFriendFragment(SelectFriendFragment fragment);

    void injectSelectWithConversationFragment(SelectWithConversationFragment fragment);

    void injectSelectFriendActivity(SelectFriendActivity activity);

    void injectSelectFriendBottomActivity(SelectFriendBottomActivity activity);

    void injectLiveRewardRecordFragment(LiveRewardRecordFragment liveRewardRecordFragment);

    void injectLiveRewardVoiceRecordActivity(LiveRewardVoiceRecordActivity activity);

    void injectFirstCoinDialog(FirstCoinDialog fragment);

    // No FeedActivityModule method provides this type, so its binding comes from one of the other
    // listed modules or from ApplicationComponent.
    FriendSharePresenterContract getShareDataSource();

    // Returns the scoped VoiceCardTagsPresenter instance that provideFeedNearbyPresenter exposes
    // under this interface.
    FeedNearbyPresenter getFeedNearbyPresenter();

    LiveRewardPresenter getLiveRewardPresenter();

    FeedVoicePresenter getFeedVoicePresenter();

    // Returns the FeedAddTagModel that provideFeedView binds, and repeated calls on one component
    // yield the same object.
    FeedView getFeedView();

    FeedPublishView getFeedPublishView();


    // Both inject overloads share one name, and Dagger picks the right members injector from the
    // parameter type.
    void inject(FeedAddLocationFragment fragment);

    void inject(FeedSearchLocationFragment fragment);
}
