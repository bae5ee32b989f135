/*
 * LiveGameUserView is the Mosby MvpView side of the live game screen, the view type that
 * LiveGameView binds as its generic parameter. Each method is a one-way void callback through
 * which the presenter hands the screen results such as seat, chat, gift, guess-word, red envelope,
 * reward and festival data.
 */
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

public interface LiveGameUserView extends MvpView {

    void showWebPage(String url);

    void onWebPageError();

    void onChatLinesAdded(List<String> texts);

    void onSeatInfoUpdated(SeatInfo seatInfo);

    void onSeatAssigned(SeatInfo seatInfo);

    void onRecommendTimes(RecommendTimes recommendTimes);

    void startFollowerReminder();

    void onWebPkInfo(WebPkInfo info);

    void onGuessWordPlayers(List<GuessWordPlayer> players);

    void onSeatRequest(SeatInfo seatInfo);

    void onSpeakingPassed();

    void onLuckyBagResult(LuckyBagResultInfo result);

    void onVoiceUidChanged(long uid);

    void showRedEnvelopeRainResult();

    void onChatInfo(ChatInfo chatInfo);

    void onVoiceQuit(int status);

    /**
     * Takes two strings with the same names as LiveGameView.verifyTextThenSend(msg, modifyMsg).
     */
    void sendComment(String msg, String modifyMsg);

    void showSensitiveHint(String msg);

    void stopProgress(boolean success);

    /**
     * This callback and onDanmuMessage receive the raw WsMessage, so the implementation reads any
     * fields it needs directly from the message.
     */
    void handleGiftTypeMessage(WsMessage message);

    void showDanmuGuide();

    /**
     * The count is a boxed Integer, so an implementation has to cope with null.
     */
    void showBackpackGuide(Integer count);

    void updateReceivedCount(int count);

    void onGiftRankUpdate(GiftRankInfo giftRankInfo);

    void onUserListUpdate(List<UserInfoModel> userInfoModels);

    /**
     * showBeanNotEnough, showGoldNotEnough and showVipGiftRequired are also declared with the same
     * signatures on RoomInteractionView, so a class implementing both interfaces supplies one
     * method for each.
     */
    void showBeanNotEnough();

    void showGoldNotEnough();

    void showVipGiftRequired(int vipLevel);

    void onRoomReward(RoomRewardInfo rewards);

    void onAudioPlayFinished();

    void setRedEnvelope(RedEnvelopesDetailInfo info);

    void updateFollowGuide(boolean following);

    /**
     * Has the same signature as RoomInteractionView.sendAchievement.
     */
    void sendAchievement(String msg, AchievementInfo achievement);

    void onDanmuMessage(WsMessage message);

    /**
     * Receives two files as one android.util.Pair; the meaning of first and second is set by the
     * caller.
     */
    void playFestivalAnim(Pair<File, File> files);
}
