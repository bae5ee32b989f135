/*
 * Drives the seat grid of a voice chat room. It builds nine seat views (the host container as
 * seat_0 plus eight inflated items in two rows of four) and keeps them in step with seat data
 * pushed from the server. Seat taps are routed to a profile card, a seat menu or a take-seat
 * request on VoiceChatFragment. Seat data lives in one static map that is written by updateSeat
 * and read by click handling, speaking pulses, props, scores and the static getters. The holder
 * registers on the EventBus in its constructor and unregisters in release, which also empties the
 * shared map. Prop, pulse and bubble timers are handed to addSubscription from the base class.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.dimen.ViewUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class VoiceWeatViewHolder extends BaseViewHolder2 {

    private Context context;

    private VoiceChatFragment chatFragment;

    private  ContributionAndOnlineDialog contributionDialog;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @BindView(R.id.mUserName)
    TextView mUserName;

    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;

    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    @BindView(R.id.mLiveContainer)
    View mLiveContainer;

    @BindView(R.id.mBottomContainer)
    LinearLayout mBottomContainer;

    @BindView(R.id.mPulsatorLayout)
    PulsatorLayout mPulsatorLayout;

    @BindView(R.id.mPropView)
    SimpleDraweeView mPropView;

    @BindView(R.id.mLiveScore)
    TextView mLiveScore;

    /**
     * Static, so every instance shares one seat map. release() clears it for all of them, and
     * getSeats/getSeatUsers read it without an instance.
     */
    private static Map<String, SeatInfo> seatInfos = new HashMap<>();

    /**
     * Per-instance map from "seat_0".."seat_8" to their views, filled once by initSeats; a lookup
     * with any other id returns null.
     */
    private Map<String, View> seatViews = new HashMap<>();

    /**
     * Latest online user list from onUserListMessage, with the current user moved to the front; it
     * is passed to the invite dialog.
     */
    private ArrayList<Long> userIds = new ArrayList<>();

    private RoomInfo roomInfo;

    private long roomId;

    /**
     * -1 means no cooldown. takeSeat sets it to 3 seconds and a timer sets it back to -1, so a
     * second request inside that window only shows a toast.
     */
    private long takeSeatCooldown = -1;

    /**
     * Computed once in the constructor from roomInfo.uid(); later changes of owner are not picked
     * up.
     */
    private boolean isRoomOwner;

    /**
     * Holds the current pulse subscription for each pulsator view, so a finished pulse can remove
     * its own subscription.
     */
    private HashMap<PulsatorLayout, Subscription> pulsatorSubscriptions = new HashMap<>();

    private EventBus eventBus;

    private Gson gson;

    /**
     * context is assigned before initSeats because the seat items are inflated with it.
     * Registering on the bus comes last, so speak events only arrive once the seat views exist.
     */
    public VoiceWeatViewHolder(VoiceChatFragment chatFragment, View itemView, EventBus eventBus, Gson gson, RoomInfo roomInfo) {
        super(itemView);
        timber.log.Timber.d("create weat holder", new Object[0]);
        this.context = itemView.getContext();
        this.chatFragment = chatFragment;
        this.roomInfo = roomInfo;
        this.roomId = roomInfo.id();
        initSeats();
        checkIsOwner(roomInfo);
        this.eventBus = eventBus;
        this.gson = gson;
        eventBus.register(this);
    }

    private void checkIsOwner(RoomInfo roomInfo) {
        isRoomOwner = AppLike.isMyself(roomInfo.uid());
    }

    /**
     * Not logged in: runs safeAction with an idle action and stops. Occupied seat: opens the user
     * card. Free or locked seat: the owner or the voice uid gets the menu, while others take a
     * free seat or see a locked toast. A seat with no info yet gives the owner the menu with null
     * info, and anyone else tries to take it.
     */
    private void onSeatClicked(View view) {

        if (!AppLike.isLogin()) {
            chatFragment.safeAction(RxUtils::idleAction);
            return;
        }

        // The tag is the "seat_N" id set in initSeats.
        String seatId = (String) view.getTag();

        //指定头像后的处理
        SeatInfo seatInfo = seatInfos.get(seatId);
        if (seatInfo != null) {
            if (seatInfo.status() == SeatInfo.STATUS_USER) {
                VoiceUserInfoCarFragment.showRoom(chatFragment.getChildFragmentManager(), seatInfos.get(seatId).uid(), roomId,
                        true, isRoomOwner, chatFragment, roomInfo.uid(), roomInfo.star_room());
            } else {
                //代表可以下麦上麦
                if (isRoomOwner || VoiceChatFragment.getVoiceUid() == AppLike.selfUid()) {
                    showSeatMenu(seatInfo, seatId);
                } else {
                    if (seatInfo.status() == SeatInfo.STATUS_FREE) {
                        takeSeat(view);
                    } else {
                        ToastUtils.showWarningToast(R.string.voice_seat_locked);
                    }
                }
            }
        } else {
            if (isRoomOwner) {
                showSeatMenu(null, (String) view.getTag());
            } else {
                takeSeat(view);
            }
        }
    }

    /**
     * Checks run in order: identity verification first, then the cooldown, then the seat_0
     * restriction to the owner or the voice uid. The cooldown starts and the request goes out only
     * when all three pass.
     */
    private void takeSeat(View view) {
        //需要身份认证
        if (HomeConfig.isRoomSeatUp()) {
            AuthDialogFragment.newInstance("live").show(chatFragment.getChildFragmentManager(), "AuthDialogFragment");
            return;
        }

        if (takeSeatCooldown > 0) {
            ToastUtils.showWarningToast(R.string.take_seat_too_many);
            return;
        }

        String seatId = (String) view.getTag();
        if ("seat_0".equals(seatId)) {
            if (!isRoomOwner && !AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                ToastUtils.showWarningToast("该位置仅房主或管理员可上麦");
                return;
            }
        }

        // Example: a tap at t=0 sets 3 and schedules the reset. A tap at t=1 sees 3 > 0 and is
        // refused. After the timer fires at t=3 the value is -1 again and taps work.
        takeSeatCooldown = 3;
        Observable.timer(takeSeatCooldown, TimeUnit.SECONDS)
                .subscribe(aLong -> takeSeatCooldown = -1);
        chatFragment.takeSeat(seatId);
    }

    /**
     * Returns the live values view of the static map, so it reflects later updates and is empty
     * after release.
     */
    public static Collection<SeatInfo> getSeats() {
        return seatInfos.values();
    }

    /**
     * Width 0 with weight 1 makes the four items in a row share its width equally. Index 0..3
     * becomes seat_1..seat_4 in the top row; index 4..7 becomes seat_5..seat_8 in the bottom row.
     * For example, index 4 becomes "seat_5" in mBottomContainer.
     */
    private void initSeats() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        seatViews.put("seat_0", mLiveContainer);
        mLiveContainer.setTag("seat_0");
        mLiveContainer.setOnClickListener(v -> onSeatClicked(mLiveContainer));

        for (int index = 0; index < 8; index++) {
            View itemView = View.inflate(context, R.layout.ui_voice_weat_item, null);
            int seatIndex = index + 1;
            itemView.setTag("seat_" + seatIndex);
            if (index < 4) {
                mContainer.addView(itemView, params);
            } else {
                mBottomContainer.addView(itemView, params);
            }
            itemView.setOnClickListener(v -> onSeatClicked(itemView));
            seatViews.put("seat_" + seatIndex, itemView);
        }
    }

    private void showTestBubble() {
        BubbleLayout bubbleView = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.voice_chat_seat_text, null);

        TextView contentView = (TextView) bubbleView.findViewById(R.id.mContent);
        contentView.setText("test");

        PopupWindow window = BubblePopupHelper.create(context, bubbleView);
        window.showAsDropDown(seatViews.get("seat_2"), -DisplayUtils.dpToPx(15), -DisplayUtils.dpToPx(100), Gravity.CENTER);
    }

    /**
     * Only swaps the status image; its visibility is set by resetSeat and updateSeatUser.
     */
    public void showAddStatus(String seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView statusView = (ImageView) seatView.findViewById(R.id.mStatus);
            statusView.setImageResource(R.drawable.weat_add);
        }
    }

    public void hideStateIcon(String seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView stateIv = (ImageView) seatView.findViewById(R.id.mStateIv);
            stateIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Delivered on the main thread. Every seat whose user matches the speaking uid through
     * LiveUiUtils.isNumberPrefix starts its pulse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent usersSpeakEvent) {
        for (SeatInfo seatInfo : seatInfos.values()) {
            if (seatInfo.uid() != null) {
                if (LiveUiUtils.isNumberPrefix(usersSpeakEvent.getUid(), seatInfo.uid())) {
                    startPulsate((PulsatorLayout) seatViews.get(seatInfo.seat_id())
                            .findViewById(R.id.mPulsatorLayout));
                }
            }
        }
    }

    /**
     * Returns a seat to its empty look: status icon visible, avatar hidden, name blank, score 0 on
     * the grey background. The mute state icon is left alone; updateSeat hides it separately.
     */
    public void resetSeat(String seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView statusView = (ImageView) seatView.findViewById(R.id.mStatus);
            statusView.setVisibility(View.VISIBLE);

            PendantView pendantView = (PendantView) seatView.findViewById(R.id.mPendantView);
            pendantView.setVisibility(View.INVISIBLE);

            TextView userName = (TextView) seatView.findViewById(R.id.mUserName);
            userName.setText("");

            TextView liveScore = (TextView) seatView.findViewById(R.id.mLiveScore);
            liveScore.setText(String.valueOf(0));
            liveScore.setBackgroundResource(R.drawable.bg_cccccc_corner_18);
        }
    }


    /**
     * The second item reads "unlock" only when the seat is locked. Livers and the voice uid get an
     * extra "enter seat" item first, so their indexes are shifted by one against the other menu.
     * The cancel item, always last, has no branch.
     */
    private void showSeatMenu(SeatInfo seatInfo, String seatId) {
        int openStatus = R.string.voice_chat_lock_seat;
        if (seatInfo != null && seatInfo.status() == SeatInfo.STATUS_LOCKED) {
            openStatus = R.string.voice_chat_unlock_seat;
        }
        if (AppLike.isLiver() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
            new BottomMenuFragment.Builder(chatFragment.getChildFragmentManager())
                    .addItem(MenuItemFactory.createPlain(R.string.enter_seat))
                    .addItem(MenuItemFactory.createPlain(openStatus))
                    .addItem(MenuItemFactory.createPlain(R.string.voice_chat_seat_invite))
                    .addItem(MenuItemFactory.createPlain(R.string.voice_chat_share))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setBackgroundRes(R.color.transparent)
                    .setListener(index -> {
                        if (index == 0) {
                            takeSeat(getSeatView(seatId));
                        } else if (index == 1) {
                            // A null seat or a free seat is locked; any other status is unlocked.
                            // Each choice is tracked with the room and seat id.
                            if (seatInfo != null && seatInfo.status() != SeatInfo.STATUS_FREE) {
                                chatFragment.unlockSeat(seatId);
                                AppLike.getTrackManager().trackEvent("room_unlock_microphone_location", StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                            } else {
                                chatFragment.lockSeat(seatId);
                                AppLike.getTrackManager().trackEvent("room_lock_microphone_location", StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                            }
                        } else if (index == 2) {
                            // The dialog gets the current userIds list and is kept in
                            // contributionDialog so dismissDialog can close it.
                            contributionDialog = ContributionAndOnlineDialog.newInstance(2, roomId, userIds, chatFragment.isParty());
                            contributionDialog.show(chatFragment.getChildFragmentManager(), "ContributionAndOnlineDialog");
                        } else if (index == 3) {
                            chatFragment.shareRoom();
                            AppLike.getTrackManager().trackEvent("party_menu_share_click", StatisticJsonBuilder.idOptionalReferJson(roomId, false));
                        }
                    }).show();
        } else {
            new BottomMenuFragment.Builder(chatFragment.getChildFragmentManager())
                    .addItem(MenuItemFactory.createPlain(openStatus))
                    .addItem(MenuItemFactory.createPlain(R.string.voice_chat_seat_invite))
                    .addItem(MenuItemFactory.createPlain(R.string.voice_chat_share))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setBackgroundRes(R.color.transparent)
                    .setListener(index -> {
                        if (index == 0) {
                            if (seatInfo != null && seatInfo.status() != SeatInfo.STATUS_FREE) {
                                chatFragment.unlockSeat(seatId);
                                AppLike.getTrackManager().trackEvent("room_unlock_microphone_location", StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                            } else {
                                chatFragment.lockSeat(seatId);
                                AppLike.getTrackManager().trackEvent("room_lock_microphone_location", StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                            }
                        } else if (index == 1) {
                            contributionDialog = ContributionAndOnlineDialog.newInstance(2, roomId, userIds, chatFragment.isParty());
                            contributionDialog.show(chatFragment.getChildFragmentManager(), "ContributionAndOnlineDialog");
                        } else if (index == 2) {
                            chatFragment.shareRoom();
                            AppLike.getTrackManager().trackEvent("party_menu_share_click", StatisticJsonBuilder.idOptionalReferJson(roomId, false));
                        }
                    }).show();
        }
    }

    /**
     * Resets the host score and every seat's score to a visible 0 on the grey background,
     * including the views behind seat_0.
     */
    public void resetAllScores() {
        mLiveScore.setVisibility(View.VISIBLE);
        mLiveScore.setBackgroundResource(R.drawable.bg_cccccc_corner_18);
        mLiveScore.setText(String.valueOf(0));
        for (Map.Entry<String, View> entry : seatViews.entrySet()) {
            TextView liveScore = (TextView) entry.getValue().findViewById(R.id.mLiveScore);
            liveScore.setVisibility(View.VISIBLE);
            liveScore.setBackgroundResource(R.drawable.bg_cccccc_corner_18);
            liveScore.setText(String.valueOf(0));
        }
    }

    //刷新麦位用户的燃情分
    public void refreshFightScores() {
        // Only seats holding a user are refreshed. The score comes from chatFragment: 0 keeps the
        // grey background, and any other value, for example 12, shows "12" on the ff1a6e
        // background.
        for (Map.Entry<String, SeatInfo> entry : seatInfos.entrySet()) {
            if (entry.getValue().user() != null) {
                View view = getSeatView(entry.getKey());
                if(view != null) {
                    TextView liveScore = (TextView) view.findViewById(R.id.mLiveScore);
                    int score = chatFragment.getFightScore(entry.getValue().user().uid());
                    liveScore.setText(String.valueOf(score));
                    if (score == 0) {
                        liveScore.setBackgroundResource(R.drawable.bg_cccccc_corner_18);
                    } else {
                        liveScore.setBackgroundResource(R.drawable.shape_ff1a6e);
                    }
                }
            }
        }
    }

    /**
     * A pulse that is already running is left alone, so repeated speak events do not stack
     * animations.
     */
    private void startPulsate(PulsatorLayout pulsatorLayout) {
        //正在闪烁则不再调用
        if (pulsatorLayout.isStarted()) {
            return;
        }
        // When the pulse ends, the callback removes whatever subscription is stored for this
        // layout, normally the one stored just below.
        Subscription rxSubscription = LiveUiUtils.startPulseThenRun(pulsatorLayout, () -> {
            Subscription oldSub = pulsatorSubscriptions.get(pulsatorLayout);
            if (oldSub != null) {
                removeSubscription(oldSub);
            }
        });
        pulsatorSubscriptions.put(pulsatorLayout, rxSubscription);
        addSubscription(rxSubscription);
    }

    public void showStateIcon(String seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView stateIv = (ImageView) seatView.findViewById(R.id.mStateIv);
            stateIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the score's space, so the seat layout does not shift.
     */
    public void hideAllScores() {
        mLiveScore.setVisibility(View.INVISIBLE);
        for (Map.Entry<String, View> entry : seatViews.entrySet()) {
            entry.getValue().findViewById(R.id.mLiveScore).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Props without a seat id are ignored here.
     */
    public void onPropMessage(WsMessage<PropInfo> message) {
        PropInfo propInfo = message.getData();
        if (!TextUtils.isEmpty(propInfo.seat_id())) {
            SimpleDraweeView propView = (SimpleDraweeView) seatViews.get(propInfo.seat_id()).findViewById(R.id.mPropView);
            if (propView != null) {
                playProp(propView, propInfo);
            }
        }
    }

    public void showLockedStatus(String seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView statusView = (ImageView) seatView.findViewById(R.id.mStatus);
            statusView.setImageResource(R.drawable.weat_locked);
        }
    }

    /**
     * Looks up the prop view for uid: the host view for the room owner, otherwise the view of the
     * last seat whose uid matches. Returns true when nothing matches, or when the view's tag is
     * Boolean true (set by playProp while a prop plays). An untagged view or a false tag gives
     * false.
     */
    public boolean isPropIdle(long uid) {
        View propView = null;
        if (uid == roomInfo.uid()) {
            propView = mPropView;
        } else {
            for (SeatInfo seatInfo : seatInfos.values()) {
                if (seatInfo.uid() != null && uid == seatInfo.uid()) {
                    propView = seatViews.get(seatInfo.seat_id()).findViewById(R.id.mPropView);
                }
            }
        }
        return propView == null || (propView.getTag() != null && (boolean) propView.getTag());
    }

    /**
     * A null or empty list leaves the previous list in place. remove((Long)) removes by value, not
     * by index. Example: [5, 9, self] becomes [self, 5, 9]. The message's own list is changed in
     * place.
     */
    public void onUserListMessage(WsMessage<UserListData> message) {
        UserListData userListData = message.getData();
        List<Long> userIds = userListData.user_list();
        if (userIds != null && userIds.size() != 0) {
            if (userIds.remove((Long) AppLike.selfUid())) {
                userIds.add(0, AppLike.selfUid());
            }
            this.userIds.clear();
            this.userIds.addAll(userIds);
        }
    }

    /**
     * Unregistering stops further speak events for this instance.
     */
    @Override
    public void release() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // Clears the shared static map, so getSeats and getSeatUsers see no seats afterwards,
        // from any instance.
        seatInfos.clear();
        super.release();
    }

    public void dismissDialog() {
        if (contributionDialog!=null){
            contributionDialog.dismissDialog();
        }

    }

    /**
     * Each seat is applied through updateSeat. The last seat holding the current user with user
     * status is remembered, and chatFragment.onSeatRequest is called only while the activity
     * exists and is not finishing.
     */
    public void onSeatsUpdate(List<SeatInfo> seats) {

        SeatInfo mySeatInfo = null;
        for (SeatInfo seatInfo : seats) {
            updateSeat(seatInfo);
            if (seatInfo.uid() != null && seatInfo.uid() == AppLike.selfUid() && seatInfo.status() == SeatInfo.STATUS_USER) {
                mySeatInfo = seatInfo;
            }
        }

        if (mySeatInfo != null) {
            Activity activity = chatFragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                chatFragment.onSeatRequest(mySeatInfo);
            }
        }

    }

    /**
     * Shows the user in the seat. The avatar is requested as a 50dp square. The gradient is
     * cleared first so a previous occupant's style does not remain. Name styling then takes the
     * first that applies: gold gradient, the user's effect, or the VIP colour when vip_level > 0.
     */
    public void updateSeatUser(String seatId, BasicUser basicUser) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            ImageView statusView = (ImageView) seatView.findViewById(R.id.mStatus);
            statusView.setVisibility(View.INVISIBLE);

            PendantView pendantView = (PendantView) seatView.findViewById(R.id.mPendantView);
            pendantView.setVisibility(View.VISIBLE);
            pendantView.setImageURI(ImageUtils.getSquareWebpUrl(basicUser.avatar_url(), DisplayUtils.dpToPx(50)));
            pendantView.setPendantURI(basicUser.pendant_static_decoration_url());

            TextView userName = (TextView) seatView.findViewById(R.id.mUserName);
            userName.setText(basicUser.username());
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) seatView.findViewById(R.id.mShimmer);
            GradientTextUtils.clearGradient(userName);
            if (basicUser.username_gold()) {
                GradientTextUtils.applyGradient(userName, VipViewUtils.getGoldGradientColors());
            } else if (basicUser.username_effect() != null) {
                GradientTextUtils.applyGradient(userName, basicUser.username_effect());
            } else if(basicUser.vip_level() > 0){
                VipViewUtils.setVipTextColor(userName, basicUser.is_vip(), 0xB2FFFFFF);
            }
            VipViewUtils.setShimmerEnabled(shimmerFrameLayout, basicUser.username_cool());
            PulsatorLayout pulsatorLayout = (PulsatorLayout) seatView.findViewById(R.id.mPulsatorLayout);
            LiveUiUtils.setPulseAltColor(pulsatorLayout, basicUser.gender());

            // The score is read fresh from chatFragment: 0 is shown on grey, any other value on
            // the highlighted background.
            TextView liveScore = (TextView) seatView.findViewById(R.id.mLiveScore);
            int score = chatFragment.getFightScore(basicUser.uid());
            liveScore.setText(String.valueOf(score));
            if (score == 0) {
                liveScore.setBackgroundResource(R.drawable.bg_cccccc_corner_18);
            } else {
                liveScore.setBackgroundResource(R.drawable.shape_ff1a6e);
            }

        }
    }

    /**
     * Returns null for an id not created by initSeats, which every caller here checks before use.
     */
    public View getSeatView(String seatId) {
        return seatViews.get(seatId);
    }

    /**
     * A seat equal to the stored one is skipped, so repeated identical updates cause no redraw. A
     * user seat draws the user and the mute icon from voice_status, and tells chatFragment about
     * mute state when the user is the current one. Any other status resets the seat, hides the
     * mute icon and shows the locked or add icon.
     */
    public void updateSeat(SeatInfo seatInfo) {
        SeatInfo oldStatus = seatInfos.get(seatInfo.seat_id());
        if (oldStatus != null && oldStatus.equals(seatInfo)) {
            return;
        }

        seatInfos.remove(seatInfo.seat_id());
        seatInfos.put(seatInfo.seat_id(), seatInfo);
        if (seatInfo.status() == SeatInfo.STATUS_USER) {
            updateSeatUser(seatInfo.seat_id(), seatInfo.user());

            if (seatInfo.voice_status() == SeatInfo.VOICE_STATUS_CLOSE) {
                showStateIcon(seatInfo.seat_id());
            } else {
                hideStateIcon(seatInfo.seat_id());
            }

            if (AppLike.isMyself(seatInfo.user().uid())) {
                chatFragment.updateMuteState(seatInfo);
            }
        } else {
            resetSeat(seatInfo.seat_id());
            hideStateIcon(seatInfo.seat_id());

            if (seatInfo.status() == SeatInfo.STATUS_LOCKED) {
                showLockedStatus(seatInfo.seat_id());
            } else {
                showAddStatus(seatInfo.seat_id());
            }
        }

    }

    /**
     * Starts with the owner, then adds seat users from seat_0..seat_8, skipping empty seats and
     * the owner. The current user, if seated, goes to index 0 ahead of the owner. Example: owner
     * O, B in seat_1 and self in seat_3 gives [self, O, B].
     */
    public static List<UserInfoModel> getSeatUsers(UserInfoModel owner) {
        List<UserInfoModel> userInfoModels = new ArrayList<>();
        userInfoModels.add(owner);
        for (int i = 0; i < 9; i++) {
            SeatInfo seatInfo = seatInfos.get("seat_" + i);
            if (seatInfo != null && seatInfo.user() != null && seatInfo.user().uid() != owner.uid()) {
                if (AppLike.isMyself(seatInfo.user().uid())) {
                    userInfoModels.add(0, seatInfo.user());
                } else {
                    userInfoModels.add(seatInfo.user());
                }
            }
        }
        return userInfoModels;
    }


    /**
     * The tag is true while the prop plays. After duration ms the animation stops and the result
     * image shows. A "dynamic" prop keeps the result for 3 more seconds before the tag turns
     * false; any other type keeps the result and sets the tag false at once.
     */
    private void playProp(SimpleDraweeView propView, PropInfo propInfo) {
        propView.setTag(true);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(propInfo.icon_url()))
                .setAutoPlayAnimations(true)
                .build();
        propView.setController(controller);
        // The timer runs on the computation scheduler and is observed on the main thread because
        // it touches views; errors are ignored.
        addSubscription(Observable.timer(propInfo.duration(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Animatable animatable = controller.getAnimatable();
                    if (animatable != null) {
                        animatable.stop();
                    }
                    propView.setImageURI(Uri.parse(propInfo.result_url()));
                    if (TextUtils.equals(propInfo.type(), "dynamic")) {
                        resetPropView(propView);
                    } else {
                        propView.setTag(false);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void resetPropView(SimpleDraweeView propView) {
        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    propView.setImageURI("");
                    // The tag turns false only after the result image has been cleared.
                    propView.setTag(false);
                }, RxUtils.IgnoreErrorProcessor));
    }

    public void onTextMessage(WsMessage wsMessage) {
        // getData() is untyped here, so the data is round-tripped through JSON into Text. Text
        // without a seat id is not shown.
        Text text = gson.fromJson(gson.toJson(wsMessage.getData()), Text.class);
        if (!TextUtils.isEmpty(text.seat_id())) {
            showBubble(text.text(), seatViews.get(text.seat_id()));
        }
    }

    private void showBubble(String text, View seatView) {
        View bubbleView = LayoutInflater.from(context).inflate(R.layout.voice_chat_seat_text, null);
        TextView contentView = (TextView) bubbleView.findViewById(R.id.mContent);
        contentView.setText(text);

        BubbleLayout bubbleLayout = (BubbleLayout) bubbleView.findViewById(R.id.mBubbleLayout);
        // The measured width is known only after layout, so the arrow is placed then at half the
        // width minus 6dp. Example: width 200px at 3x density gives 100 - 18 = 82.
        ViewUtils.runOnGlobalLayout(bubbleLayout, () -> bubbleLayout.setArrowPosition((float) (bubbleLayout.getMeasuredWidth() / 2 - DisplayUtils.dpToPx(6))));

        PopupWindow window = ViewUtils.createPopupWindow(context, bubbleView);
        try {
            // The bubble sits 110dp above the seat's drop-down position. A 3-second timer closes
            // it if it is still showing.
            window.showAsDropDown(seatView, 0, -DisplayUtils.dpToPx(110), Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> {
                        if (window.isShowing()) {
                            window.dismiss();
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        } catch (Throwable e) {
        }

    }
}
