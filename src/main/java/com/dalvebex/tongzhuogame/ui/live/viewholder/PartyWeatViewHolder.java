/*
 * Handles seat clicks, seat updates and the online user list for a party room. Seat state lives in
 * a static map keyed by seat id, which every instance and the static helpers share and which only
 * release empties. updateSeats and updateSeat fill the map from server data and tell the fragment
 * when the current user sits on a seat. onSeatClicked reads the map to show a user card, take the
 * seat or open the owner menu. updateRoomInfo must run before any click, because the click paths
 * read roomId, roomInfo and isSelfRoom.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class PartyWeatViewHolder extends BaseViewHolder2 {

    /**
     * Static, so countOccupiedSeats, getSeats and getSeatUserList can read it without an instance.
     * Entries from an earlier room stay until release clears them.
     */
    private static Map<String, SeatInfo> seatInfos = new HashMap<>();
    private PartyFragment fragment;

    private long roomId;
    private RoomInfo roomInfo;
    private boolean isSelfRoom;
    private ContributionAndOnlineDialog contributionDialog;
    private ArrayList<Long> userList = new ArrayList<>();
    /**
     * Set to 3 while a recent seat request blocks new ones, and -1 otherwise.
     */
    private long takeSeatCooldown = -1;

    @BindView(R.id.mRlChat)
    View mRlChat;

    public PartyWeatViewHolder(PartyFragment fragment, View inflate) {
        super(inflate);
        this.fragment = fragment;
        // The chat height is a fraction of the screen height, chosen by screen shape. A 2160 x
        // 1080 screen has ratio 2.0, so 0.273 gives 589 px; lower ratios use 0.269. mRlChat must
        // already be bound when super returns.
        float partyAspectRatio = (float) DisplayUtils.getScreenHeight() / DisplayUtils.getDeviceWidth();
        if (partyAspectRatio >= 1.9) {
            partyAspectRatio = 0.273F;
        } else {
            partyAspectRatio = 0.269F;
        }
        mRlChat.getLayoutParams().height = (int) (DisplayUtils.getScreenHeight() * partyAspectRatio);
    }

    /**
     * The auth check comes first, then the cooldown. A successful request sets the cooldown to 3
     * and a timer resets it to -1 after 3 seconds. Any request in that window gets a warning toast
     * instead.
     */
    private void requestTakeSeat(String seatId) {
        if (HomeConfig.isRoomSeatUp()) {
            AuthDialogFragment.newInstance("live").show(fragment.getChildFragmentManager(), "AuthDialogFragment");
        } else if (takeSeatCooldown > 0) {
            ToastUtils.showWarningToast(R.string.take_seat_too_many);
        } else {
            // Block repeated seat requests for a few seconds
            takeSeatCooldown = 3;
            Observable.timer(takeSeatCooldown, TimeUnit.SECONDS).subscribe(t -> takeSeatCooldown = -1);
            fragment.takeSeat(seatId);
        }

    }

    /**
     * Counts only entries that are non-null and have a uid that is set and not 0.
     */
    public static int countOccupiedSeats() {
        int count = 0;

        for (SeatInfo seat : seatInfos.values()) {
            if (seat != null && seat.uid() != null && seat.uid() != 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the map's live values view, so later seat updates show through it.
     */
    public static Collection<SeatInfo> getSeats() {
        return seatInfos.values();
    }

    public void updateRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        this.roomId = roomInfo.id();
        isSelfRoom = AppLike.isMyself(roomInfo.uid());
    }

    public void dismissContributionDialog() {
        if (contributionDialog != null) {
            contributionDialog.dismissDialog();
        }
    }

    /**
     * Returns the uid of a seat that LiveUiUtils.isNumberPrefix matches against the event uid, or
     * -1 if none matches. With several matches, the first one in the map's unordered iteration
     * wins.
     */
    public long onUsersSpeakEvent(UsersSpeakEvent event) {
        for (SeatInfo seat : seatInfos.values()) {
            if (seat.uid() != null && LiveUiUtils.isNumberPrefix(event.getUid(), seat.uid())) {
                return seat.uid();
            }
        }

        return -1;
    }

    /**
     * If the user is not logged in, the click goes to fragment.safeAction with an idle action. A
     * known seat holding a user opens that user's card. Otherwise the owner, or a viewer whose
     * voice uid is their own, gets the seat menu, while other viewers either take a free seat or
     * see a locked-seat toast. A seat id not yet in the map counts as free.
     */
    public void onSeatClicked(String seatId) {
        if (!AppLike.isLogin()) {
            fragment.safeAction(() -> RxUtils.idleAction());
            return;
        }

        SeatInfo seatInfo = seatInfos.get(seatId);
        if (seatInfo != null) {
            if (seatInfo.status() == SeatInfo.STATUS_USER) {
                VoiceUserInfoCarFragment.showParty(fragment.getChildFragmentManager(),
                        seatInfos.get(seatId).uid(), roomId, true, isSelfRoom, true, fragment,
                        roomInfo.uid(), roomInfo.star_room());
            } else {
                if (!isSelfRoom && VoiceChatFragment.getVoiceUid() != AppLike.selfUid()) {
                    if (seatInfo.status() == SeatInfo.STATUS_FREE) {
                        requestTakeSeat(seatId);
                    } else {
                        ToastUtils.showWarningToast(R.string.voice_seat_locked);
                    }
                } else {
                    showSeatMenu(seatInfo, seatId);
                }
            }

        } else {
            if (isSelfRoom) {
                showSeatMenu(null, seatId);
            } else {
                requestTakeSeat(seatId);
            }
        }
    }

    @Override
    public void release() {
        // Clears the shared static map, so every other holder and the static helpers then see no
        // seats.
        seatInfos.clear();
        super.release();
    }

    /**
     * The order of the five items fixes the index used below: 0 takes the seat, 1 locks or
     * unlocks, 2 invites, 3 shares, and 4 (cancel) does nothing. The label reads unlock only for a
     * locked seat, but index 1 unlocks any known seat that is not free and locks in every other
     * case.
     */
    private void showSeatMenu(SeatInfo seatInfo, String seatId) {
        int lockId = R.string.voice_chat_lock_seat;
        if (seatInfo != null && seatInfo.status() == SeatInfo.STATUS_LOCKED) {
            lockId = R.string.voice_chat_unlock_seat;
        }
        new BottomMenuFragment.Builder(fragment.getChildFragmentManager())
                .addItem(MenuItemFactory.createPlain(R.string.enter_seat))
                .addItem(MenuItemFactory.createPlain(lockId))
                .addItem(MenuItemFactory.createPlain(R.string.voice_chat_seat_invite))
                .addItem(MenuItemFactory.createPlain(R.string.voice_chat_share))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setBackgroundRes(R.color.transparent)
                .setListener(menuIdx -> {
                    if (menuIdx == 0) {
                        requestTakeSeat(seatId);
                    } else if (menuIdx == 1) {
                        if (seatInfo != null && seatInfo.status() != SeatInfo.STATUS_FREE) {
                            fragment.unlockSeat(seatId);
                            AppLike.getTrackManager().trackEvent("room_unlock_microphone_location",
                                    StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                        } else {
                            fragment.lockSeat(seatId);
                            AppLike.getTrackManager().trackEvent("room_lock_microphone_location",
                                    StatisticJsonBuilder.idOptionalReferJson(roomId, seatId));
                        }
                    } else if (menuIdx == 2) {
                        // Passes the userList field, which updateUserList refills in place.
                        contributionDialog = ContributionAndOnlineDialog.newInstance(2, roomId, userList, fragment.isFullScreenMode());
                        contributionDialog.show(fragment.getChildFragmentManager(), "ContributionAndOnlineDialog");
                    } else if (menuIdx == 3) {
                        fragment.showShareSheet();
                        AppLike.getTrackManager().trackEvent("party_menu_share_click",
                                StatisticJsonBuilder.idOptionalReferJson(roomId, true));
                    }
                }).show();
    }

    /**
     * Applies every seat in order. Then it calls onSeatRequest once, with the last seat holding
     * the current user with status 1, and only if the activity exists and is not finishing.
     */
    public void updateSeats(List<SeatInfo> seatInfoList) {
        SeatInfo currentSeat = null;
        for (SeatInfo info : seatInfoList) {
            updateSeat(info);
            if (info.uid() != null && info.uid() == AppLike.selfUid() && info.status() == 1) {
                currentSeat = info;
            }
        }

        if (currentSeat != null) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                fragment.onSeatRequest(currentSeat);
            }
        }
    }

    public void updateSeat(SeatInfo info) {
        // An equal entry stops here, so repeated identical updates do not call onSeatAssigned
        // again.
        SeatInfo seatInfo = seatInfos.get(info.seat_id());
        if (seatInfo != null && seatInfo.equals(info)) {
            return;
        }

        seatInfos.remove(info.seat_id());
        seatInfos.put(info.seat_id(), info);

        // Status 1 for the current user calls onSeatAssigned. The voice fragment's seat info is
        // replaced only if it already holds one.
        if (info.status() == 1 && AppLike.isMyself(info.user().uid())) {
            fragment.onSeatAssigned(info);
            if (VoiceChatFragment.getSeatInfo() != null) {
                VoiceChatFragment.setSeatInfo(info);
            }
        }
    }

    /**
     * A null or empty list keeps the previous one. Otherwise the message's own list is changed in
     * place, with the current user moved to index 0, and then copied into the field.
     */
    public void updateUserList(WsMessage<UserListData> userListMessage) {
        List<Long> userList = userListMessage.getData().user_list();
        if (userList == null || userList.size() == 0) {
            return;
        }

        // Keep the current user at the top of the list
        if (userList.remove(AppLike.selfUid())) {
            userList.add(0, AppLike.selfUid());
        }

        PartyWeatViewHolder.this.userList.clear();
        PartyWeatViewHolder.this.userList.addAll(userList);
    }

    /**
     * Starts with payd, then scans seat_0 to seat_6, skipping empty seats and payd's uid. The
     * current user goes to the front and everyone else is appended. With payd uid 5, self uid 9 on
     * seat_0 and uid 7 on seat_2, the result is 9, 5, 7.
     */
    public static List<UserInfoModel> getSeatUserList(UserInfoModel payd) {
        List<UserInfoModel> userList = new ArrayList<>();
        userList.add(payd);

        for (int i = 0; i < 7; i++) {
            SeatInfo seat = seatInfos.get("seat_" + i);
            if (seat != null && seat.uid() != null && seat.uid() != 0 && seat.uid() != payd.uid()) {
                if (AppLike.isMyself(seat.user().uid())) {
                    userList.add(0, seat.user());
                } else {
                    userList.add(seat.user());
                }
            }
        }

        return userList;
    }
}
