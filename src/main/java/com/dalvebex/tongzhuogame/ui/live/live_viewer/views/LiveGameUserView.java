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

import java.io.File;
import java.util.List;

/**
 * Mosby view driven by the presenter declared as LiveGameView.
 */
public interface LiveGameUserView extends MvpView {

    void showWebPage(String url);

    void onWebPageError();

    void showGuideText(List<String> texts);

    void updateSeat(SeatInfo seatInfo);

    void onSeatTaken(SeatInfo seatInfo);

    void showRecommendTimes(RecommendTimes recommendTimes);

    void showOftenOnLookTip();

    void showWebPkInfo(WebPkInfo info);

    void showGuessWords(List<GuessWordPlayer> players);

    void onVoiceSuccess(SeatInfo seatInfo);

    void onSpeakingPassed();

    void showLuckyBagResult(LuckyBagResultInfo result);

    void onManagerSet(long uid);

    void onRedEnvelopeCountUpdated();

    void showChatInfo(ChatInfo chatInfo);

    void updateSeatStatus(int status);

    void onTextVerified(String msg, String modifyMsg);

    void onTextRejected(String msg);

    void stopProgress(boolean success);

    void onChatMessage(WsMessage message);

    void showBagDanmuBadge();

    void showBackpackGiftCount(Integer count);

    void showUnreadCount(int count);

    void showRoomGiftRank(GiftRankInfo giftRankInfo);

    void showUserInfos(List<UserInfoModel> userInfoModels);

    void onGiftMoneyNotEnough();

    void onCharmsMoneyNotEnough();

    void onVipLevelRequired(int vipLevel);

    void showOnlineRewards(RoomRewardInfo rewards);

    void onAudioPlayFinished();

    void showRedEnvelopesInfo(RedEnvelopesDetailInfo info);

    void updateFollowState(boolean following);

    void sendTextWithAchievement(String msg, AchievementInfo achievement);

    void onThemeDanmuReady(WsMessage message);

    void showFestival(Pair<File, File> files);
}
