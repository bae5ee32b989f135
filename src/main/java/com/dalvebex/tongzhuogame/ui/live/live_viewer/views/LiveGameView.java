package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.List;

/**
 * Despite the name, this is the Mosby presenter for the live game screen, and LiveGameUserView is
 * its view. Several methods take ids as long, but showWarning takes the target id as a String.
 */
public interface LiveGameView extends MvpPresenter<LiveGameUserView> {

    void release();

    void showMessageTo(long id, String msg, long toId);

    void onRoomEnter(long id);

    void onRoomTip(long id, String msg);

    void showTextMessage(String msg, long duration);

    void setGameEnabled(boolean b);

    void showSystemNotice(long id, String msg);

    void showLeaveRoom(long id, String msg);

    void initGuessWord(long toId);

    void showPlayerTip(long id, String msg);

    void nextPeople(long id, int peopleCount);

    void nextWord(long id, int length, String type);

    void recommendMyRoom(long toId);

    void revealWord(long toId, int index, String name);

    void sendProp(long toId, String propIdNum);

    void getWebPkInfo();

    void onStart();

    void createSing(long toId);

    void passSpeaking(long toId);

    void pickLuckyBag(long toId, long luckyBagId);

    void setManager(long toId, long id);

    void showPlayerMessage(long userId, String msg);

    void showSenderMessage(SenderInfo mSenderInfo, long fromId, String message);

    void startGame();

    /**
     * This overload carries an explicit count, the sender flag and a uids array.
     */
    void showGiftSent(long fromId, Gift gift, long topicId, long count, MultiSend multiSendInfo, boolean isSender, long[] uids);

    /**
     * This overload has no plain count. It uses a boxed comboCount, which may be null, together
     * with the gift time and a select-all flag.
     */
    void showGiftSent(long fromId, Gift gift, long topicId, MultiSend multiSendInfo, Integer comboCount, long giftTime, boolean selectedAll, boolean isSender);

    /**
     * This overload takes an int count and giftIds, and has no MultiSend or sender flag. Callers
     * pick between the three overloads by their argument types.
     */
    void showGiftSent(long fromId, Gift gift, long topicId, int count, Integer comboCount, long giftTime, boolean selectedAll, long[] giftIds);

    void clearGame();

    void showReward(long toId, RoomRewardInfo roomRewardInfo);

    void showRoomNotice(long toId, String msg);

    void updateRedEnvelopeCount(long fromId, long toId, int count);


    void showNoticeTo(String msg, long toId);


    void showEnterRoom(long id, String msg);

    void getIsOftenOnLook(long toId);

    void breakGuessWord(long uid);

    void roomReduction(long uid);

    void roomRecovery(long uid);

    void breakUndercover(long uid);

    void getCanRecommendTimes(long uid);

    void hideLoading();

    void showWsMessage(WsMessage wsMessage);

    void onGameStart(long id);

    /**
     * Unlike the other methods, the target id arrives as a String.
     */
    void showWarning(String toId, String msg);

    void showMessage(long id, String msg);

    void guessSuccess(long fromId, int index, String word);

    void showText(String content);

    void uploadFile(File file);

    void onPlayerReady(long fromId);

    void onQuit();

    void resetGame();

    void sendRedEnvelopeRain(long toId);

    void onVoice(long toId);

    void showKickTip(long toId, String msg);

    void showUserIds(List<Long> uids);

    void kickUser(long topicId);

    void setLoading(boolean b);

    void showFestival(FestivalData festivalData, boolean realNameAuth);

    void createUndercover(long toId);

    void createGuessWord(long toId);

    void removeUser(long toId);

    void showWinner(long toId);

    void showTimeout(long userId);
}
