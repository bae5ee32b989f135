/*
 * Keeps the party room's seat state and turns seat taps into actions. A static map from seat id to
 * seat info is shared by every instance and by the static query methods; updateSeat and
 * updateSeats fill it, and release clears it. A tap either shows the seated user's card, asks the
 * fragment to take the seat behind a three-second cooldown, or warns that the seat is locked. The
 * room's user id list is also kept here, with the own user moved to the front.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class PartyGameWeatViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mRlChat)
    View mRlChat;

    private PartyGameFragment fragment;
    private ArrayList<Long> userList = new ArrayList<>();
    private RoomInfo roomInfo;
    private long roomId;
    /**
     * Static, so the most recent setRoomInfo call on any instance decides which seat
     * getSeatsExceptHost leaves out.
     */
    private static long hostUid;
    /**
     * Stays at -1 while seats may be requested; it is positive while the cooldown timer runs.
     */
    private long takeSeatCooldown = -1;

    private static Map<String, SeatInfo> seats = new HashMap<>();

    /**
     * A seat counts only if its uid is non-null and non-zero, so null entries and seats with uid 0
     * are skipped.
     */
    public static int countOccupiedSeats() {
        int occupiedSeats = 0;
        for (SeatInfo info : seats.values()) {
            if (info != null && info.uid() != null && info.uid() != 0) {
                occupiedSeats++;
            }
        }
        return occupiedSeats;
    }

    public static Collection<SeatInfo> getSeats() {
        return seats.values();
    }

    /**
     * Only seats holding the host's uid are dropped; null entries and empty seats are kept. For
     * example, with hostUid 7, a seat with uid 7 is removed and a seat with uid 0 stays.
     */
    public static Collection<SeatInfo> getSeatsExceptHost() {
        Collection<SeatInfo> seatInfos = new ArrayList<>(seats.values().size());
        for (SeatInfo info : seats.values()) {
            if (info != null && info.uid() != null && info.uid() != 0 && info.uid() == hostUid) {
                continue;
            }
            seatInfos.add(info);
        }
        return seatInfos;
    }

    public PartyGameWeatViewHolder(PartyGameFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        // A height-to-width ratio of at least 1.9 picks 0.300. For example, 2340x1080 gives 2.17,
        // so the chat area is 702 px high, while 1920x1080 gives 1.78 and 568 px.
        float ratio = DisplayUtils.getScreenHeight() * 1.0f / DisplayUtils.getDeviceWidth() >= 1.9 ? 0.300f : 0.296f;
        mRlChat.getLayoutParams().height = (int) (DisplayUtils.getScreenHeight() * ratio);
    }

    /**
     * Call this before onSeatClick, which reads roomInfo and roomId.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        roomId = roomInfo.id();
        hostUid = this.roomInfo.uid();
    }

    public void onSeatClick(String seatId) {
        if (!AppLike.isLogin()) {
            fragment.safeAction(() -> RxUtils.idleAction());
            return;
        }

        // A seat id with no map entry is treated like status 0 and requested.
        SeatInfo info = seats.get(seatId);
        if (info != null) {
            if (info.status() == 1) {
                VoiceUserInfoCarFragment.showStreet(fragment.getChildFragmentManager(), seats.get(seatId).uid(), roomId, true, false, true, true, fragment, roomInfo.uid(), roomInfo.star_room());
            } else if (info.status() == 0) {
                requestSeat(seatId);
            } else {
                ToastUtils.showWarningToast(R.string.voice_seat_locked);
            }
        } else {
            requestSeat(seatId);
        }
    }

    private void requestSeat(String seatId) {
        // A second tap within three seconds of a request only shows a warning.
        if (takeSeatCooldown > 0) {
            ToastUtils.showWarningToast(R.string.take_seat_too_many);
            return;
        }

        takeSeatCooldown = 3L;

        // 冷却结束后允许再次上座
        Observable.timer(takeSeatCooldown, TimeUnit.SECONDS)
                .subscribe(aLong -> takeSeatCooldown = -1);

        fragment.takeSeat(seatId);
    }

    @Override
    public void release() {
        // The map is static, so this empties the seats for every instance.
        seats.clear();
        super.release();
    }

    public void updateSeats(List<SeatInfo> seatInfos) {
        for (SeatInfo info : seatInfos) {
            updateSeat(info);
        }
    }

    public void updateSeat(SeatInfo info) {
        SeatInfo curInfo = seats.get(info.seat_id());
        // An unchanged seat returns early, which also skips the mute callback below.
        if (curInfo != null && curInfo.equals(info)) {
            return;
        }
        seats.remove(info.seat_id());
        seats.put(info.seat_id(), info);

        if (info.status() == 1 && AppLike.isMyself(info.user().uid())) {
            fragment.onSeatMute(info);
            // The current seat is only refreshed when one is already set, never first set here.
            if (PartyGameFragment.getCurrentSeat() != null) {
                PartyGameFragment.setCurrentSeat(info);
            }
        }
    }

    public void updateUserList(WsMessage<UserListData> msg) {
        List<Long> userList = msg.getData().user_list();
        if (userList == null || userList.size() == 0) {
            return;
        }
        // This edits the message's own list: the first occurrence of the own uid moves to the
        // front, so [5, 9, self] becomes [self, 5, 9].
        if (userList.remove(Long.valueOf(AppLike.selfUid()))) {
            userList.add(0, Long.valueOf(AppLike.selfUid()));
        }
        this.userList.clear();
        this.userList.addAll(userList);
    }
}
