package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import android.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.GuessWordPlayer;
import com.dalvebex.model.game_live.RecommendTimes;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.WebPkInfo;
import com.dalvebex.model.gift.LuckyBagResultInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

/**
 * Mosby view driven by the presenter declared as LiveGameView.
 */
public interface LiveGameUserView extends MvpView {

    /**
     * Status values are plain ints. The shown code gives them no names or range.
     */
    void showStatus(int status);

    void removeSeat(SeatInfo seatInfo);

    void showGuessWordPlayers(List<GuessWordPlayer> players);

    void showTitle(String title);

    /**
     * Pair is used as a raw type, so the types of its elements are not checked at compile time.
     */
    void showPairInfo(Pair pairInfo);

    void showUserList(List<UserInfoModel> userInfoModelList);

    void showChat(ChatInfo chatInfo);

    void onRefresh();

    void hideLoading();

    void showError(String msg);

    void clearWords();

    void showNames(List<String> nameLists);

    void showOnlineCount(int count);

    void showRecommendTimes(RecommendTimes recommendTimes);

    void showReward(RoomRewardInfo roomRewardInfo);

    void showTip(String type, String roomId);

    void setRoomStatus(int status);

    void showSeat(SeatInfo seatInfo);

    void showLoading();

    void updateSeat(SeatInfo seatInfo);

    void showWebPkInfo(WebPkInfo webPkInfo);

    void showLuckyBagResult(LuckyBagResultInfo luckyBagResultInfo);

    /**
     * The parameter is the id of the user to remove.
     */
    void removeUser(long l);

    /**
     * The isOver flag tells the view whether the progress stopped because it ran to the end.
     */
    void stopProgress(boolean isOver);

    void hideProgress();

    void clearProgress();

    void resetHeader();

    void hideEmptyView();

    void showAchievement(String toId, AchievementInfo achievementInfo);

    void showSystemMessage(WsMessage wsMessage);

    void showRedEnvelope(RedEnvelopesDetailInfo redEnvelopesDetailInfo);

    void showGiftRank(GiftRankInfo giftRankInfo);

    /**
     * Rank is boxed, so it may be null.
     */
    void showRank(Integer rank);

    void showWsMessage(WsMessage wsMessage);

    void setEnabled(boolean b);
}
