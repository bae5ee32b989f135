/*
 * Shows another user's profile on top of ProfileFragment and switches between two button modes
 * depending on what the presenter reports. setProfileVisible routes to readArguments, which
 * enables chat and hides the no-friend buttons, or to initAlbumList, which disables chat and shows
 * those buttons. isFollowed and isChatEnabled are updated from user info, follow events and these
 * modes, then forwarded to profile settings by onEditProfile. EventBus subscribers reload gifts,
 * status or remark text when an event carries the uid being shown.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.NewFriendsEvent;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.NeedFinishedEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.profile.model.FriendStatus;
import com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherProfileFragment extends ProfileFragment {

    @BindView(R.id.mChallengeBtn)
    ImageView mChallengeBtn;

    @BindView(R.id.mNoFriendStateTv)
    ImageView mNoFriendStateTv;
    @BindView(R.id.mNoFriendGreetTv)
    ImageView mNoFriendGreetTv;

    @BindView(R.id.mQinmiRelation)
    View mQinmiRelation;
    @BindView(R.id.mFriendLayout)
    View mFriendImpression;

    @BindView(R.id.mBanTips)
    ViewStub mBanTips;

    /**
     * Set in showUserInfo, cleared by a cancelled FollowChangeEvent, and passed to the presenter
     * and to profile settings.
     */
    boolean isFollowed;
    /**
     * True in the readArguments mode and false in the initAlbumList mode; it is read only by
     * onEditProfile.
     */
    boolean isChatEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_profile;
    }

    @Override
    public void showProfileEmpty() {
        // With no profile data, loading is stopped and the screen falls back to the chat-enabled
        // mode.
        stopProgress(true);
        readArguments();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mEditIV.setImageResource(R.drawable.ic_live_more);

        // The group is requested once, when views are bound, while the user itself is reloaded on
        // every onResume.
        presenter.loadProfileGroup(uid);
        bgLayout.setOnClickListener(vv -> onBgClick());

        // userInfo is read when the view is clicked, not when the listener is bound, so the dialog
        // gets whichever user was loaded last.
        mFriendImpression.setOnClickListener(v -> ProfileImpressionSendDialog
                .newInstance(userInfo.uid(), userInfo.username())
                .show(getChildFragmentManager(), "ProfileImpressionSendDialog"));
    }

    @Override
    public void showUserInfo(UserInfoModel userInfo) {
        super.showUserInfo(userInfo);
        // The Friend check uses the field this.userInfo, while is_follower comes from the
        // parameter; a null is_follower counts as not followed.
        isFollowed = (this.userInfo instanceof Friend) || (userInfo.is_follower() != null && userInfo.is_follower());
        // The cast requires every model passed here to also implement ExtraVariable; any other
        // model throws ClassCastException.
        ExtraVariable extraVariable = (ExtraVariable) userInfo;
        // A ViewStub loses its parent once inflated, so the parent check keeps repeated
        // showUserInfo calls (one per onResume reload) from inflating the ban tips twice.
        if (extraVariable.is_ban() && mBanTips.getParent() != null) {
            View inflate = mBanTips.inflate();
            // Cancelled accounts get the logout warning text; other banned accounts keep the
            // layout's own text.
            if (extraVariable.is_cancel()) {
                ((TextView) inflate.findViewById(R.id.mTvContent)).setText(getString(R.string.logout_account_warning_text));
            }
        }
    }

    @Override
    protected void onEditProfile() {
        // The click does nothing until a user has been loaded.
        if (userInfo != null) {
            // isChatEnabled fills the navigator's isFollowings parameter.
            controller.openProfileSetting(userInfo.username(), uid, isFollowed, isChatEnabled, channel);
        }
    }

    /**
     * Chat-enabled mode; it is public because ProfileActivity.hadFollowing calls it.
     */
    public void readArguments() {
        isChatEnabled = true;
        mNoFriendStateTv.setVisibility(View.GONE);
        mNoFriendGreetTv.setVisibility(View.GONE);

        addClickListener(mChallengeBtn, v -> {
            // When opened from the game channel, the finish events are posted before the
            // conversation is started.
            getSourceTag();
            Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(uid), userInfo.username(),
                    userInfo.avatar_url(), 0, false, null, -1, channel, beginFrom, false);
            // With CLEAR_TOP, an existing conversation activity in the task is brought forward and
            // everything above it is cleared, rather than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    /**
     * Does something only when channel equals "game"; it posts NeedFinishedEvent and then
     * StateHolder(2), in that order.
     */
    private void getSourceTag() {
        if (TextUtils.equals(channel, "game")) {
            eventBus.post(new NeedFinishedEvent());
            eventBus.post(new StateHolder(2));
        }
    }

    /**
     * No-chat mode, used when setProfileVisible reports false.
     */
    private void initAlbumList() {
        isChatEnabled = false;
        mNoFriendStateTv.setVisibility(View.VISIBLE);
        mNoFriendGreetTv.setVisibility(View.VISIBLE);

        // Both buttons run their action only if AccountRestrictions allows the signed-in account,
        // using AppLike.selfInfo().
        addClickListener(mNoFriendStateTv, v -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            showProgress();
            // An empty channel is sent as null.
            presenter.sendDanmu(userInfo.uid(), TextUtils.isEmpty(channel) ? null : channel, userInfo.username(), isFollowed);
        }));

        addClickListener(mNoFriendGreetTv, v -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            // The conversation is opened directly only when IMConversationMessagesActivity already
            // reports this uid; for example, if it reports "42" while profile 42 is shown, the
            // intent starts, but for profile 7, or an empty id, the presenter's loadProfileJoin is
            // called instead.
            if (TextUtils.isEmpty(IMConversationMessagesActivity.getUid())
                    || !TextUtils.equals(String.valueOf(uid), IMConversationMessagesActivity.getUid())) {
                presenter.loadProfileJoin(uid);
            } else {
                Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(uid), userInfo.username(),
                        userInfo.avatar_url(), 0, false, null, -1, channel, beginFrom, false);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }));

    }

    @Override
    protected void bindExtraInfo(UserInfoModel of) {
        // The remark comes from the field userInfo and the nickname from the parameter. With no
        // remark, the nickname fills the remark view and the username row is hidden; with a
        // remark, the remark is the main text and the nickname moves to the username row.
        if (TextUtils.isEmpty(((UserExtraModel) userInfo).remark())) {
            username.setVisibility(View.GONE);
            remark.setText(of.username());
        } else {
            username.setVisibility(View.VISIBLE);
            remark.setText(((UserExtraModel) userInfo).remark());
            username.setText(getString(R.string.my_info_nickname, of.username()));
        }
    }

    @Override
    public void setProfileFollowed(boolean isFollowed) {
        // The per-minute greet limit is checked only when isFollowed is true; otherwise the
        // conversation always opens.
        if (isFollowed && !RateLimitUtils.canGreet()) {
            openFeedDetail(R.string.limit_greet_minute_tip);
        } else {
            getSourceTag();
            Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(uid), userInfo.username(),
                    userInfo.avatar_url(), 4, isFollowed, null, -1, channel, beginFrom, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showProfileRelation(UserRelationStatus status) {
        // The entry becomes visible once a status arrives, and its click handler uses the status
        // object passed in this call.
        mQinmiRelation.setVisibility(View.VISIBLE);
        addClickListener(mQinmiRelation, v -> {
            AppLike.getTrackManager().trackEvent("profile_relation_click");
            // An existing relationship or a sent letter opens the dialog; otherwise the affinity
            // web page for this uid opens.
            if (status.has_relationship() || status.has_send_letter()) {
                UserRelationDialog.newInstance(uid, userInfo.username(), userInfo.avatar_url(), status)
                        .show(getChildFragmentManager(), "UserRelationDialog");
            } else {
                startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.affinityUrl(), uid));
            }
        });
    }

    @Override
    public void setProfileVisible(Boolean visible) {
        // visible is unboxed, so callers must pass a non-null value.
        if (visible) {
            readArguments();
        } else {
            initAlbumList();
        }
    }

    @Override
    public void hideGiftLoading() {
        stopProgress(false);
    }

    /**
     * Uses getFragmentManager, the host's manager, rather than the child manager used by the other
     * dialogs here.
     */
    private void openFeedDetail(int resId) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(resId)
                .show(getFragmentManager());
    }

    @Override
    public void hideFeedLoading() {
        // Reaching the feed limit shows the day-limit tip, unlike the per-minute tip in
        // setProfileFollowed.
        openFeedDetail(R.string.limit_greet_day_tip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendStatusUpdate(FriendStatus friendStatus) {
        if (friendStatus.isNeedRefresh()) {
            presenter.loadProfileGifts(uid);
        }
    }

    /**
     * Without a threadMode, greenrobot EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onRelationUpdateEvent(UserIdHolder userIdHolder) {
        if (userIdHolder.getUserId() == uid) {
            presenter.loadProfileStatus(uid);
        }
    }

    @Subscribe
    public void onRelationEvent(FollowChangeEvent followChangeEvent) {
        // The event's user is not checked, so any cancellation clears the flag.
        if (followChangeEvent.isCancelled())
            isFollowed = false;
    }

    @Subscribe
    public void onNewFriend(NewFriendsEvent newFriendsEvent) {
        // Gifts are reloaded only when the new friend is the user shown here.
        if (newFriendsEvent.getUid() == uid) {
            presenter.loadProfileGifts(uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkEvent(UpdateRemarkEvent event) {
        if (event.getUserId() == uid) {
            // A non-empty name becomes the remark and the nickname row is shown; an empty name
            // reverts to showing only the nickname, the same layout bindExtraInfo produces.
            if (!TextUtils.isEmpty(event.getUserName())) {
                remark.setText(event.getUserName());
                username.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    username.setText(getString(R.string.my_info_nickname, userInfo.username()));
                }
            } else {
                if (userInfo != null) {
                    remark.setText(userInfo.username());
                }
                username.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the profile after returning from screens such as
        // profile settings.
        presenter.loadProfileUser(uid);
    }

    private void onBgClick() {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createPlain(R.string.profile_dress_my_profile))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(which -> {
                    // Index 0 is the dress item; index 1 (cancel) does nothing beyond closing the
                    // menu.
                    if (which == 0) {
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.dressUrl()));
                        AppLike.getTrackManager().trackEvent("click_dress_in_other_profile", StatisticJsonBuilder.uidJson(uid));
                    }
                }).show();
    }
}
