/*
 * Drives the header strip of a voice chat room: the host's name and avatar, a follow button, the
 * online count, a row of gift-rank avatars and a "more" menu. The owning fragment pushes data in
 * through updateUserList, updateTopThree, bindRoomInfo and setFollowed. Taps open dialogs, and the
 * dialogs' actions are handed back to the fragment or to the ViewHolderCallback. The latest user
 * ID list and online count are kept here so the online dialog can be opened from them later.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

public class VoiceChatHeaderViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mScrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.mTopThreeLl)
    LinearLayout mTopThreeLl;

    @BindView(R.id.mSelfName)
    TextView mSelfName;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;

    @BindView(R.id.mAddFollowing)
    View mAddFollowing;
    @BindView(R.id.mOnlineCountTv)
    TextView mOnlineCountTv;
    @BindView(R.id.mMoreTv)
    TextView mMoreTv;
    @BindView(R.id.mMoreBadge)
    View mMoreBadge;

    private ViewHolderCallback callback;
    private VoiceChatFragment fragment;
    private Context context;
    /**
     * The last online_user_count received. It stays 0, and getOnlineCountText returns "0", until
     * updateUserList gets a non-empty list.
     */
    private int onlineCount;
    /**
     * The latest user list, with the current user moved first. It is copied, not shared, when
     * handed to the online dialog.
     */
    private ArrayList<Long> userIds;
    /**
     * The most recently opened online/contribution dialog, kept so dismissContributionDialog can
     * close it. Each open replaces the reference.
     */
    private ContributionAndOnlineDialog contributionDialog;

    public VoiceChatHeaderViewHolder(VoiceChatFragment fragment, View itemView, ViewHolderCallback callback) {
        super(itemView);
        this.fragment = fragment;
        this.callback = callback;
        // The context comes from the fragment, so it is null if the fragment is not attached when
        // the holder is built. Later getString and inflate calls rely on it.
        this.context = this.fragment.getContext();
        // The bound view fields must already be set by the superclass here, since initListeners
        // dereferences them.
        initListeners();
        userIds = new ArrayList<>();
    }

    private void initListeners() {
        mOnlineCountTv.setOnClickListener(v -> showOnlineDialog(2));
        mSelfName.setOnClickListener(v -> openSelfProfile());
        mSelfAvatar.setOnClickListener(v -> openSelfProfile());
        mMoreTv.setOnClickListener(v -> showMoreDialog());
        // The badge shows only for a room owner in a non-party room whose flag is not yet set.
        // hideMoreBadge uses the same flag and owner check but not the party test.
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN") && fragment.isRoomOwner() && !fragment.isParty()) {
            mMoreBadge.setVisibility(View.VISIBLE);
        }
    }

    private void openSelfProfile() {
        fragment.showUserCard(fragment.roomInfo.uid(), fragment.roomInfo.id(), true);
    }

    private void showMoreDialog() {
        LiveViewerHeadMoreDialog liveViewerHeadMoreDialog = new LiveViewerHeadMoreDialog();
        Bundle bundle;
        if (fragment.isRoomOwner()) {
            // The owner and viewer popups differ only in the last offset, 20dp versus 1dp.
            bundle = BaseDialogFragment.buildPopupArgs(mMoreTv, 4, -DisplayUtils.dpToPx(53), DisplayUtils.dpToPx(20));
        } else {
            bundle = BaseDialogFragment.buildPopupArgs(mMoreTv, 4, -DisplayUtils.dpToPx(53), DisplayUtils.dpToPx(1));
        }
        bundle.putBoolean("isVoiceChat", true);
        bundle.putBoolean("isPublisher", fragment.isRoomOwner());
        bundle.putBoolean("isParty", fragment.isParty());
        bundle.putBoolean("isStar", fragment.isStarRoom());
        liveViewerHeadMoreDialog.setArguments(bundle);
        // Each dialog action is forwarded to exactly one callback method. Several pairs do not
        // share a name (for example onLiveAnim to onRankClick, onMute to onSettingsClick), so
        // trace both sides before renaming.
        liveViewerHeadMoreDialog.setControlListener(new LiveViewerHeadMoreDialog.ViewerControlListener() {
            @Override
            public void onLiveAnim() {
                callback.onRankClick();
            }

            @Override
            public void onExit() {
                callback.exit();
            }

            @Override
            public void onLiveParty() {
                callback.onReportClick();
            }

            @Override
            public void onInvite() {
                callback.onShareRoomClick();
            }

            @Override
            public void onMini() {
                callback.minimized();
            }

            @Override
            public void onMute() {
                callback.onSettingsClick();
            }

            @Override
            public void onClose() {
                callback.onCloseClick();
            }
        });
        liveViewerHeadMoreDialog.setContributionListener(new LiveViewerHeadMoreDialog.RecommendContributionListener() {
            @Override
            public void onRecommend() {
                fragment.recommendRoom();
            }

            @Override
            public void onContribution() {
                showOnlineDialog(1);
            }
        });
        liveViewerHeadMoreDialog.show(fragment.getChildFragmentManager(), "LiveViewerHeadMoreDialog");
    }

    public void hideMoreBadge() {
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN") && fragment.isRoomOwner()) {
            mMoreBadge.setVisibility(View.GONE);
        }
    }

    public void dismissContributionDialog() {
        if (contributionDialog != null) {
            contributionDialog.dismissDialog();
        }
    }

    public String getOnlineCountText() {
        return String.valueOf(onlineCount);
    }

    private void showOnlineDialog(int tab) {
        // Runs inside the fragment's safeAction. The dialog receives a copy of userIds, so later
        // list updates do not change what it shows.
        fragment.safeAction(() -> {
            contributionDialog = ContributionAndOnlineDialog.newInstance(tab, fragment.roomInfo.id(), new ArrayList<Long>(userIds), fragment.isParty());
            contributionDialog.show(fragment.getChildFragmentManager(), "ContributionAndOnlineDialog");
            // The event name is chosen from tab: 0 gives the contribution-list event, and any
            // other value gives the online-users event.
            AppLike.getTrackManager().trackEvent(tab == 0 ? "room_top_entry_contribution_list" : "room_top_entry_online_users", StatisticJsonBuilder.idJson(Long.valueOf(fragment.roomInfo.id())));
        });
    }

    public void updateUserList(WsMessage<UserListData> wsMessage) {
        List<Long> newUserIds = wsMessage.getData().user_list();
        // A null or empty list returns early, leaving the previous userIds, online count and label
        // untouched.
        if (newUserIds == null || newUserIds.size() == 0) {
            return;
        }
        // Keep the current user at the head of the list
        if (newUserIds.remove(Long.valueOf(AppLike.selfUid()))) {
            newUserIds.add(0, Long.valueOf(AppLike.selfUid()));
        }
        // The fragment gets the reordered list before it is copied into userIds.
        fragment.sendSeatUidsBatch(newUserIds);
        userIds.clear();
        userIds.addAll(newUserIds);
        onlineCount = wsMessage.getData().online_user_count();
        mOnlineCountTv.setText(context.getString(R.string.voice_chat_online_count_formatter, onlineCount));
    }

    public void updateMembers(List<UserInfoModel> infoModelList) {
    }

    public void updateTopThree(GiftRankInfo rankInfo) {
        final List<GiftRankData> datas = rankInfo.rank();
        // rank() must not be null. An empty list changes nothing, so the previous avatars stay
        // visible.
        if (!datas.isEmpty()) {
            if (mScrollView.getVisibility() != View.VISIBLE) {
                mScrollView.setVisibility(View.VISIBLE);
            }
            // Rows are rebuilt from scratch on each update, and every entry gets a row, not just
            // three.
            mTopThreeLl.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                GiftRankData data = datas.get(i);
                // Inflating with a null parent drops the layout params declared on the item's root
                // view.
                View view = LayoutInflater.from(context).inflate(R.layout.item_online_top_three, null);
                SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.mTopAvatar);
                ImageView badge = (ImageView) view.findViewById(R.id.mTopOneIc);
                avatar.setImageURI(ImageUtils.getCircleThumbUrl(fragment.isParty() ? data.meet_avatar_url() : data.avatar_url(), DisplayUtils.dpToPx(24)));
                // Only the first entry shows the top badge. Fresh rows start with their own
                // default visibility, so no reset is needed for the others.
                if (i == 0) {
                    badge.setVisibility(View.VISIBLE);
                }

                view.setOnClickListener(v -> fragment.showUserCard(data.uid(), fragment.roomInfo.id(), true));
                mTopThreeLl.addView(view);
            }
        }
    }

    public void setFollowed(boolean followed) {
        if (followed) {
            mAddFollowing.setVisibility(View.GONE);
            mAddFollowing.setOnClickListener(null);
        } else {
            mAddFollowing.setVisibility(View.VISIBLE);
            mAddFollowing.setBackgroundResource(R.drawable.bg_live_challenging);
            mAddFollowing.setOnClickListener(view -> fragment.onAddFriendClick());
        }
    }

    public void bindRoomInfo(RoomInfo roomInfo) {
        mSelfName.setText(ellipsize(roomInfo.user().username()));
        // Mode 3 picks the meet avatar here, while the rank row uses isParty() instead.
        if (roomInfo.mode() == 3) {
            mSelfAvatar.setImageURI(roomInfo.user().meet_avatar_url());
        } else {
            mSelfAvatar.setImageURI(roomInfo.user().avatar_url());
        }
    }

    private String ellipsize(String source) {
        // Names over six characters are cut to six plus an ellipsis, e.g. "abcdefgh" becomes
        // "abcdef...". A null source throws.
        return source.length() > 6 ? source.substring(0, 6) + "..." : source;
    }

    /**
     * Receives the actions of the more dialog. onExit maps to exit, onMinimized to minimized, and
     * onClose to onCloseClick.
     */
    public interface ViewHolderCallback {
        void onSettingsClick();

        void onRankClick();

        void onShareRoomClick();

        void exit();

        void onReportClick();

        void minimized();

        void onCloseClick();
    }
}
