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

    void showPair(Pair<File, File> val);

    void resetView();

    void showSeatChange(SeatInfo msg);

    void showRoomClosed();

    void showMessageBroadcast(WsMessage msg);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showSeatLeave(SeatInfo seatInfo);

    void showAchievement(String ev, AchievementInfo achievementInfo);

    void setLoading(boolean show);

    void showCount(int count);

    void dismissDialog();

    void showUserList(List<UserInfoModel> list);

    void showNotice(String nomsg);

    void showTip(String s);

    void stopProgress(boolean isSuccess);

    void hideRoom();
}
