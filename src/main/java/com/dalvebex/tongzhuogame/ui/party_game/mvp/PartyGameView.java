/*
 * Lists the callbacks a party-room presenter uses to drive the screen: websocket messages, chat,
 * seat changes and departures, red envelopes, festival animations, achievements, follow state,
 * user lists and counts, plus loading and room-closed states. Being a Mosby MvpView, it is the
 * type a PartyGameService attaches to.
 */
package com.dalvebex.tongzhuogame.ui.party_game.mvp;

import android.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.List;

public interface PartyGameView extends MvpView {
    void showMessage(WsMessage message);

    void showRedEnvelope(RedEnvelopesDetailInfo info);

    void showChat(ChatInfo chat);

    void showSeat(SeatInfo seatInfo);

    /**
     * Receives a pair of files rather than one; the caller decides which file holds what.
     */
    void showFestivalAnim(Pair<File, File> val);

    void scheduleFollowerMessage();

    void showSeatChange(SeatInfo msg);

    void showRoomClosed();

    void showMessageBroadcast(WsMessage msg);

    void showEmpty();

    void showVipGiftTip();

    void hideLoading();

    void onTextRejected(String text);

    void showSeatLeave(SeatInfo seatInfo);

    void showAchievement(String ev, AchievementInfo achievementInfo);

    void showFollowState(boolean followed);

    void showCount(int count);

    void showRainResultDialog();

    void showUserList(List<UserInfoModel> list);

    void sendChatText(String text);

    void loadGameUrl(String url);

    void stopProgress(boolean isSuccess);

    void hideRoom();
}
