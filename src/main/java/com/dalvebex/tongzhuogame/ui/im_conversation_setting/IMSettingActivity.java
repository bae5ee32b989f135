/*
 * Shows and changes the settings of one chat, identified by a conversation id that arrives in the
 * launching intent and is either a group or a single user whose id parses as a long. The
 * mute/block switch calls the blacklist API and the IM repo, and the pin switch writes to the IM
 * repo. Requests run on an io thread and deliver results on the main thread, and every tracked
 * subscription goes into one composite that onDestroy disposes. onCreate reads the extras, hides
 * the user-only rows for groups and loads the pin state, while onResume reloads the block state
 * and, for single chats, the profile, whose type decides which relationship-removal buttons
 * appear. Cancelling a follow or removing a follower also deletes the friendship when one exists,
 * and blocking triggers those removals itself.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.view.click.ClickUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.di.DaggerIMSettingComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.utils.ConversationUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class IMSettingActivity extends BaseTZActivity {

    @Inject
    ImConversationApi imRepo;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    BlacklistsApi blacklistsApi;
    @Inject
    CommonApi commonApi;
    @Inject
    FollowRepo followRepo;
    @Inject
    FriendRepo friendRepo;
    @Inject
    UserRepo userRepo;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mTVRemark)
    TextView mTVRemark;
    @BindView(R.id.mAddBlackList)
    SwitchButton mAddBlackList;
    @BindView(R.id.mTop1)
    SwitchButton mTop1;
    @BindView(R.id.mCancelFollowing)
    TextView mCancelFollowing;
    @BindView(R.id.mRemoveFollower)
    TextView mRemoveFollower;
    @BindView(R.id.mUserInfoRl)
    View mUserInfoRl;
    @BindView(R.id.set_remark)
    View mRemark;
    @BindView(R.id.clear_messages)
    View mClearMessages;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.report)
    View mReport;

    /**
     * Block state for a single chat, taken from the server in refreshBlockState and updated by
     * setBlockedState once a block or unblock call succeeds.
     */
    private boolean blocked;
    /**
     * Null until loadUserInfo delivers a profile, which happens only for single chats; the remove
     * options, the remark button and several tracking calls read it.
     */
    private UserInfoModel userInfo;
    /**
     * Read from the mConversationId extra and passed to Long.parseLong by most requests, group
     * mute calls included, so it must be numeric.
     */
    String conversationId;
    String toName;

    /**
     * Created lazily by addSubscription and set back to null by unsubscribeAll, so it is null
     * before the first request and after onDestroy.
     */
    private CompositeSubscription subscriptions = null;

    /**
     * The extra keys written here must match the ones onCreate reads; tagName is stored under
     * mToName.
     */
    public static Intent getInstanse(Context context, String conversationId, String tagName) {
        Intent intent = new Intent(context, IMSettingActivity.class);
        intent.putExtra("mConversationId", conversationId);
        intent.putExtra("mToName", tagName);
        return intent;
    }

    /**
     * Fires only on a real toggle; code that only shows loaded state uses setCheckedNoEvent, so
     * loading does not send a block or unblock request.
     */
    @OnCheckedChanged(R.id.mAddBlackList)
    public void onBackListCheck(boolean isChecked) {
        if (isChecked) {
            addMessageBlock();
        } else {
            cancelMessageBlock();
        }
    }

    /**
     * Turning the switch on writes a pin time and turning it off clears it; loadTopState later
     * reads any time above zero as pinned.
     */
    @OnCheckedChanged(R.id.mTop1)
    public void onTopCheck(boolean isChecked) {
        if (isChecked) {
            imRepo.setTopTime(conversationId, false);
        } else {
            imRepo.clearTopTime(conversationId, false);
        }
    }


    @OnClick(R.id.mUserInfoRl)
    public void skipToUserInfo() {
        // Reachable only in single chats because onCreate hides this row for groups; the
        // conversation id is used as the user id.
        startActivity(ProfileActivity.newInstance(this, Long.parseLong(conversationId), "chat", "chat"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_im_setting);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        conversationId = intent.getStringExtra("mConversationId");
        toName = intent.getStringExtra("mToName");

        mTitleBar.setLeftButtonClickListener(view -> finish());

        if (conversationId == null) {
            finish();
        }

        // Group chats keep only the mute and pin switches: profile, remark, clear and report rows
        // are hidden and the switch label becomes the group mute text.
        if (ConversationUtils.isGroup(conversationId)) {
            mUserInfoRl.setVisibility(View.GONE);
            mRemark.setVisibility(View.GONE);
            mClearMessages.setVisibility(View.GONE);
            mReport.setVisibility(View.GONE);
            mTipsTv.setText(R.string.im_group_mute_label);
        }

        // Pin state is loaded once, whereas the block state and the profile reload on every
        // onResume.
        loadTopState();
    }

    @Override
    protected void injectDependencies() {
        DaggerIMSettingComponent.builder().applicationComponent(getAppComponent()).build().injectMembers(this);
    }

    /**
     * For groups, removes the id from the server mute list, then from the app-wide mute set, and
     * shows a toast. For single chats, deletes the notification block, unblocks in the IM layer
     * inside doOnNext on the io thread, then updates the switch and posts the event on the main
     * thread. Errors are ignored, so after a failed call the switch keeps the position the user
     * toggled it to.
     */
    private void cancelMessageBlock() {
        if (ConversationUtils.isGroup(conversationId)) {
            addSubscription(blacklistsApi.removeMuteIds(Long.parseLong(conversationId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        AppLike.getInstance().removeMuteId(conversationId);
                        ToastUtils.showSuccessToast(R.string.im_single_chat_mute_close);
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            addSubscription(blacklistsApi
                    .deleteUserMsgNotificationBlock(Long.parseLong(conversationId))
                    .doOnNext(blockUserResult -> imRepo.unblockUser(conversationId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(blockUserResult -> {
                        setBlockedState(false);
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Disposes every pending request and clears the field, so a later addSubscription starts a
     * fresh composite.
     */
    private void unsubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * Hides the button at once, before the request completes. isAutoBlock is true when the call
     * comes from blocking, which has already sent a block message, so no cancel_following message
     * is sent then.
     */
    private void cancelFollowing(boolean isAutoBlock) {
        mCancelFollowing.setVisibility(View.GONE);
        addSubscription(followRepo.deleteFollowing(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aBoolean -> {
                    deleteFriendIfFriends();
                    if (!isAutoBlock) {
                        imRepo.sendRelationshipEnd(conversationId, "cancel_following");
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Uses userInfo.uid() rather than the conversation id, so userInfo must be loaded; the buttons
     * that lead here appear only after loadUserInfo has set it.
     */
    private void removeFollower(boolean isAutoBlock) {
        mRemoveFollower.setVisibility(View.GONE);
        addSubscription(followRepo.deleteFollower(userInfo.uid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aBoolean -> {
                    deleteFriendIfFriends();
                    if (!isAutoBlock) {
                        imRepo.sendRelationshipEnd(conversationId, "remove_follower");
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    // 删除好友
    private void deleteFriendIfFriends() {
        // Asks for the friendship first and deletes the friend only when the check emits true; the
        // delete result is discarded and errors are ignored.
        addSubscription(friendRepo.checkFriendship(Long.parseLong(conversationId))
                .flatMap(is -> {
                    if (is) {
                        return friendRepo.deleteFriend(Long.parseLong(conversationId));
                    } else {
                        return null;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aBoolean -> {
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * For groups, adds the id to the server mute list and to the app mute set. For single chats,
     * once the server block succeeds, the IM layer blocks the user, sends a block message and
     * inserts a local notice on the io thread. Then, on the main thread, it removes whichever
     * follow relationship is shown on screen.
     */
    private void addMessageBlock() {
        if (ConversationUtils.isGroup(conversationId)) {
            addSubscription(blacklistsApi.addMuteIds(Long.parseLong(conversationId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        AppLike.getInstance().addMuteId(conversationId);
                        ToastUtils.showSuccessToast(R.string.im_single_chat_mute_open);
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            addSubscription(blacklistsApi
                    .blockUserMsgNotification(Long.parseLong(conversationId))
                    .doOnNext(blockUserResult -> {
                        imRepo.blockUser(conversationId);
                        imRepo.sendRelationshipEnd(conversationId, "block");
                        imRepo.addUnreadNoticeMessage(conversationId, getApplicationContext().getResources().getString(R.string.add_to_black_list_tips));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(blockUserResult -> {

                        // A visible remove button means the user follows us. When the button
                        // carries the remove-all label the user is a Friend, so our own follow is
                        // cancelled as well.
                        if (mRemoveFollower.getVisibility() == View.VISIBLE) {
                            removeFollower(true);
                            if (TextUtils.equals(mRemoveFollower.getText(), getString(R.string.add_friend_remove_all))) {
                                cancelFollowing(true);
                            }
                        }

                        // cancelFollowing hides this button synchronously. If the branch above
                        // already called it, this check sees GONE and the follow is not cancelled
                        // a second time.
                        if (mCancelFollowing.getVisibility() == View.VISIBLE) {
                            cancelFollowing(true);
                            AppLike.getTrackManager().trackEvent("unfollow",
                                    StatisticJsonBuilder.optionalUidReferJson(userInfo.uid(), "im"));
                        }

                        setBlockedState(true);

                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Updates the field and the switch without firing onBackListCheck, and posts a
     * UserSettingEvent carrying the id and the new state. The warning toast is shown only for
     * group ids.
     */
    private void setBlockedState(boolean isBlocked) {
        blocked = isBlocked;
        mAddBlackList.setCheckedNoEvent(blocked);
        eventBus.post(new UserSettingEvent(conversationId, blocked));
        if (ConversationUtils.isGroup(conversationId)) {
            ToastUtils.showWarningToast(isBlocked ? R.string.setting_not_receive_msg : R.string.setting_receive_msg);
        }
    }

    /**
     * Shows the cancel-following button only when we follow the user. It is reached only for users
     * who are neither a Friend nor a follower.
     */
    private void restoreBigTopNotify() {
        addSubscription(followRepo.checkFollowing(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::showFollowingState, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The dialog's confirm button cancels the follow with isAutoBlock false, which sends a
     * cancel_following message, and tracks an unfollow event.
     */
    private void showFollowingState(boolean isFollowing) {
        if (isFollowing) {
            mCancelFollowing.setVisibility(View.VISIBLE);
            ClickUtils.setClickListener(mCancelFollowing, (aVoid -> new TipsFragment
                    .Builder(IMSettingActivity.this)
                    .setMessage(getString(R.string.profile_setting_cancel_following_tag, userInfo.username()))
                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                    .setConfirmTextRes(R.string.text_sure)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(fragmentView -> {
                        cancelFollowing(false);
                        AppLike.getTrackManager().trackEvent("unfollow",
                                StatisticJsonBuilder.optionalUidReferJson(userInfo.uid(), "im"));
                    })
                    .show(getSupportFragmentManager())));
        } else {
            mCancelFollowing.setVisibility(View.GONE);
        }
    }

    /**
     * Groups read the app's local mute set without any request. Single chats fetch the user
     * setting, and when either side has blocked the other, any follow we hold is cancelled.
     */
    private void refreshBlockState() {
        if (ConversationUtils.isGroup(conversationId)) {
            mAddBlackList.setCheckedNoEvent(AppLike.getInstance().isMuteId(conversationId));
        } else {
            addSubscription(selfInfoApi
                    .getUserSetting(Long.parseLong(conversationId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userSetting -> {
                        blocked = userSetting.has_block();
                        mAddBlackList.setCheckedNoEvent(blocked);
                        if (userSetting.has_been_blocked() || userSetting.has_block()) {
                            unfollowIfFollowing();
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * The BooleanPassThroughFunc filter drops false results, so cancelFollowing runs only when
     * checkFollowing emits true. It passes false, so a cancel_following message is sent.
     */
    private void unfollowIfFollowing() {
        addSubscription(followRepo.checkFollowing(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(BooleanPassThroughFunc.INSTANCE)
                .subscribe(s -> cancelFollowing(false), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Example: a stored top time of 0 leaves the switch off, and any positive time turns it on
     * without an event.
     */
    private void loadTopState() {
        addSubscription(imRepo
                .getTopTime(conversationId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    if (aLong > 0L) {
                        mTop1.setCheckedNoEvent(true);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBlockState();
        // The profile lookup needs a user id, so it is skipped for groups.
        if (!ConversationUtils.isGroup(conversationId)) {
            loadUserInfo();
        }
    }

    /**
     * Errors go to NetErrorProcessor, unlike the other requests in this class, which use
     * IgnoreErrorProcessor.
     */
    private void loadUserInfo() {
        addSubscription(userRepo
                .refreshUserInfo(Long.parseLong(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    userInfo = model;
                    mAvatar.setImageURI(Uri.parse(ImageUtils.get120Url(model.avatar_url())));

                    // A non-empty remark becomes the main name with the nickname shown under it.
                    // Otherwise the username is the main name and the nickname row is hidden.
                    // Example: remark "A" with username "B" shows A, and under it the nickname
                    // string built from B.
                    if (model instanceof UserExtraModel &&
                            !TextUtils.isEmpty(((UserExtraModel) model).remark())) {
                        UserExtraModel extraModel = (UserExtraModel) model;
                        mTVRemark.setText(extraModel.remark());
                        mUserNameTV.setVisibility(View.VISIBLE);
                        mUserNameTV.setText(getString(R.string.my_info_nickname, model.username()));
                    } else {
                        mTVRemark.setText(model.username());
                        mUserNameTV.setVisibility(View.GONE);
                    }
                    mNumberTV.setText(getString(R.string.my_info_number, model.id()));
                    // Runs only after userInfo has been assigned, because the options read it.
                    showRemoveOptions();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * For a Friend, the button gets the remove-all label and both removes the follower and cancels
     * our follow. For a follower only, it just removes the follower. Otherwise checkFollowing
     * decides whether the cancel-following button appears instead. The Friend check comes first.
     */
    private void showRemoveOptions() {
        if (userInfo instanceof Friend) {
            mRemoveFollower.setVisibility(View.VISIBLE);
            mRemoveFollower.setText(R.string.add_friend_remove_all);
            ClickUtils.setClickListener(mRemoveFollower, (aVoid -> new TipsFragment
                    .Builder(IMSettingActivity.this)
                    .setMessage(getString(R.string.profile_setting_remove_all_content))
                    .setConfirmTextRes(R.string.text_sure)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(fragmentView -> {
                        removeFollower(false);
                        cancelFollowing(false);
                        AppLike.getTrackManager().trackEvent("delete_friend_and_fans",
                                StatisticJsonBuilder.optionalUidReferJson(userInfo.uid(), "im"));
                    })
                    .show(getSupportFragmentManager())));
        } else if (userInfo.is_follower()) {
            mRemoveFollower.setVisibility(View.VISIBLE);
            ClickUtils.setClickListener(mRemoveFollower, (aVoid -> new TipsFragment
                    .Builder(IMSettingActivity.this)
                    .setMessage(getString(R.string.profile_setting_remove_follower_tag, userInfo.username()))
                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                    .setConfirmTextRes(R.string.text_sure)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(fragmentView -> {
                        removeFollower(false);
                        AppLike.getTrackManager().trackEvent("remove_follower",
                                StatisticJsonBuilder.optionalUidReferJson(userInfo.uid(), "im"));
                    })
                    .show(getSupportFragmentManager())));
        } else {
            restoreBigTopNotify();
        }
    }

    /**
     * Applies only to events for this chat's user id. An empty name means the remark was cleared,
     * so the username returns to the main line; if the profile has not loaded yet, only the
     * visibility changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkEvent(UpdateRemarkEvent remarkEvent) {
        if (remarkEvent.getUserId() == Long.parseLong(conversationId)) {
            if (!TextUtils.isEmpty(remarkEvent.getUserName())) {
                mTVRemark.setText(remarkEvent.getUserName());
                mUserNameTV.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    mUserNameTV.setText(getString(R.string.my_info_nickname, userInfo.username()));
                }
            } else {
                if (userInfo != null) {
                    mTVRemark.setText(userInfo.username());
                }
                mUserNameTV.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.set_remark)
    public void setRemarkClick() {
        // Does nothing until the profile has loaded.
        if (userInfo != null) {
            startActivity(ProfileSettingActivity.getInstanse(getApplicationContext(),
                    null, userInfo.uid(), false, false, null, true));
        }
    }

    @OnClick(R.id.set_im_skin)
    public void skipToImSkin() {
        startActivity(DynamicActActivity.newDecorationIntent(getApplicationContext(),
                WebUrls.imChatEffectUrl()));
    }

    @Override
    protected void onDestroy() {
        // Cancels the tracked requests before the base teardown, so their callbacks no longer
        // reach this activity's views.
        unsubscribeAll();
        super.onDestroy();
    }

    /**
     * A new composite is made when the old one is null or disposed, because adding to an
     * unsubscribed CompositeSubscription unsubscribes the new subscription at once.
     */
    private void addSubscription(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @OnClick(R.id.report)
    public void report() {
        startActivity(ReportUserActivity.getInstanse(getApplicationContext(), Long.parseLong(conversationId)));
    }

    @OnClick(R.id.clear_messages)
    public void clearMessages() {
        new TipsFragment
                .Builder(IMSettingActivity.this)
                .setMessage(getString(R.string.im_setting_confirm_clear_messages))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.im_setting_clear))
                .setRightListener(view -> {
                    // This request is not added to subscriptions; observeOn moves only the success
                    // toast onto the main thread.
                    imRepo.clearMessages(conversationId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isExist -> {
                                ToastUtils.showSuccessToast(R.string.im_clear_message_success);
                            }, RxUtils.IgnoreErrorProcessor);
                })
                .show(getSupportFragmentManager());
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // Returns the injected bus to BaseTZActivity in place of a null default.
        return eventBus;
    }
}
