/*
 * Shows a bottom-anchored card with another user's profile, used from live rooms, game screens and
 * video playback. The factory methods pack the arguments into a Bundle, and onCreate unpacks them.
 * injectComponent fills the injected APIs, and bindViews sets visibility for the self, report and
 * streamer cases, then starts several independent network loads. Each result is dropped once the
 * fragment is detached; otherwise it is bound to the views. bindUserInfo stores the shared
 * userInfo field that the other bind helpers and the follow flow read, and it starts the location
 * load, so the distance is always drawn after userInfo exists. Mention, gift and voice actions go
 * to host-supplied listeners, while follow, report, kick and block are handled here.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Arguments are read only in onCreate, so instances have to come from newInstance or the static
 * show helpers; a bare constructor leaves getArguments null.
 */
public class UserInfoCarFragment extends BaseDialogFragment {

    /**
     * Injected fields are filled in injectComponent by whichever dependency component matches the
     * host activity; for a host that matches no branch they are not assigned.
     */
    @Inject
    RegionRepository regionRepository;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    BlacklistsApi blacklistsApi;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    EventBus eventBus;

    /**
     * Assigned in bindUserInfo; bindDistance is reached only through loadLocation, which
     * bindUserInfo starts after this assignment.
     */
    UserInfoModel userInfo;
    /**
     * Resolved in onAttach and cleared in onDetach; the mention and gift taps do nothing while it
     * is null.
     */
    private UserCardListener listener;

    /**
     * Implemented by the host activity or parent fragment; each callback is followed by closing
     * the card.
     */
    public interface UserCardListener {
        void onAtUser(long uid, String userName);

        void onSendGift(long uid, String avatarUrl, String name);
    }

