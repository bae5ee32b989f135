/*
 * Shows a bottom-anchored card for one user inside voice, party, game-room or street screens, and
 * offers follow, mention, message, gift, report, kick, block and seat actions depending on who is
 * looking. newInstance stores the settings in the arguments, and onCreate reads them back.
 * onViewCreated then wires the inform button, starts up to four independent loads (user info,
 * follow counts, tags, follow state) and picks the seat operations from the flags and from static
 * seat state held by other screens. bindUserInfo stores the shared userInfo field and starts the
 * relation, cp and location requests, whose binders read that field. Seat and kick actions go
 * through screenLiveApi and the EventBus, and outcomes go back through VoiceCardListener or
 * UserInfoCarFragment.UserCardListener.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.game_live.PatchSeatParams;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.holders.ZeroCheck;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.PartyGameWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.LevelIcons;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class VoiceUserInfoCarFragment extends BaseDialogFragment {
    @BindView(R.id.mAvatarView)
    SimpleDraweeView mAvatarView;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mTagsView)
    FlexboxLayout mTagsView;
    @BindView(R.id.mFollowingNum)
    TextView mFollowingNum;
    @BindView(R.id.mFollowerNum)
    TextView mFollowerNum;
    @BindView(R.id.mFollowUnit)
    TextView mFollowUnit;
    @BindView(R.id.mFansUnit)
    TextView mFansUnit;
    /**
     * Row that bindRelations clears and refills with one inflated item per relationship entry.
     */
    @BindView(R.id.mRelationCotainer1)
    LinearLayout mRelationContainer1;

    /**
     * Receives achievement icons from bindAchievements, capped by seatLimit times two or three.
     */
    @BindView(R.id.mAchievementsView)
    FlexboxLayout mAchievementsView;

    /**
     * Shown with the tips text by bindTips when mTips is non-empty.
     */
    @Nullable
    @BindView(R.id.mTips)
    TextView mTipsView;
    @BindView(R.id.mAtLayout)
    View mAtLayout;
    @BindView(R.id.mSendGiftLayout)
    View mSendGiftLayout;
    /**
     * Inform button: reports by default, and is relabelled as kick by showKickOption or
     * setupSeatActions; onViewCreated's click handler decides what it does.
     */
    @BindView(R.id.mInformTV)
    TextView mInformTV;
    @Nullable
    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @Nullable
    @BindView(R.id.mDivider1)
    TextView mDivider1;

    @BindView(R.id.mConstellationTV)
    TextView mConstellationTV;

    /**
     * updateFollowButton sets this button's text, icon and click behaviour each time the follow
     * state is known.
     */
    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;

    /**
     * Shown by bindCpInfo together with both pendant avatars when a cp user exists.
     */
    @BindView(R.id.mCpAvatar)
    View mCpAvatar;

    @BindView(R.id.mAvatar1)
    SimpleDraweeView mAvatar1;

    @BindView(R.id.mIvAvatar2)
    SimpleDraweeView mIvAvatar2;

    // cp
    @BindView(R.id.mPendantAvatar2)
    PendantView mPendantAvatar2;

    @BindView(R.id.mPendantView1)
    PendantView mPendantView1;

    @BindView(R.id.mCpInfo)
    View mCpInfo;


    @BindView(R.id.mCollaborationImage)
    SimpleDraweeView mCollaborationImage;

    @BindView(R.id.mMyCp)
    TextView mMyCp;

    @BindView(R.id.mCpHomeIcon)
    SimpleDraweeView mCpHomeIcon;

    @BindView(R.id.mCpLevel)
    ImageView mCpLevel;

    @BindView(R.id.mHeaderLl)
    View mHeaderLl;

    @BindView(R.id.mFamilyLl)
    View mFamilyLl;

    @BindView(R.id.mFamilyIcon)
    SimpleDraweeView mFamilyIcon;

    @BindView(R.id.mFamilyName)
    TextView mFamilyName;

    @BindView(R.id.mAddFollowingLayout)
    View mAddFollowingLayout;

    // voice
    @BindView(R.id.mOperationText1)
    TextView mOperationText1;
    @BindView(R.id.mOperationText2)
    TextView mOperationText2;
    @BindView(R.id.mOperationText3)
    TextView mOperationText3;
    @Nullable
    @BindView(R.id.mOperationText4)
    TextView mOperationText4;

    /**
     * Operation slots one to three; the seat setup methods hide a slot with INVISIBLE, so the
     * remaining slots keep their positions.
     */
    @BindView(R.id.mOperation1)
    View mOperation1;

    @BindView(R.id.mOperation2)
    View mOperation2;

    @BindView(R.id.mOperation3)
    View mOperation3;

    @Nullable
    @BindView(R.id.mOperation4)
    View mOperation4;

    /**
     * Whole operation row; several setup paths hide it with GONE when the viewer has no seat
     * action for this user.
     */
    @BindView(R.id.mOperateLayout)
    View mOperateLayout;

    @Nullable
    @BindView(R.id.mDivider2)
    TextView mDivider2;

    @Nullable
    @BindView(R.id.mDistanceTv)
    TextView mDistanceTv;

    @Nullable
    @BindView(R.id.mDivider3)
    TextView mDivider3;

    @Nullable
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;

    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mBottomLayout)
    View mBottomLayout;

    @BindView(R.id.mTvPrettyId)
    TextView mTvPrettyId;

    @BindView(R.id.mIvMessage)
    View mIvMessage;

    /**
     * bindNameStyle starts this shimmer only for users with username_cool.
     */
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;


    /**
     * These injected fields are filled by onInitInjector from the component of the hosting
     * activity. They stay null when the host is none of the activity types it checks.
     */
    @Inject
    FollowRepo followRepo;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi imConversationApi;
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
     * Uid of the user the card shows; it is compared with the viewer's own uid and with mRoomUid
     * to choose the actions.
     */
    long mUid;
    /**
     * Room id sent with seat, kick, invite and report requests; -1 hides the inform button and the
     * mention row in onViewCreated.
     */
    long reported_room_id;
    /**
     * Uid passed to onManagerToggle: the shown user, or 0 when that user already holds the manager
     * role in VoiceChatFragment.
     */
    long targetUid;
    /**
     * Forwarded to ReportUserActivity; when false, a successful follow also posts a TAG_FOLLOW
     * ViewerTag.
     */
    boolean needImage;
    boolean isLiver;
    boolean isStar;
    /**
     * Uid of the room owner. The inform handler reports the owner instead of offering kick, and
     * setupSeatActions treats the owner like the viewer's own card.
     */
    long mRoomUid;
    /**
     * Source label for follow, greeting, tracking and profile calls; onCreate falls back to "live"
     * when none was stored, and "game" makes onViewCreated return before wiring avatar clicks.
     */
    String channel;
    /**
     * Set by bindUserInfo; the relation, cp, distance, name, age and level binders and
     * followUser's greeting read it.
     */
    UserInfoModel userInfo;
    /**
     * Seat id of the shown user, found by scanning a seat collection; it stays null when the user
     * holds no seat, and that selects the invite branch.
     */
    private String seatId;

    /**
     * Receives mention and gift callbacks; set by showMeet or by onAttach from the host, and
     * cleared in onDetach.
     */
    private UserInfoCarFragment.UserCardListener userInfoCarListener;

    /**
     * Receives seat, manager, leave and message callbacks; it is set only through
     * setVoiceListener, and every button that uses it checks for null first.
     */
    private VoiceCardListener voiceListener;
    boolean isStreet;
    String mTips;
    /**
     * isParty selects the party layout, white text and PartyWeatViewHolder seats; isGame switches
     * the seat lookups to PartyGameWeatViewHolder.
     */
    boolean isParty;
    boolean isGame;
    /**
     * Seat entry of the shown user, assigned together with seatId, so it is non-null whenever a
     * scan has set seatId.
     */
    private SeatInfo seat = null;
    /**
     * Multiplier for the achievement cap. It starts at 4 and drops to 2 for liver cards and
     * manager cards. Example: 4 × 3 = 12 icons on the voice layout, while 2 × 2 = 4 on party or
     * street layouts.
     */
    private int seatLimit = 4;


    /**
     * Used when a liver views someone else: turns the inform button into a kick button, with a
     * white icon and text in party rooms, then builds the invite, manager and seat actions.
     */
    private void showKickOption() {
        mInformTV.setCompoundDrawablesWithIntrinsicBounds(isParty ? R.drawable.live_remove_icon_white : R.drawable.live_remove_icon, 0, 0, 0);
        mInformTV.setText(R.string.screen_live_kick);
        if (isParty) {
            mInformTV.setTextColor(Color.WHITE);
        }
        setupInviteActions();
    }

    /**
     * Builds the operation row for a viewer who is the voice manager. It finds the shown user's
     * seat and checks for a free seat, then offers either an invite or, for a seated user, a mic
     * toggle and kick-from-seat.
     */
    private void setupSeatActions() {
        // bindAchievements reads seatLimit when the user info result is bound, so the lower cap
        // applies to the icons shown on manager cards.
        seatLimit = 2;

        // Only users who are neither the viewer nor the owner get the inform button relabelled as
        // kick.
        if (!AppLike.isMyself(mUid) && mUid != mRoomUid) {
            mInformTV.setCompoundDrawablesWithIntrinsicBounds(isParty ? R.drawable.live_remove_icon_white : R.drawable.live_remove_icon, 0, 0, 0);
            mInformTV.setText(R.string.screen_live_kick);
            if (isParty) {
                mInformTV.setTextColor(Color.WHITE);
            }
        }

        // The seat source follows the room type; game is checked before party.
        Collection<SeatInfo> seatInfos;
        boolean noEmptySeat = true;
        if (isGame) {
            seatInfos = PartyGameWeatViewHolder.getSeats();
        } else if (isParty) {
            seatInfos = PartyWeatViewHolder.getSeats();
            if (!isStar) {
                seatInfos.remove(mRoomUid);
            }
        } else {
            seatInfos = VoiceWeatViewHolder.getSeats();
        }
        // noEmptySeat stays true when the collection is empty. A non-empty collection resets it to
        // false, and it turns true again on any null entry or any entry whose status is not
        // STATUS_USER. Example: statuses user, user, other end true and the invite is sent; three
        // user seats end false and the seat-full warning shows.
        if (!seatInfos.isEmpty()) {
            noEmptySeat = false;
            for (SeatInfo seatInfo : seatInfos) {
                // uid() is boxed, so the null check guards the unboxing comparison with mUid; if
                // several seats match, the last one wins.
                if (seatInfo != null && seatInfo.uid() != null && seatInfo.uid() == mUid) {
                    seatId = seatInfo.seat_id();
                    seat = seatInfo;
                }
                if (seatInfo == null || seatInfo.status() != SeatInfo.STATUS_USER) {
                    noEmptySeat = true;
                }
            }
        }


        if (TextUtils.isEmpty(seatId)) {
            // Self or owner hides the whole row; for other users, slots two and three become
            // invisible so only the invite slot shows.
            if (AppLike.isMyself(mUid) || mUid == mRoomUid) {
                mOperateLayout.setVisibility(View.GONE);
            } else {
                mOperateLayout.setVisibility(View.VISIBLE);
                mOperation2.setVisibility(View.INVISIBLE);
                mOperation3.setVisibility(View.INVISIBLE);
            }
            mOperation1.setVisibility(View.VISIBLE);
            mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_invite, 0, 0);
            mOperationText1.setText(R.string.user_card_invite_to_voice);
            // Copied to a final local because the lambda cannot capture noEmptySeat, which is
            // reassigned.
            final boolean showToast = noEmptySeat;
            mOperationText1.setOnClickListener(v -> {
                if (showToast) {
                    sendVoiceInvite(mUid);
                } else {
                    ToastUtils.showWarningToast(R.string.voice_seat_full);
                }
                // The dialog closes whether the invite went out or the seat-full warning was
                // shown.
                dismissDialog();
            });
        } else {
            // Seated user: slot three is unused, slot one toggles the mic for others and slot two
            // kicks from the seat.
            mOperation3.setVisibility(View.INVISIBLE);
            if (AppLike.isMyself(mUid)) {
                mOperation1.setVisibility(View.GONE);
            } else {
                // Only a closed mic changes slot one's icon and text to the open-mic action.
                if (seat.voice_status() == SeatInfo.VOICE_STATUS_CLOSE) {
                    mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_mic_open, 0, 0);
                    mOperationText1.setText(R.string.voice_chat_set_voice_open);
                }
                // The listener gets true when the mic is currently closed; the card closes only if
                // a listener exists.
                mOperation1.setOnClickListener(v -> {
                    if (voiceListener != null) {
                        voiceListener.onSeatOperation(mUid, seatId, seat.voice_status() == SeatInfo.VOICE_STATUS_CLOSE);
                        onClose();
                    }

                });
            }
            // A party owner's seat actions are hidden unless isStar; in every other case slot two
            // becomes kick-from-seat for the found seatId.
            if (!isStar && isParty && mUid == mRoomUid) {
                mOperateLayout.setVisibility(View.GONE);
            } else {
                mOperationText2.setText(R.string.live_viewers_kick_voice);
                mOperationText2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_kick, 0, 0);
                mOperationText2.setOnClickListener(v -> kickFromSeat(seatId));
            }

        }
    }

    /**
     * For the viewer's own card while seated in voice chat: slot one becomes a leave-seat action
     * using VoiceChatFragment's current seat. Without a seat the operation row is hidden.
     */
    private void setupVoiceChatKick() {
        if (VoiceChatFragment.getSeatInfo() != null) {
            mOperation2.setVisibility(View.INVISIBLE);
            mOperation3.setVisibility(View.INVISIBLE);
            mOperationText1.setText(R.string.live_viewers_kick_voice);
            mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_kick, 0, 0);
            mOperationText1.setOnClickListener(v -> {
                // The seat is read again at click time because it may have changed since the card
                // opened; onSeatLeft is called right away, not after downSeat's response.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    downSeat(VoiceChatFragment.getSeatInfo().seat_id());
                    if (voiceListener != null) {
                        voiceListener.onSeatLeft();
                    }
                }
            });
        } else {
            mOperateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from showKickOption for liver viewers. It runs the same seat scan as
     * setupSeatActions, but a seated user gets the mic toggle on slot one and kick on slot three,
     * and slot two always toggles the manager role.
     */
    private void setupInviteActions() {
        Collection<SeatInfo> seatInfos;
        boolean noEmptySeat = true;
        if (isGame) {
            seatInfos = PartyGameWeatViewHolder.getSeats();
        } else if (isParty) {
            seatInfos = PartyWeatViewHolder.getSeats();
        } else {
            seatInfos = VoiceWeatViewHolder.getSeats();
        }

        if (!seatInfos.isEmpty()) {
            noEmptySeat = false;
            for (SeatInfo seatInfo : seatInfos) {
                if (seatInfo != null && seatInfo.uid() != null && seatInfo.uid() == mUid) {
                    seatId = seatInfo.seat_id();
                    seat = seatInfo;
                }
                if (seatInfo == null || seatInfo.status() != SeatInfo.STATUS_USER) {
                    noEmptySeat = true;
                }

            }
        }

        // Unseated user: the invite uses the same free-seat rule as setupSeatActions, and slot
        // three is hidden.
        if (TextUtils.isEmpty(seatId)) {
            mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_invite, 0, 0);
            mOperationText1.setText(R.string.user_card_invite_to_voice);
            final boolean showToast = noEmptySeat;
            mOperationText1.setOnClickListener(v -> {
                if (showToast) {
                    sendVoiceInvite(mUid);
                } else {
                    ToastUtils.showWarningToast(R.string.voice_seat_full);
                }
                dismissDialog();
            });
            mOperation3.setVisibility(View.INVISIBLE);
        } else {
            // The seat is non-null here because it was assigned in the same scan that set seatId.
            if (seat.voice_status() == SeatInfo.VOICE_STATUS_CLOSE) {
                mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_mic_open, 0, 0);
                mOperationText1.setText(R.string.voice_chat_set_voice_open);
            }
            mOperation1.setOnClickListener(v -> {
                if (voiceListener != null) {
                    voiceListener.onSeatOperation(mUid, seatId, seat.voice_status() == SeatInfo.VOICE_STATUS_CLOSE);
                    onClose();
                }

            });
            mOperation3.setOnClickListener(v -> kickFromSeat(seatId));
        }
        // Example: if VoiceChatFragment.getVoiceUid() equals mUid, slot two reads cancel-manager
        // and onManagerToggle receives 0; otherwise it receives mUid.
        targetUid = mUid;
        if (VoiceChatFragment.getVoiceUid() == mUid) {
            mOperationText2.setText(R.string.voice_chat_cancle_manager);
            targetUid = 0;
        }
        mOperation2.setOnClickListener(v -> {
            if (voiceListener != null) {
                voiceListener.onManagerToggle(targetUid);
                onClose();
            }
        });
    }


    /**
     * Requests inviteC for the shown user and closes on success. Error code 31503 shows the
     * seat-locked warning; any other error shows the generic take-seat failure and leaves the card
     * open.
     */
    private void inviteToSeat() {
        addSubscription(
                screenLiveApi.inviteC(reported_room_id, mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(s -> onClose(), throwable -> {
                            if (RetrofitUtils.getErrorCode(throwable) == 31503) {
                                ToastUtils.showWarningToast(R.string.voice_seat_locked);
                            } else {
                                ToastUtils.showWarningToast(R.string.take_seat_failed);
                            }

                        })
        );
    }

    /**
     * True when the manager uid held by VoiceChatFragment equals the viewer's own uid.
     */
    private boolean isSelfSeatManager() {
        return VoiceChatFragment.getVoiceUid() == AppLike.selfUid();
    }

    /**
     * Calls removeC for the shown user and closes on success; errors go to IgnoreErrorProcessor
     * and the card stays open.
     */
    private void removeFromSeat() {
        addSubscription(
                screenLiveApi.removeC(reported_room_id, mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(s -> onClose(), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Street cards report without a room id, and all others include reported_room_id; the card
     * closes right after the report screen is started.
     */
    private void reportUser() {
        if (isStreet) {
            startActivity(ReportUserActivity.getInstanse(getContext(), mUid, needImage));
        } else {
            startActivity(ReportUserActivity.getInstanse(getContext(), mUid, reported_room_id, needImage));
        }

        onClose();
    }

    /**
     * Patches the seat with the "down" action. The card closes only on success; errors are
     * ignored.
     */
    private void downSeat(String seatId) {
        addSubscription(
                screenLiveApi.updateSeatInfo(reported_room_id, seatId, PatchSeatParams.patch("down"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> onClose(), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Patches the seat with "kick". On success it posts a voice_kick WsMessage on the EventBus,
     * naming the viewer and the kicked uid, and closes.
     */
    private void kickFromSeat(String seatId) {
        addSubscription(
                screenLiveApi.updateSeatInfo(reported_room_id, seatId, PatchSeatParams.patch("kick"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            eventBus.post(new SendMessageEvent(new WsMessage("voice_kick", reported_room_id, AppLike.selfUid(), mUid), 10));
                            onClose();
                        }, throwable -> {
                            // Error code 25002 clears VoiceChatFragment's manager uid; the card
                            // closes on any error as well.
                            if (RetrofitUtils.getErrorCode(throwable) == 25002) {
                                VoiceChatFragment.resetVoiceUid();
                            }
                            onClose();
                        })
        );
        // Tracking fires when the request is subscribed, before its result is known, and labels
        // the actor by isLiver.
        AppLike.getTrackManager().trackEvent("room_kick_off_microphone_location",
                StatisticJsonBuilder.idReferTypeUidJson(reported_room_id, mUid, seatId, isLiver ? "anchor" : "mananger"));
    }

    /**
     * Packs every card setting into the fragment arguments so they survive re-creation; onCreate
     * reads them back under the same keys.
     */
    public static VoiceUserInfoCarFragment newInstance(long uid, long reported_room_id, boolean needImage, long mRoomUid, String channel, boolean isLiver, boolean isStreet,
                                                       String mTips, boolean isParty, boolean isGame, boolean isStar) {
        VoiceUserInfoCarFragment fragment = new VoiceUserInfoCarFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mUid", uid);
        bundle.putLong("reported_room_id", reported_room_id);
        // Channel is stored only when non-empty, so a null or empty value becomes "live" through
        // onCreate's default.
        if (!TextUtils.isEmpty(channel)) {
            bundle.putString("channel", channel);
        }
        bundle.putBoolean("needImage", needImage);
        bundle.putBoolean("isLiver", isLiver);
        bundle.putLong("mRoomUid", mRoomUid);
        bundle.putBoolean("isStreet", isStreet);
        bundle.putString("mTips", mTips);
        bundle.putBoolean("isParty", isParty);
        bundle.putBoolean("isGame", isGame);
        bundle.putBoolean("isStar", isStar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Depends on isParty and isStreet, which are set only once onCreate has read the
        // arguments: the voice layout when both are false, the party layout otherwise.
        return !isParty && !isStreet ? R.layout.fragment_voice_user_info_card : R.layout.fragment_voice_party_user_info_card;
    }

    @Override
    protected void onInitInjector() {
        // Picks the DI component from the hosting activity type; LiveViewerActivity and
        // ScreenLiveActivity share LiveViewerComponent.
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveViewerActivity || activity instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (activity instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        } else if (activity instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment. DialogFragment.show commits
        // asynchronously, so this can run after showMeet's setUserInfoCarListener and replace that
        // listener when the host implements the interface.
        if (context instanceof UserInfoCarFragment.UserCardListener) {
            userInfoCarListener = (UserInfoCarFragment.UserCardListener) context;
        } else if (getParentFragment() instanceof UserInfoCarFragment.UserCardListener) {
            userInfoCarListener = (UserInfoCarFragment.UserCardListener) getParentFragment();
        }
    }

    @OnClick(R.id.mCloseLayout)
    public void onClose() {
        // dismissAllowingStateLoss allows dismissal after state has been saved; any other
        // exception is only printed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments must be non-null, which holds for instances built by newInstance; missing
        // boolean and long keys read as false and 0.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mUid = bundle.getLong("mUid");
        reported_room_id = bundle.getLong("reported_room_id");
        channel = bundle.getString("channel", "live");
        needImage = bundle.getBoolean("needImage");
        isLiver = bundle.getBoolean("isLiver");
        mRoomUid = bundle.getLong("mRoomUid");
        isStreet = bundle.getBoolean("isStreet");
        mTips = bundle.getString("mTips");
        isParty = bundle.getBoolean("isParty");
        isGame = bundle.getBoolean("isGame");
        isStar = bundle.getBoolean("isStar");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the card listener, so mention and gift clicks after detach do nothing.
        userInfoCarListener = null;
    }

    /**
     * Fetches the shown user's location for bindDistance; results that arrive after detach, and
     * null results, are dropped by the filter.
     */
    public void loadLocation() {
        addSubscription(
                selfInfoApi.getOtherSideLocation(mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(resultLocation -> !isDetached() && resultLocation != null)
                        .subscribe(this::bindDistance, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * The followed state only warns on click, while the unfollowed state runs followUser when
     * account restrictions allow. Each call, including the first check, also posts the follow
     * notice through showFollowToast.
     */
    private void updateFollowButton(boolean isFollowed) {
        showFollowToast(isFollowed);
        if (isFollowed) {
            mAddFollowing.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_user_card_followed, 0, 0);
            mAddFollowing.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));
            mAddFollowing.setText(R.string.add_friend_followed);
            addClickListener(mAddFollowing, v -> ToastUtils.showWarningToast(R.string.add_friend_followed));
        } else {
            mAddFollowing.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_user_card_add_following, 0, 0);
            mAddFollowing.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));
            mAddFollowing.setText(R.string.add_friend_following);
            addClickListener(mAddFollowing, v -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(),
                    this::followUser));
        }
    }

    public static void showMeet(FragmentManager fragmentManager, long uid, String mTips, UserInfoCarFragment.UserCardListener listener) {
        // Street-style meet card: room and owner uid -2, channel "meet", needImage true, isStreet
        // true and the given tips; the listener gets the mention and gift callbacks.
        VoiceUserInfoCarFragment userInfoCarFragment = newInstance(uid, -2, true, -2, "meet", false, true, mTips, false, false, false);
        userInfoCarFragment.show(fragmentManager, "UserInfoCarFragment");
        userInfoCarFragment.setUserInfoCarListener(listener);
    }

    public static void showRoom(FragmentManager fragmentManager, long uid, long reported_room_id, boolean needImage, boolean isLiver, VoiceCardListener
            listener, long mRoomUid, boolean isStar) {
        // Voice room card with isStreet, isParty and isGame all false; the voice listener is set
        // after show.
        VoiceUserInfoCarFragment userInfoCarFragment = newInstance(uid, reported_room_id, needImage, mRoomUid, null, isLiver, false, null, false, false, isStar);
        userInfoCarFragment.show(fragmentManager, "UserInfoCarFragment");
        userInfoCarFragment.setVoiceListener(listener);
    }

    public static void showParty(FragmentManager fragmentManager, long uid, long reported_room_id, boolean needImage, boolean isLiver, boolean party, VoiceCardListener
            listener, long mRoomUid, boolean isStar) {
        // Same as showRoom, but the party flag chooses the party layout and the party seat source.
        VoiceUserInfoCarFragment userInfoCarFragment = newInstance(uid, reported_room_id, needImage, mRoomUid, null, isLiver, false, null, party, false, isStar);
        userInfoCarFragment.show(fragmentManager, "UserInfoCarFragment");
        userInfoCarFragment.setVoiceListener(listener);
    }


    private void bindDistance(ResultLocation resultLocation) {
        // Distance shows only when SETTING_LOCATION is on and the viewer has a latest location.
        // The icon follows the shown user's gender, read from userInfo, which bindUserInfo has
        // stored before starting loadLocation.
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                && AppLike.selfInfo().latest_location() != null) {
            mDivider3.setVisibility(View.VISIBLE);
            mDistanceTv.setVisibility(View.VISIBLE);
            mDistanceTv.setCompoundDrawablesWithIntrinsicBounds(userInfo.gender() == 1 ? R.drawable.icon_distance_male : R.drawable.icon_distance_female, 0, 0, 0);
            mDistanceTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            mDistanceTv.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(), AppLike.selfInfo().latest_location().lat(),
                    resultLocation.lon(), resultLocation.lat()));
        }
    }


    public static void showStreet(FragmentManager fragmentManager, long uid, long reported_room_id, boolean needImage, boolean isLiver, boolean isParty, boolean isGame,
                                  VoiceCardListener listener, long mRoomUid, boolean isStar) {
        // Passes false for isStreet, so this card follows the room behaviour with the caller's
        // isParty and isGame flags.
        VoiceUserInfoCarFragment userInfoCarFragment = newInstance(uid, reported_room_id, needImage, mRoomUid, null, isLiver, false, null, isParty, isGame, isStar);
        userInfoCarFragment.show(fragmentManager, "UserInfoCarFragment");
        userInfoCarFragment.setVoiceListener(listener);
    }


    @Override
    protected void onViewCreated(View v) {
        // Wires the inform button, starts the loads, then picks the operation row. bindTips runs
        // first, so the setup methods after it can change the visibility it set.
        if (reported_room_id == -1) {
            mInformTV.setVisibility(View.INVISIBLE);
            mAtLayout.setVisibility(View.GONE);
        } else {
            addClickListener(mInformTV, view -> {
                if (getContext() == null) {
                    return;
                }
                // Viewers who are not the liver and not the manager report. Non-managers report
                // the room owner. A manager reports the owner or gets kick and cancel. A liver who
                // is not manager and views a non-owner also gets kick-and-block.
                if (!isLiver && !isSelfSeatManager()) {
                    reportUser();
                } else if (mUid == mRoomUid && !isSelfSeatManager()) {
                    reportUser();
                } else if (isSelfSeatManager()) {
                    if (mUid == mRoomUid) {
                        reportUser();
                    } else {
                        new BottomMenuFragment.Builder(getChildFragmentManager())
                                .addItem(MenuItemFactory.createPlain(R.string.screen_live_kick))
                                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                                .setListener((position) -> {
                                    // Position 0 is kick; the cancel item falls through to no
                                    // action.
                                    switch (position) {
                                        case 0:
                                            kickUser();
                                            break;
                                        default:// ignore
                                    }
                                })
                                .show();
                    }
                } else {
                    new BottomMenuFragment.Builder(getChildFragmentManager())
                            .addItem(MenuItemFactory.createPlain(R.string.screen_live_kick))
                            .addItem(MenuItemFactory.createPlain(R.string.screen_live_kick_and_black))
                            .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                            .setListener((position) -> {
                                switch (position) {
                                    case 0:
                                        kickUser();
                                        break;
                                    case 1:
                                        blockUser();
                                        break;
                                    default:// ignore
                                }
                            })
                            .show();
                }
            });

        }

        // On the viewer's own card there is no inform button and no bottom actions.
        if (AppLike.isMyself(mUid)) {
            mInformTV.setVisibility(View.INVISIBLE);
            mBottomLayout.setVisibility(View.GONE);
        }
        if (!isParty) {
            bindTips();

        }

        // These loads run independently, so their results bind in whatever order they arrive.
        loadUserInfo();
        loadFollowCount();
        loadTags();
        checkFollowState();


        // Liver viewers get kick options for others and, with isStar, a leave-seat action on their
        // own card. Managers outside street cards get setupSeatActions. Everyone else gets a
        // leave-seat action only on their own card while seated.
        if (isLiver) {
            seatLimit = 2;
            if (!AppLike.isMyself(mUid)) {
                showKickOption();
            } else {
                if (isStar) {
                    setupVoiceChatKick();
                } else {
                    mOperateLayout.setVisibility(View.GONE);
                }

            }
        } else if (isSelfSeatManager() && !isStreet) {
            setupSeatActions();
        } else {
            // The party game seat is checked before the voice chat seat.
            if (PartyGameFragment.getCurrentSeat() != null && AppLike.isMyself(mUid) && !isStreet) {
                setupPartyKick();
            } else if (VoiceChatFragment.getSeatInfo() != null && AppLike.isMyself(mUid) && !isStreet) {
                setupVoiceChatKick();
            } else {
                mOperation1.setVisibility(View.INVISIBLE);
                mOperateLayout.setVisibility(View.GONE);
            }
        }

        // Returning here skips all avatar click wiring and the street adjustments below.
        if ("game".equals(channel)) {
            return;
        }

        // The avatar opens the profile only when the viewer is not the liver and not seated
        // anywhere. On the viewer's own card it opens MyInfoActivity instead, posting ZeroCheck(0)
        // first on street cards.
        if (!isLiver && !AppLike.isMyself(mUid) && VoiceChatFragment.getSeatInfo() == null && PartyGameFragment.getCurrentSeat() == null) {
            addClickListener(mAvatarView, view -> openProfile());
        } else if (!isLiver && AppLike.isMyself(mUid) && VoiceChatFragment.getSeatInfo() == null && PartyGameFragment.getCurrentSeat() == null) {
            addClickListener(mAvatarView, view -> {
                if (isStreet) {
                    eventBus.post(new ZeroCheck(0));
                }
                startActivity(MyInfoActivity.newIntent(getContext()));
            });
        }

        // Street cards hide messaging and gifts, and always add a profile click on the avatar in
        // addition to any listener added above.
        if (isStreet) {
            mIvMessage.setVisibility(View.GONE);
            mSendGiftLayout.setVisibility(View.INVISIBLE);
            addClickListener(mAvatarView, view -> openProfile());
        }

    }

    private void openProfile() {
        // getContext returns null once detached, and then nothing happens.
        if (getContext() == null) {
            return;
        }
        startActivity(ProfileActivity.getInstanse(getContext(), mUid, channel, null, null, false, channel));
        onClose();
    }

    /**
     * For the viewer's own card while in a party game seat: slot one leaves that seat, and
     * onSeatLeft is called without waiting for the response.
     */
    private void setupPartyKick() {
        mOperation2.setVisibility(View.INVISIBLE);
        mOperation3.setVisibility(View.INVISIBLE);
        mOperationText1.setText(R.string.live_viewers_kick_voice);
        mOperationText1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.voice_chat_kick, 0, 0);
        mOperationText1.setOnClickListener(v -> {
            if (PartyGameFragment.getCurrentSeat() != null) {
                downSeat(PartyGameFragment.getCurrentSeat().seat_id());
                if (voiceListener != null) {
                    voiceListener.onSeatLeft();
                }
            }
        });
    }


    /**
     * Loads the shown user's relationship list; results after detach are dropped and network
     * errors go to NetErrorProcessor.
     */
    private void loadRelations() {
        addSubscription(
                userInfoApi.getUserRelationshipList(mUid, 4)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userRelationshipListDatas -> !isDetached())
                        .subscribe(this::bindRelations, RxUtils.NetErrorProcessor)
        );
    }

    private void bindRelations(List<UserRelationshipListData> list) {
        // AI entries from ai_list are put at the front of the received list. Example: two AI
        // entries and three relations give five items, the AI entries first.
        if (((ExtraVariable) userInfo).ai_list() != null) {
            List<UserRelationshipListData> aiList = new ArrayList<>();
            for (AiUserInfo aiInfo : ((ExtraVariable) userInfo).ai_list()) {
                aiList.add(UserRelationshipListData.creatFromAi(aiInfo));
            }
            list.addAll(0, aiList);
        }
        if (list != null && list.size() > 0) {
            mRelationContainer1.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View relationView = View.inflate(getContext(), R.layout.item_user_card_relation, null);
                SimpleDraweeView imageView = (SimpleDraweeView) relationView.findViewById(R.id.mAvatar);
                TextView mUserName = (TextView) relationView.findViewById(R.id.mUserName);
                mUserName.setText(list.get(i).user().username());
                TextView mTitle = (TextView) relationView.findViewById(R.id.mTitle);
                View mention = relationView.findViewById(R.id.mMention);
                mTitle.setText(list.get(i).tag());
                // The uid is kept in the view tag and read back by the click listener below.
                relationView.setTag(list.get(i).user().uid());
                // Party and street cards use the meet avatar with white names; other cards use the
                // normal avatar with dark names.
                if (isParty || isStreet) {
                    mUserName.setTextColor(Color.WHITE);
                    imageView.setImageURI(list.get(i).user().meet_avatar_url());
                } else {
                    mUserName.setTextColor(Color.parseColor("#212838"));
                    imageView.setImageURI(list.get(i).user().avatar_url());
                }
                // AI entries get a circular avatar with a 4 px border in level_color when one is
                // given, plus the AI title. The mention icon appears only on the viewer's own card
                // when can_room_at is true.
                if (list.get(i).ai_info() != null) {
                    RoundingParams roundingParams = RoundingParams.asCircle();
                    if (list.get(i).ai_info().level_color() != null) {
                        roundingParams.setBorder(Color.parseColor(list.get(i).ai_info().level_color()), 4);
                    }
                    mTitle.setTextColor(getResources().getColor(R.color.ff66e8));
                    mTitle.setBackgroundResource(R.drawable.shape_ff66e8_stroke);
                    imageView.getHierarchy().setRoundingParams(roundingParams);
                    mTitle.setText(getString(R.string.ai_tag));
                    if (AppLike.isMyself(mUid) && list.get(i).ai_info().can_room_at()) {
                        mention.setVisibility(View.VISIBLE);
                        // finalI captures the loop index for the mention lambda.
                        int finalI = i;
                        mention.setOnClickListener(v -> {
                            if (userInfoCarListener != null) {
                                userInfoCarListener.onAtUser(list.get(finalI).ai_info().uid(), list.get(finalI).ai_info().name());
                                onClose();
                            }
                        });
                    }

                }
                // Clicks do nothing for liver viewers and are refused with a tip while the viewer
                // is in a voice seat or a challenge.
                relationView.setOnClickListener(v -> {
                    if (isLiver) {
                        return;
                    }
                    if (VoiceChatFragment.getSeatInfo() != null || LiveViewerFragment.isInVoiceOrChallenge()) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    } else {
                        startActivity(ProfileActivity.getInstanse(getContext(), (long) (v.getTag()), null));
                    }

                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Items after the first get a 15dp left margin.
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dpToPx(15), 0, 0, 0);
                }
                mRelationContainer1.addView(relationView, layoutParams);
            }
        }
    }

    private void showFollowToast(boolean isFollowed) {
        // Posts the formatted follow text on the EventBus instead of showing a toast here;
        // subscribers decide how to show it.
        eventBus.post(isFollowed ? getString(R.string.someone_isFollowing_true, mUid) :
                getString(R.string.someone_isFollowing_false, mUid));
    }


    /**
     * Loads the shown user's tags for bindTags; results after detach are dropped.
     */
    private void loadTags() {
        addSubscription(
                userInfoApi.getUserTags(mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userTagses -> !isDetached())
                        .subscribe(this::bindTags, RxUtils.NetErrorProcessor)
        );
    }


    private void followUser() {
        // Tracks the follow before the request, whatever its outcome.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(mUid, channel));
        addSubscription(
                followRepo.addFollowing(mUid, channel)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(result -> !isDetached())
                        .subscribe(result -> {
                            // On success it sends the greeting, refreshes relation state and, when
                            // needImage is false, posts TAG_FOLLOW. The button is updated with the
                            // success flag in both cases.
                            if (result.isSuccess()) {
                                // 添加到聊天的联系人列表里
                                imConversationApi.sendFollowGreeting(String.valueOf(mUid), userInfo.username(), channel);
                                refreshRelation(mUid);

                                if (!needImage) {
                                    ViewerTag followEvent = new ViewerTag("TAG_FOLLOW");
                                    eventBus.post(followEvent);
                                }
                            }
                            updateFollowButton(result.isSuccess());
                        }, RxUtils.NetErrorProcessor)
        );
    }

    private void blockUser() {
        // zip waits for both the message block and the room kick; if either fails, the side
        // effects, the toast and the close are all skipped.
        addSubscription(
                Observable.zip(
                        blacklistsApi.blockUserMsgNotification(mUid),
                        screenLiveApi.kickUser(reported_room_id, mUid),
                        (o1, o2) -> null
                )
                .doOnNext(aVoid -> {
                    // This runs on the io scheduler, so the blocking follower and following
                    // deletes are allowed here; their errors become null and do not stop the
                    // block.
                    imConversationApi.deleteConversation(String.valueOf(mUid));
                    imConversationApi.sendRelationshipEnd(String.valueOf(mUid), "block");
                    followRepo.deleteFollower(mUid).onErrorReturn(throwable -> null).toBlocking().first();
                    followRepo.deleteFollowing(mUid).onErrorReturn(throwable -> null).toBlocking().first();

                    //展示系统提示
                    imConversationApi.addUnreadNoticeMessage(String.valueOf(mUid),
                            mNameTV.getContext().getResources().getString(R.string.add_to_black_list_tips));

                    AppLike.getTrackManager()
                            .trackEvent("add_black_list", StatisticJsonBuilder.uidJson(mUid));
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            ToastUtils.showSuccessToast(R.string.screen_live_kick_success);
                            onClose();
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    private void kickUser() {
        // Kicks the user from the room, then shows a success toast and closes; errors are ignored
        // and the card stays open.
        addSubscription(
                screenLiveApi.kickUser(reported_room_id, mUid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            ToastUtils.showSuccessToast(R.string.screen_live_kick_success);
                            onClose();
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    private void refreshRelation(long uid) {
        // Adds a mini card message only when the refreshed user is a Friend or reports
        // is_follower.
        addSubscription(
                userRepo.refreshUserInfo(uid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                        .subscribe(userInfoModel -> imConversationApi.addMiniCardMessage(String.valueOf(uid)), RxUtils.IgnoreErrorProcessor)
        );
    }

    private void checkFollowState() {
        // On the viewer's own card, tapping the follow area only warns and no request is made; for
        // others, the current follow state drives updateFollowButton.
        if (AppLike.isMyself(mUid)) {
            addClickListener(mAddFollowingLayout, v -> {
                ToastUtils.showWarningToast(R.string.add_friend_cannot_self);
            });
            return;
        }
        addSubscription(
                followRepo.checkFollowing(mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(result -> !isDetached())
                        .subscribe(this::updateFollowButton, RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Loads follower and following counts; results after detach are dropped.
     */
    private void loadFollowCount() {
        addSubscription(
                userInfoApi.getFollowCount(mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(result -> !isDetached())
                        .subscribe(this::bindFollowInfo, RxUtils.NetErrorProcessor)
        );
    }

    private void bindFollowInfo(FollowCountResult countResult) {
        // Each count shows its own unit view when formatCount switches to the scaled form.
        mFollowingNum.setText(formatCount(countResult.following_count(), mFollowUnit));
        mFollowerNum.setText(formatCount(countResult.follower_count(), mFansUnit));
    }


    private void sendVoiceInvite(long uid) {
        // Posts a voice_invite WsMessage on the EventBus, shows an invite-sent toast, tracks it
        // and closes the card.
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite", reported_room_id, AppLike.selfUid(), uid), 10));
        ToastUtils.showInfoToast(R.string.live_voice_invite_has_send);
        AppLike.getTrackManager().trackEvent("room_voice_invite", StatisticJsonBuilder.roomUidJson(reported_room_id, uid));
        dismissAllowingStateLoss();
    }

    /**
     * Refreshes the shown user from UserRepo; bindUserInfo runs for each result that arrives while
     * attached.
     */
    private void loadUserInfo() {
        addSubscription(
                userRepo.refreshUserInfo(mUid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userInfoModel -> !isDetached())
                        .subscribe(this::bindUserInfo, RxUtils.NetErrorProcessor)
        );
    }

    private void bindAchievements(UserInfoModel userInfo) {
        List<AchievementInfo> infos = ((ExtraVariable) userInfo).achievements();
        // With no achievements the view is left as laid out and nothing is added.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        mAchievementsView.setVisibility(View.VISIBLE);
        mAchievementsView.removeAllViews();
        int count = 0;
        // Example: seatLimit 4 on the voice layout gives 12; seatLimit 2 on a party or street card
        // gives 4.
        int maxNum = seatLimit * (isParty || isStreet ? 2 : 3);
        for (AchievementInfo info : infos) {
            ++count;
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            // The width scales inversely with icon_scale; example: 22dp / 0.5 gives a 44dp-wide
            // icon at 22dp height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (DisplayUtils.dpToPx(22) / info.icon_scale()), DisplayUtils
                    .dpToPx(22));
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // The animated webp_url is used when present, otherwise icon_url.
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(!TextUtils.isEmpty(info.webp_url()) ? info.webp_url() : info.icon_url()))
                    .setAutoPlayAnimations(true)
                    .build())
            ;
            mAchievementsView.addView(draweeView, layoutParams);
            // count is checked after adding, so exactly maxNum icons show when more exist.
            if (count >= maxNum) {
                return;
            }
        }

    }

    private void bindFamily(UserInfoModel userInfo) {
        // A custom icon is sized 16dp / icon_scale wide when a scale is given (0.5 gives 32dp).
        // Otherwise the family name shows on a level-based background named "jz_" plus the level.
        if (userInfo != null && ((ExtraVariable) userInfo).family() != null) {
            mFamilyLl.setVisibility(View.VISIBLE);
            if (((ExtraVariable) userInfo).family().is_custom_icon()) {
                mFamilyIcon.setVisibility(View.VISIBLE);
                if (((ExtraVariable) userInfo).family().icon_scale() != null) {
                    mFamilyIcon.getLayoutParams().width =
                            (int) (DisplayUtils.dpToPx(16) / ((ExtraVariable) userInfo).family().icon_scale());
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
     * Loads the cp user for the given uid; results after detach are dropped.
     */
    private void loadCpUser(long uid) {
        addSubscription(
                userInfoApi.getCpUser(uid)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userInfoModel -> !isDetached())
                        .subscribe(this::bindCpInfo, RxUtils.NetErrorProcessor)
        );
    }

    private void bindCpInfo(CpUserInfo cpUserInfo) {
        // Needs both a cp user and the stored userInfo. The single pendant is hidden, and both
        // avatars show with their own pendants.
        if (cpUserInfo != null && cpUserInfo.cp_user() != null && userInfo != null) {
            if (mPendantView != null) {
                mPendantView.setVisibility(View.INVISIBLE);
            }

            mCpAvatar.setVisibility(View.VISIBLE);
            mPendantView1.setPendantURI(userInfo.pendant_decoration_url());
            mPendantAvatar2.setPendantURI(cpUserInfo.cp_user().pendant_decoration_url());
            // Street and party cards use the meet avatars, others the normal avatars, all at the
            // 120 size from ImageUtils.
            mAvatar1.setImageURI(isStreet || isParty ? ImageUtils.get120Url(((ExtraVariable) userInfo).meet_avatar_url()) :
                    ImageUtils.get120Url(userInfo.avatar_url()));
            mIvAvatar2.setImageURI(isStreet || isParty ? ImageUtils.get120Url(cpUserInfo.cp_user().meet_avatar_url()) :
                    ImageUtils.get120Url(cpUserInfo.cp_user().avatar_url()));
            // Avatar clicks are wired only on street cards, or when the viewer is not the liver
            // and not seated anywhere.
            if (isStreet || (!isLiver && VoiceChatFragment.getSeatInfo() == null && PartyGameFragment.getCurrentSeat() == null)) {
                mAvatar1.setOnClickListener(v -> {
                    if (AppLike.isMyself(mUid)) {
                        if (isStreet) {
                            eventBus.post(new ZeroCheck(0));
                        }
                        startActivity(MyInfoActivity.newIntent(getContext()));
                    } else {
                        openProfile();
                    }
                });

                mIvAvatar2.setOnClickListener(v -> {
                    startActivity(ProfileActivity.getInstanse(getContext(), cpUserInfo.cp_user().uid(), channel, null, null, false, channel));
                    onClose();
                });
            }
            // The ring image is an animated controller that plays automatically.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(cpUserInfo.ring_info().webp_url()).setAutoPlayAnimations(true).build();
            mCollaborationImage.setController(controller);
            mCpInfo.setVisibility(View.VISIBLE);

            // The home icon shows only for a non-empty level icon url that does not contain the
            // "yuanchu" substring.
            if (cpUserInfo.cp_home_decoration() != null && !TextUtils.isEmpty(cpUserInfo.cp_home_decoration().level_icon_url()) && !cpUserInfo
                    .cp_home_decoration().level_icon_url().contains("yuanchu")) {
                mCpHomeIcon.setVisibility(View.VISIBLE);
                mCpHomeIcon.setImageURI(cpUserInfo.cp_home_decoration().level_icon_url());
            }

            mCpLevel.setImageResource(LevelIcons.getLevelDrawable(cpUserInfo.love_level()));
            mMyCp.setText(getResources().getString(R.string.cp_time_tips, cpUserInfo.cp_days()));

            if (!isLiver && VoiceChatFragment.getSeatInfo() == null && PartyGameFragment.getCurrentSeat() == null) {
                mCpInfo.setOnClickListener(v -> startActivity(DynamicActActivity.newOtherCpIntent(getContext(),
                        WebUrls.cpRelationShowUrl(), userInfo.uid())));
            }
            // Party cards set a 30dp top margin through setLayoutParams; other cards change the
            // existing params to a 10dp top margin.
            if (isParty) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderLl.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.dpToPx(30), 0, 0);
                mHeaderLl.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderLl.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.dpToPx(10), 0, 0);
            }
        }
    }

    private void bindUserInfo(UserInfoModel userInfo) {
        // Stored first because the requests started next and the binders below read this.userInfo.
        this.userInfo = userInfo;
        loadRelations();
        loadCpUser(userInfo.uid());
        // Distance is skipped for the viewer's own card and for party cards.
        if (!AppLike.isMyself(mUid) && !isParty) {
            loadLocation();
        }

        // Party and street cards show the meet dressing image; others show the 120 avatar with its
        // pendant.
        if (isParty || isStreet) {
            mAvatarView.setImageURI(((ExtraVariable) userInfo).meet_dresssing_screen());

        } else {
            mAvatarView.setImageURI(Uri.parse(ImageUtils.get120Url(userInfo.avatar_url())));
            mPendantView.setPendantURI(userInfo.pendant_decoration_url());
        }

        String userName = userInfo.username();
        // A non-empty remark replaces the username in the name view and in the gift callback, but
        // mention and message still pass the username.
        if (!TextUtils.isEmpty(((UserExtraModel) this.userInfo).remark())) {
            userName = ((UserExtraModel) this.userInfo).remark();
        }

        mNameTV.setText(userName);

        // Street cards show popularity in the number view, so the id branches below leave it
        // alone.
        if (isStreet) {
            mNumberTV.setText(getString(R.string.my_info_number_popularity,
                    LiveUiUtils.formatCountWithUnit(getContext(), ((ExtraVariable) this.userInfo).meet_rank_score())));
        }

        // With a pretty id, the plain number is hidden on non-street cards and the pretty id shows
        // instead.
        if (!TextUtils.isEmpty(((ExtraVariable) userInfo).pretty_id())) {
            if (!isStreet) {
                mNumberTV.setVisibility(View.GONE);
            }
            mTvPrettyId.setVisibility(View.VISIBLE);
            mTvPrettyId.setText(getResources().getString(R.string.my_info_pretty_number, ((ExtraVariable) userInfo).pretty_id()));
        } else {
            if (!isStreet) {
                mNumberTV.setText(getString(R.string.my_info_number_id, userInfo.id()));
            }
        }

        addClickListener(mAtLayout, v -> {
            if (userInfoCarListener != null) {
                userInfoCarListener.onAtUser(mUid, this.userInfo.username());
                onClose();
            }
        });

        addClickListener(mIvMessage, v -> {
            if (voiceListener != null) {
                voiceListener.onMessageClick(mUid, this.userInfo.username(), this.userInfo.avatar_url());
                onClose();
            }
        });
        bindAgeAndConstellation();
        if (!isParty && !isStreet) {
            bindLevel();
        }
        bindNameStyle();


        // Captured in a final local because userName is reassigned above.
        final String tempUserName = userName;
        addClickListener(mSendGiftLayout, v -> {
            if (userInfoCarListener != null) {
                // Party cards send the meet avatar with the gift request; others send the normal
                // avatar.
                userInfoCarListener.onSendGift(mUid, isParty ? ((ExtraVariable) userInfo).meet_avatar_url() : this.userInfo.avatar_url(), tempUserName);
                onClose();
            }
        });

        bindAchievements(userInfo);

        bindFamily(userInfo);
    }

    private void bindTips() {
        // A non-empty tips text hides the bottom and operation rows and the inform button, and
        // shows the text.
        if (!TextUtils.isEmpty(mTips)) {
            mBottomLayout.setVisibility(View.GONE);
            mOperateLayout.setVisibility(View.GONE);
            mTipsView.setVisibility(View.VISIBLE);
            mTipsView.setText(mTips);
            mInformTV.setVisibility(View.INVISIBLE);
        }
    }


    private void bindNameStyle() {

        // VIP users get a right-side icon 17dp high and 17dp × vip_icon_scale wide; example: at 51
        // px for 17dp and scale 1.5 the width is 76 px after the cast.
        if (((VipCheck) userInfo).vip_level() > 0) {
            mNameTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(7));
            VipViewUtils.loadUrlRightDrawable(mNameTV, ((VipCheck) userInfo).vip_icon_url(),
                    (int) (DisplayUtils.dpToPx(17) * ((VipCheck) userInfo).vip_icon_scale()), DisplayUtils.dpToPx(17));
        } else {
            mNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Color precedence: gold gradient, then username_effect gradient, then the VIP pink, then
        // white on party or street cards and dark grey elsewhere.
        if (((ExtraVariable) userInfo).username_gold()) {
            GradientTextUtils.applyGradient(mNameTV, VipViewUtils.getGoldGradientColors());
        } else if (((ExtraVariable) userInfo).username_effect() != null) {
            GradientTextUtils.applyGradient(mNameTV, ((ExtraVariable) userInfo).username_effect());
        } else if (((VipCheck) userInfo).is_vip() != null && ((VipCheck) userInfo).is_vip()) {
            mNameTV.setTextColor(0xFFFF1A6E);
        } else {
            mNameTV.setTextColor(isParty || isStreet ? 0xFFFFFFFF : 0xFF383F4A);
        }

        if (((ExtraVariable) userInfo).username_cool()) {
            mShimmerFrameLayout.startShimmer();
        }
    }



    private void bindAgeAndConstellation() {
        // Gender 1 picks the male icons; party cards use the profile icon variants.
        mAgeTV.setCompoundDrawablesWithIntrinsicBounds(userInfo.gender() == 1 ? isParty ? R.drawable.ic_profile_male : R
                .drawable
                .icon_male_blue : isParty ? R.drawable.ic_profile_female :
                R.drawable.icon_female_red, 0, 0, 0);
        mAgeTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        // The value from daysSince shows only when it is above -1; otherwise the text is empty.
        int age = DateUtils.daysSince(userInfo.birthday());
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }
        // The divider shows only on non-party cards whose layout has it.
        if (!isParty && mDivider1 != null) {
            mDivider1.setVisibility(View.VISIBLE);
        }
        mConstellationTV.setVisibility(View.VISIBLE);
        // Party cards use the grey constellation icon, others the gender-specific one.
        mConstellationTV.setCompoundDrawablesWithIntrinsicBounds(IconResources.getDrawableId(getContext(), isParty
                ? DateUtils.getConstellationIconGrey(userInfo.birthday()) :
                DateUtils.getConstellationIcon(userInfo.birthday(), userInfo.gender())), 0, 0, 0);
        mConstellationTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        mConstellationTV.setText(DateUtils.getConstellationName(userInfo.birthday()));
    }

    private void bindLevel() {
        // Level, its divider and a gender-colored icon show only for a non-null level above 0.
        if (userInfo.level() != null && userInfo.level() > 0) {
            mDivider2.setVisibility(View.VISIBLE);
            mLevelTv.setCompoundDrawablesWithIntrinsicBounds(userInfo.gender() == 1 ? R.drawable.icon_level_male : R.drawable.icon_level_female, 0, 0,
                    0);
            mLevelTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            mLevelTv.setText(String.valueOf(userInfo.level()));
            mLevelTv.setVisibility(View.VISIBLE);
        }
    }


    private void bindTags(UserTags userTags) {
        // Clears old tags, then adds one centered 13sp chip per tag, or hides the view when there
        // are none.
        mTagsView.removeAllViews();
        if (userTags.tags().size() > 0) {
            int padding6 = DisplayUtils.dpToPx(6);
            // Vertical padding is a quarter of the horizontal; example: 18 px >> 2 = 4 px.
            int padding4 = padding6 >> 2;
            mTagsView.setVisibility(View.VISIBLE);
            ArrayList<String> tags = userTags.tags();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int colorInt = Color.parseColor(isParty ? "#FFFFFFFF" : "#FF4D5561");
            for (String tag : tags) {
                TextView tagTv = new TextView(getContext());
                tagTv.setTextColor(colorInt);
                tagTv.setLayoutParams(layoutParams);
                tagTv.setPadding(padding6, padding4, padding6, padding4);
                tagTv.setBackgroundResource(isParty ? R.drawable.shape_bg_19f8f5ff_r25 : R.drawable.shape_bg_f8f5ff_r25);
                tagTv.setGravity(Gravity.CENTER);
                tagTv.setTextSize(13);
                tagTv.setText(getString(R.string.user_info_card_tag, tag));
                mTagsView.addView(tagTv);
            }
        } else {
            mTagsView.setVisibility(View.GONE);
        }
    }

    private String formatCount(int count, View unitView) {
        // Below 100000 the raw count shows. From 100000 up the unit view appears and count / 10000
        // is formatted; example: 123456 gives 12.3456 passed to user_info_card_count.
        if (count < 100000) {
            return String.valueOf(count);
        } else {
            unitView.setVisibility(View.VISIBLE);
            float wan = count / 10000f;
            return getString(R.string.user_info_card_count, wan);
        }
    }

    /**
     * Must be called for seat, manager, leave and message actions to reach a listener; the show
     * helpers call it after show.
     */
    public void setVoiceListener(VoiceCardListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    public void setUserInfoCarListener(UserInfoCarFragment.UserCardListener userInfoCarListener) {
        this.userInfoCarListener = userInfoCarListener;
    }

    @Override
    protected int getGravity() {
        // The dialog sits at the bottom, as wide as its content and as tall as the window.
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Overrides the base window hook with no extra setup.
     */
    @Override
    protected void setupWindow() {

    }

    protected boolean shouldShowTitle() {
        return false;
    }


    /**
     * Callbacks for actions the card cannot finish itself. onSeatOperation gets true when the
     * seat's mic is closed, and onManagerToggle gets 0 when the shown user already holds the
     * manager role.
     */
    public interface VoiceCardListener {
        void onSeatOperation(long uid, String seatId, boolean open);

        void onManagerToggle(long uid);

        void onSeatLeft();

        void onMessageClick(long uid, String name, String avatar);
    }
}