    @BindView(R.id.mInformTV)
    TextView mInformTV;
    @BindView(R.id.mFamilyLl)
    View mFamilyLl;
    @BindView(R.id.mAvatarView)
    SimpleDraweeView mAvatarView;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mDivider1)
    TextView mDivider1;
    @BindView(R.id.mConstellationTV)
    TextView mConstellationTV;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mDivider2)
    TextView mDivider2;
    @BindView(R.id.mDistanceTv)
    TextView mDistanceTv;
    @BindView(R.id.mDivider3)
    TextView mDivider3;
    @BindView(R.id.mDividerGift)
    View mDividerGift;
    @BindView(R.id.mSendGiftLayout)
    View mSendGiftLayout;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mFamilyName)
    TextView mFamilyName;
    @BindView(R.id.mFamilyIcon)
    SimpleDraweeView mFamilyIcon;
    @BindView(R.id.mTagsView)
    FlexboxLayout mTagsView;
    @BindView(R.id.mAtLayout)
    View mAtLayout;
    @BindView(R.id.mAchievementsView)
    FlexboxLayout mAchievementsView;
    @BindView(R.id.mFollowingNum)
    TextView mFollowingNum;
    @BindView(R.id.mFollowerNum)
    TextView mFollowerNum;
    @BindView(R.id.mFollowUnit)
    TextView mFollowUnit;
    @BindView(R.id.mFansUnit)
    TextView mFansUnit;
    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;
    @BindView(R.id.mAddFollowingLayout)
    View mAddFollowingLayout;
    @BindView(R.id.mBottomLayout)
    LinearLayout mBottomLayout;
    @BindView(R.id.mDividerBottom)
    View mDividerBottom;
    @BindView(R.id.mVoice)
    TextView mVoice;
    @BindView(R.id.mVoiceFl)
    View mVoiceFl;
    @BindView(R.id.mDivider)
    View mDivider;
    @BindView(R.id.mDividerVoice)
    View mDividerVoice;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    /**
     * Assigned by showWithListener after show(); it is read only when the voice button is clicked.
     */
    private VoiceActionListener voiceActionListener;
    @BindView(R.id.mTvPrettyId)
    TextView mTvPrettyId;

    long mUid;
    /**
     * A value of -1 hides the report button and the mention entry in bindViews; otherwise it is
     * the room passed to the report screen and to the kick requests.
     */
    long reported_room_id;
    /**
     * When true, getChannel reports "game" and bindViews returns before attaching any avatar
     * click.
     */
    boolean isGame;
    /**
     * When true, no EventBus posts are made on follow changes; it is also forwarded to the report
     * screen.
     */
    boolean needImage;
    /**
     * Switches the card into kick mode: the report button becomes a kick menu and the voice button
     * is shown.
     */
    boolean isLiver;
    @BindView(R.id.mRelationCotainer1)
    LinearLayout mRelationContainer1;
    @Inject
    FollowRepo followRepo;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi imConversationApi;
    /**
     * onCreate reads it with the default "live", and Bundle.getString with a default also returns
     * that default for an explicit null; so showWithListener, which passes null, ends up with
     * "live".
     */
    String mChannel = "live";
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;

    /**
     * Position of mUid in the voice user list, or -1 when the user is absent; it decides between
     * the kick-from-voice and invite-to-voice labels.
     */
    int selectedIndex = -1;

    /**
     * Streamer mode has no mention or gift entries, so those and their dividers are hidden, and
     * the report button is reused as the kick entry.
     */
    private void applyKickMode() {
        mAtLayout.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mSendGiftLayout.setVisibility(View.GONE);
        mDividerGift.setVisibility(View.GONE);
        mInformTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_remove_icon, 0, 0, 0);
        mInformTV.setText(R.string.screen_live_kick);
        bindVoiceButton();
    }

    /**
     * The loop does not break, so the last match wins: for voice uids [7, 9, 7] and mUid 7,
     * selectedIndex ends at 2.
     */
    private void bindVoiceButton() {
        List<UserInfoModel> users = LivePublisherHeadViewHolder.getVoiceUsers();
        // Reset on every bind so an index from an earlier list is not reused when the user has
        // left voice.
        selectedIndex = -1;
        if (!users.isEmpty()) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).uid() == mUid) {
                    selectedIndex = i;
                }
            }
        }
        mVoice.setText(getString(selectedIndex > -1 ? R.string.live_viewers_kick_voice : R.string.user_card_invite_to_voice));
        // The click reads selectedIndex at tap time and dismisses the card even when no voice
        // listener is set.
        mVoiceFl.setOnClickListener(v -> {
            if (voiceActionListener != null) {
                voiceActionListener.onVoiceAction(selectedIndex, mUid);
            }
            dismissDialog();
        });
    }

    private void bindAgeAndConstellation() {
        // Gender 1 selects the male icon; any other value, including unknown, gets the female
        // icon.
        int sexIcon = userInfo.gender() == 1 ? R.drawable.icon_male_blue : R.drawable.icon_female_red;
        mAgeTV.setCompoundDrawablesWithIntrinsicBounds(sexIcon, 0, 0, 0);
        mAgeTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        int age = DateUtils.daysSince(userInfo.birthday());
        // A negative result from the date helper leaves the age text blank instead of showing a
        // negative number.
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }
        mDivider1.setVisibility(View.VISIBLE);
        mConstellationTV.setVisibility(View.VISIBLE);
        // The constellation icon is resolved by resource name through IconResources, from the
        // birthday and gender.
        mConstellationTV.setCompoundDrawablesWithIntrinsicBounds(IconResources.getDrawableId(getContext(), DateUtils.getConstellationIcon(userInfo.birthday(), userInfo.gender())), 0, 0, 0);
        mConstellationTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        mConstellationTV.setText(DateUtils.getConstellationName(userInfo.birthday()));
    }

    private void bindLevel() {
        // The null check comes before the comparison so the boxed level is never unboxed when
        // absent; a level of 0 or less leaves the level view and its divider in their layout
        // state.
        if (userInfo.level() != null && userInfo.level() > 0) {
            mDivider2.setVisibility(View.VISIBLE);
            int iconId = userInfo.gender() == 1 ? R.drawable.icon_level_male : R.drawable.icon_level_female;
            mLevelTv.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            mLevelTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            mLevelTv.setText(String.valueOf(userInfo.level()));
            mLevelTv.setVisibility(View.VISIBLE);
        }
    }

    private void bindNameStyle() {
        // userInfo is cast to both VipCheck and ExtraVariable, so the loaded model has to
        // implement both or a ClassCastException is thrown; the last argument is a fixed dark
        // color handed to the styling helper.
        VipViewUtils.applyVipIconNameStyle(mNameTV, ((VipCheck) userInfo).vip_level(), ((ExtraVariable) userInfo).username_gold(), ((ExtraVariable) userInfo).username_cool(), ((ExtraVariable) userInfo).username_effect(), mShimmerFrameLayout, Color.parseColor("#383F4A"));
    }

    /**
     * Every parameter goes into the arguments Bundle so it survives fragment recreation; the keys
     * must match the ones read in onCreate.
     */
    public static UserInfoCarFragment newInstance(long mUid, long reported_room_id, boolean isGame, String mChannel, boolean needImage, boolean isLiver) {
        UserInfoCarFragment fragment = new UserInfoCarFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mUid", mUid);
        bundle.putLong("reported_room_id", reported_room_id);
        bundle.putBoolean("isGame", isGame);
        bundle.putBoolean("needImage", needImage);
        bundle.putString("mChannel", mChannel);
        bundle.putBoolean("isLiver", isLiver);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty list returns early and leaves the view in its layout visibility; at most 18
     * icons are shown.
     */
    private void bindAchievements(UserInfoModel userInfo) {
        List<AchievementInfo> infos = ((ExtraVariable) userInfo).achievements();
        if (infos == null || infos.isEmpty()) {
            return;
        }
        mAchievementsView.setVisibility(View.VISIBLE);
        mAchievementsView.removeAllViews();
        int index = 0;
        int maxAchievement = 18;
        for (AchievementInfo info :
                infos) {
            int height = DisplayUtils.dpToPx(22);
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            // Height is fixed at 22dp and width is height divided by icon_scale; at density 2,
            // 44px height with icon_scale 0.5 gives an 88px-wide icon.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (height / info.icon_scale()), height);
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // The animated webp URL is preferred; the static icon URL is used only when the webp
            // URL is empty.
            draweeView.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(!TextUtils.isEmpty(info.webp_url()) ? info.webp_url() : info.icon_url())).setAutoPlayAnimations(true).build());
            mAchievementsView.addView(draweeView, layoutParams);
            index++;
            // The count is checked after adding, so the 18th icon is added and the loop stops
            // before a 19th.
            if (index >= maxAchievement) {
                break;
            }
        }
    }

    private void bindFamily(UserInfoModel userInfo) {
        if (userInfo != null && ((ExtraVariable) userInfo).family() != null) {
            mFamilyLl.setVisibility(View.VISIBLE);
            // A custom family icon is shown as an image; otherwise a badge background is looked up
            // by name from the family level, e.g. level 3 gives "jz_3".
            if (((ExtraVariable) userInfo).family().is_custom_icon()) {
                mFamilyIcon.setVisibility(View.VISIBLE);
                if (((ExtraVariable) userInfo).family().icon_scale() != null) {
                    // Width is 16dp divided by icon_scale; with no scale the layout width is kept.
                    mFamilyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / ((ExtraVariable) userInfo).family().icon_scale());
                }
                mFamilyIcon.setImageURI(((ExtraVariable) userInfo).family().icon());
            } else {
                mFamilyName.setVisibility(View.VISIBLE);
                mFamilyName.setBackgroundResource(IconResources.getDrawableId(getContext(), "jz_" + ((ExtraVariable) userInfo).family().level()));
                mFamilyName.setText(((ExtraVariable) userInfo).family().title());
            }
        }
    }

    /**
     * The follow event is tracked before the request is sent. On success a greeting is sent, the
     * user is refreshed, and a follow tag is posted unless needImage is set. updateFollowState
     * receives the success flag, so a failed request shows the not-followed state.
     */
    private void followUser() {
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(mUid, getChannel()));
        // The isDetached filter drops results that arrive after the card is gone, so views of a
        // detached fragment are not touched.
        addSubscription(followRepo.addFollowing(mUid, getChannel())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> !isDetached())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        imConversationApi.sendFollowGreeting(String.valueOf(mUid), userInfo.username(), getChannel());
                        refreshUser(mUid);
                        if (!needImage) {
                            eventBus.post(new ViewerTag("TAG_FOLLOW"));
                        }
                    }
                    updateFollowState(result.isSuccess());
                }, RxUtils.NetErrorProcessor));
    }

    private void kickAndBlock() {
        // zip emits only when both the block request and the kick request emit; if either fails,
        // the side effects and the success toast are skipped and the error is ignored, leaving the
        // card open.
        addSubscription(Observable.zip(
                blacklistsApi.blockUserMsgNotification(mUid),
                screenLiveApi.kickUser(reported_room_id, mUid), (blockUserResult, booleanResult) -> null)
                .doOnNext(blockUserResult -> {
                    // These side effects sit upstream of observeOn, so the blocking calls below
                    // are not moved onto the main thread.
                    imConversationApi.deleteConversation(String.valueOf(mUid));
                    imConversationApi.sendRelationshipEnd(String.valueOf(mUid), "block");
                    // onErrorReturn turns a failed delete into a null item, so one failing removal
                    // does not abort the rest; toBlocking().first() runs the follower removal to
                    // completion before the following removal starts.
                    followRepo.deleteFollower(mUid).onErrorReturn(throwable -> null).toBlocking().first();
                    followRepo.deleteFollowing(mUid).onErrorReturn(throwable -> null).toBlocking().first();
                    imConversationApi.addUnreadNoticeMessage(String.valueOf(mUid), mNameTV.getContext().getResources().getString(R.string.add_to_black_list_tips));
                    AppLike.getTrackManager().trackEvent("add_black_list", StatisticJsonBuilder.uidJson(mUid));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(custom -> {
                    ToastUtils.showSuccessToast(R.string.screen_live_kick_success);
                    onClose();
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Re-fetches the user after a follow; only when the result is a Friend or already follows back
     * is a mini card message added to the conversation. Errors are ignored.
     */
    private void refreshUser(long userId) {
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(user -> user instanceof Friend || user.is_follower())
                .subscribe(rsp -> imConversationApi.addMiniCardMessage(String.valueOf(userId)), RxUtils.IgnoreErrorProcessor));
    }

    private void checkFollowState() {
        // On your own card no follow-state request is made; tapping the follow area only shows a
        // warning.
        if (AppLike.isMyself(mUid)) {
            addClickListener(mAddFollowingLayout, v -> ToastUtils.showWarningToast(R.string.add_friend_cannot_self));
        } else {
            addSubscription(followRepo.checkFollowing(mUid)
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(follow -> !isDetached())
                    .subscribe(this::updateFollowState, RxUtils.NetErrorProcessor));
        }
    }

    private String getChannel() {
        // A game card always reports the "game" channel, whatever channel was passed in.
        return isGame ? "game" : mChannel;
    }

    /**
     * Also posts the follow text via showFollowToast. When already followed, tapping only warns;
     * otherwise a tap runs followUser through the account restriction check.
     */
    private void updateFollowState(boolean following) {
        showFollowToast(following);
        if (following) {
            mAddFollowing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_user_card_followed, 0, 0, 0);
            mAddFollowing.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));
            mAddFollowing.setText(R.string.add_friend_followed);
            addClickListener(mAddFollowing, v -> ToastUtils.showWarningToast(R.string.add_friend_followed));
        } else {
            mAddFollowing.setText(R.string.add_friend_following);
            addClickListener(mAddFollowing, v -> AccountRestrictions.runIfNotRestricted(getContext(),
                    getChildFragmentManager(), AppLike.selfInfo(), this::followUser));
        }
    }

    /**
     * A null or empty list leaves the container untouched; otherwise it is cleared first so
     * repeated binds do not duplicate entries.
     */
    private void bindRelations(List<UserRelationshipListData> list) {
        if (list != null && list.size() > 0) {
            mRelationContainer1.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(getContext(), R.layout.item_user_card_relation, null);
                SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
                TextView userName = (TextView) view.findViewById(R.id.mUserName);
                userName.setTextColor(Color.parseColor("#212838"));
                avatar.setImageURI(list.get(i).user().avatar_url());
                userName.setText(list.get(i).user().username());
                TextView title = (TextView) view.findViewById(R.id.mTitle);
                title.setText(list.get(i).tag());
                // The uid is stored as the view tag and cast back to long on click, so each row
                // opens its own user.
                view.setTag(list.get(i).user().uid());
                view.setOnClickListener(v -> {
                    // The streamer's card rows are not clickable; viewers in a voice seat or
                    // challenge get a warning instead of leaving for a profile.
                    if (isLiver) {
                        return;
                    }
                    if (VoiceChatFragment.getSeatInfo() == null && !LiveViewerFragment.isInVoiceOrChallenge()) {
                        startActivity(ProfileActivity.getInstanse(getContext(), (long) v.getTag(), null));
                    } else {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the first row has no left margin; each later row is spaced 15dp from the
                // previous one.
                if (i != 0) {
                    lp.setMargins(DisplayUtils.dpToPx(15), 0, 0, 0);
                }
                mRelationContainer1.addView(view, lp);
            }
        }
    }

    /**
     * Kicks only, with no blocking; errors are ignored, so the card stays open when the kick
     * fails.
     */
    private void kickUser() {
        addSubscription(screenLiveApi.kickUser(reported_room_id, mUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(custom -> {
                    ToastUtils.showSuccessToast(R.string.screen_live_kick_success);
                    onClose();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadFollowCount() {
        addSubscription(userInfoApi.getFollowCount(mUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> !isDetached())
                .subscribe(result -> {
                    // Each count chooses its own unit view, which formatCount shows for large
                    // values.
                    mFollowingNum.setText(formatCount(result.following_count(), mFollowUnit));
                    mFollowerNum.setText(formatCount(result.follower_count(), mFansUnit));
                }, RxUtils.NetErrorProcessor));
    }

    private void showFollowToast(boolean following) {
        // With needImage unset, the formatted follow-state text containing the uid is posted on
        // the EventBus.
        if (!needImage) {
            eventBus.post(following ? getString(R.string.someone_isFollowing_true, mUid) :
                    getString(R.string.someone_isFollowing_false, mUid));
        }
    }

    private void loadRelations() {
        // The list result goes to bindRelations, which ignores null or empty lists.
        addSubscription(userInfoApi.getUserRelationshipList(mUid, 4)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> !isDetached())
                .subscribe(this::bindRelations, RxUtils.NetErrorProcessor));
    }

    private void loadTags() {
        addSubscription(userInfoApi.getUserTags(mUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> !isDetached())
                .subscribe(this::bindTags, RxUtils.NetErrorProcessor));
    }

    private void loadUserInfo() {
        // The fetched user goes to bindUserInfo, which then starts the dependent location load and
        // the sub-binds.
        addSubscription(userRepo.refreshUserInfo(mUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(user -> !isDetached())
                .subscribe(this::bindUserInfo, RxUtils.NetErrorProcessor));
    }

    private void openProfile() {
        // Guards against a click that arrives after detach, when there is no context to start an
        // activity from.
        if (getContext() == null) return;
        startActivity(ProfileActivity.getInstanse(getContext(), mUid, getChannel(), getChannel()));
        onClose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_card;
    }

    @Override
    protected void injectComponent() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveViewerActivity || activity instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (activity instanceof LiveGameChallengeActivity) {
            getComponent(GameChallengeComponent.class).injectUserInfoCarFragment(this);
        } else if (activity instanceof LiveGameChallengeSingleActivity) {
            getComponent(GameChallengeSingleComponent.class).inject(this);
        } else if (activity instanceof PlayGameActivity) {
            getComponent(PlayGameComponent.class).injectUserInfoCarFragment(this);
        } else if (activity instanceof LiveGameDetailActivity) {
            getComponent(GameDetailComponent.class).injectUserInfoCarFragment(this);
        } else if (activity instanceof MoviePlayActivity) {
            getComponent(MovieComponent.class).injectUserInfoCarFragment(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity takes precedence; the parent fragment is used only when the activity
        // does not implement the listener.
        if (context instanceof UserCardListener) {
            listener = (UserCardListener) context;
        } else if (getParentFragment() instanceof UserCardListener) {
            listener = (UserCardListener) getParentFragment();
        }
    }

    @Override
    protected boolean isDimEnabled() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void setupWindow() {

    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick(R.id.mClose)
    public void onClose() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys match newInstance; the channel falls back to "live" when it is missing or null.
        Bundle bundle = getArguments();
        mUid = bundle.getLong("mUid");
        reported_room_id = bundle.getLong("reported_room_id");
        isGame = bundle.getBoolean("isGame");
        needImage = bundle.getBoolean("needImage");
        isLiver = bundle.getBoolean("isLiver");
        mChannel = bundle.getString("mChannel", "live");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the card does not call back into a detached host.
        listener = null;
    }

    public void loadLocation() {
        // A null location is filtered out and errors are ignored, so the distance simply stays
        // hidden.
        addSubscription(selfInfoApi.getOtherSideLocation(mUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(location -> !isDetached() && location != null)
                .subscribe(this::bindDistance, RxUtils.IgnoreErrorProcessor));
    }

    public static void show(FragmentManager fragmentManager, long mUid, long reported_room_id, boolean needImage) {
        // A plain card uses the "live" channel with game and streamer modes off.
        showWithChannel(fragmentManager, mUid, reported_room_id, needImage, "live");
    }

    public static void showWithChannel(FragmentManager fragmentManager, long mUid, long reported_room_id, boolean needImage, String mChannel) {
        newInstance(mUid, reported_room_id, false, mChannel, needImage, false).show(fragmentManager, "UserInfoCarFragment");
    }

    public static void showWithListener(FragmentManager fragmentManager, long mUid, long reported_room_id, boolean needImage, boolean isLiver, VoiceActionListener listener) {
        // Passes a null channel, which onCreate turns into "live"; the voice listener is set after
        // show() because it is only read on click.
        UserInfoCarFragment fragment = newInstance(mUid, reported_room_id, false, null, needImage, isLiver);
        fragment.show(fragmentManager, "UserInfoCarFragment");
        fragment.setVoiceActionListener(listener);
    }

    /*================================================== UI ===================================================*/

    private void bindDistance(ResultLocation location) {
        //定位系统没打开，不显示距离
        if (!PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                || AppLike.selfInfo().latest_location() == null) {
            // With the location setting off or no own location known, the distance view and its
            // divider stay hidden.
            return;
        }
        mDivider3.setVisibility(View.VISIBLE);
        mDistanceTv.setVisibility(View.VISIBLE);
        // Same rule as elsewhere: gender 1 gets the male icon, anything else the female one.
        int drawableSex = userInfo.gender() == 1 ? R.drawable.icon_distance_male : R.drawable.icon_distance_female;
        mDistanceTv.setCompoundDrawablesWithIntrinsicBounds(drawableSex, 0, 0, 0);
        mDistanceTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        // Own longitude and latitude come first, then the other user's, in the same lon, lat
        // order.
        mDistanceTv.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                AppLike.selfInfo().latest_location().lat(),
                location.lon(), location.lat()));
    }

    @Override
    protected void bindViews(View view) {
        // A room id of -1 means there is no room to report from, so the report button is hidden
        // while keeping its space, and mentions are hidden.
        if (reported_room_id == -1) {
            mInformTV.setVisibility(View.INVISIBLE);
            mAtLayout.setVisibility(View.GONE);
        } else {
            addClickListener(mInformTV, v -> {
                if (getContext() == null) return;
                if (!isLiver) {
                    startActivity(ReportUserActivity.getInstanse(getContext(), mUid, reported_room_id,
                            needImage, false, false, 0L, null, 0L, 0L, 0L));
                    onClose();
                } else {
                    // Streamers get a menu instead of the report screen: index 0 kicks, index 1
                    // kicks and blocks, and index 2 (cancel) falls through with no action.
                    new BottomMenuFragment.Builder(getChildFragmentManager())
                            .addItem(MenuItemFactory.createPlain(R.string.screen_live_kick))
                            .addItem(MenuItemFactory.createPlain(R.string.screen_live_kick_and_black))
                            .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                            .setListener(index -> {
                                if (index == 0) {
                                    kickUser();
                                } else if (index == 1) {
                                    kickAndBlock();
                                }
                            }).show();
                }
            });
        }
        // Runs after the room check, so on your own card the report button is hidden even when a
        // room id was given.
        if (AppLike.isMyself(mUid)) {
            mInformTV.setVisibility(View.INVISIBLE);
            mBottomLayout.setVisibility(View.GONE);
            mDividerBottom.setVisibility(View.GONE);
        }
        // These loads are independent and may finish in any order; each one binds only its own
        // views.
        loadUserInfo();
        loadFollowCount();
        loadTags();
        checkFollowState();
        loadRelations();
        if (isLiver) {
            applyKickMode();
        } else {
            mDividerVoice.setVisibility(View.GONE);
            mVoiceFl.setVisibility(View.GONE);
        }
        // Game cards get no avatar click at all.
        if (isGame) {
            return;
        }
        //若不是主播自己的Card则 加跳转
        if (!isLiver && !AppLike.isMyself(mUid)) {
            addClickListener(mAvatarView, v -> openProfile());
        } else if (AppLike.isMyself(mUid)) {
            addClickListener(mAvatarView, v -> startActivity(MyInfoActivity.newIntent(getContext())));
        }
    }

    private void bindUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
        // Distance is loaded only for other users and only after userInfo is set, because
        // bindDistance reads its gender.
        if (!AppLike.isMyself(mUid)) {
            loadLocation();
        }
        mAvatarView.setImageURI(Uri.parse(ImageUtils.get120Url(userInfo.avatar_url())));
        mPendantView.setPendantURI(userInfo.pendant_decoration_url());
        String name = userInfo.username();
        // A non-empty remark replaces the username for display and for the gift callback, but the
        // mention still uses the real username.
        if (!TextUtils.isEmpty(((UserExtraModel) this.userInfo).remark())) {
            name = ((UserExtraModel) this.userInfo).remark();
        }
        mNameTV.setText(name);

        addClickListener(mAtLayout, v -> {
            if (listener != null) {
                listener.onAtUser(mUid, this.userInfo.username());
                onClose();
            }
        });
        // A pretty id replaces the numeric id line; without one, the numeric id text is filled in.
        if (!TextUtils.isEmpty(((ExtraVariable) userInfo).pretty_id())) {
            mNumberTV.setVisibility(View.GONE);
            mTvPrettyId.setVisibility(View.VISIBLE);
            mTvPrettyId.setText(getResources().getString(R.string.my_info_pretty_number, ((ExtraVariable) userInfo).pretty_id()));
        } else {
            mNumberTV.setText(getString(R.string.my_info_number_id, userInfo.id()));
        }
        bindAgeAndConstellation();
        bindLevel();
        bindNameStyle();
        bindFamily(userInfo);
        // Copied into a local that is never reassigned, because name is reassigned above and the
        // lambda can only capture an effectively final variable.
        String finalName = name;
        addClickListener(mSendGiftLayout, v -> {
            if (listener != null) {
                listener.onSendGift(mUid, this.userInfo.avatar_url(), finalName);
                onClose();
            }
        });
        bindAchievements(userInfo);
    }

    private void bindTags(UserTags userTags) {
        // Cleared first so a repeated bind does not append duplicate tags.
        mTagsView.removeAllViews();
        // 若有标签
        if (userTags.tags().size() > 0) {
            int padding = DisplayUtils.dpToPx(6);
            // The vertical padding is a quarter of 6dp by right shift: at density 2, 12px >> 2
            // gives 3px.
            int offset = DisplayUtils.dpToPx(6) >> 2;
            mTagsView.setVisibility(View.VISIBLE);
            ArrayList<String> tags = userTags.tags();
            // A single LayoutParams instance is shared by every tag view.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int tagColor = Color.parseColor("#FF4D5561");
            for (String tag : tags) {
                TextView tagView = new TextView(getContext());
                tagView.setTextColor(tagColor);
                tagView.setLayoutParams(lp);
                tagView.setPadding(padding, offset, padding, offset);
                tagView.setBackgroundResource(R.drawable.shape_bg_f8f5ff_r25);
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextSize(13);
                tagView.setText(getString(R.string.user_info_card_tag, tag));
                mTagsView.addView(tagView);
            }
        } else {
            mTagsView.setVisibility(View.GONE);
        }
    }

    private String formatCount(int count, View unitView) {
        // Counts below 100000 are shown as is; 123456 becomes 12.3456f, formatted by the resource
        // string, and the unit label is made visible.
        if (count < 100000) {
            return String.valueOf(count);
        } else {
            unitView.setVisibility(View.VISIBLE);
            return getString(R.string.user_info_card_count, count / 10000f);
        }
    }

    /**
     * Used by showWithListener; the listener is read only when the voice button is clicked.
     */
    public void setVoiceActionListener(VoiceActionListener voiceActionListener) {
        this.voiceActionListener = voiceActionListener;
    }

    /**
     * Receives the index from bindVoiceButton, where -1 means the user is not currently in voice,
     * together with the user id.
     */
    public interface VoiceActionListener {
        void onVoiceAction(int     index, long mUid);
    }
}
