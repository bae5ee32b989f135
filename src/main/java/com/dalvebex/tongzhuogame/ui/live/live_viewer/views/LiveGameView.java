/*
 * LiveGameView declares what the live game screen can ask of its presenter: party and guess-word
 * or undercover games, seats and seat voice, gifts and props, red envelopes, chat, recorded audio,
 * festival resources, rewards and following. Every method returns void, so results reach the
 * screen only through the LiveGameUserView attached with Mosby's attachView.
 */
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
 * its view.
 */
public interface LiveGameView extends MvpPresenter<LiveGameUserView> {

    void loadGuideText();

    void loadFestival();

    void startPartyGame(long liveId);

    void breakGuessWord(long roomId);

    void breakUndercover(long roomId);

    void createGuessWord(long roomId);

    void createSing(long roomId);

    void createUndercover(long roomId);

    /**
     * Seats are named by a String code, while the room is given as a long id whose parameter name
     * differs between methods (roomId, liveId, chatId).
     */
    void closeSeatVoice(long roomId, String seat);

    void takeSeat(long liveId, String seat);

    void getCanRecommendTimes(long uid);

    void getIsOftenOnLook(long uid);

    void getWebPkInfo();

    /**
     * guessSuccess, nextWord and revealWord all take the same room id, int order and word triple.
     */
    void guessSuccess(long roomId, int order, String word);

    void initGuessWord(long roomId);

    void openSeat(long roomId, String seat);

    void lockSeat(long roomId, String seat);

    void nextPeople(long roomId, int order);

    void nextWord(long roomId, int order, String word);

    void onVoice(long roomId);

    void passSpeaking(long roomId);

    void pickLuckyBag(long roomId, long bagId);

    void recommendMyRoom(long roomId);

    void revealWord(long roomId, int order, String word);

    void roomRecovery(long roomId);

    void roomReduction(long roomId);

    void sendProp(long roomId, String id);

    /**
     * This method takes a chat id, and its view counterpart, showRedEnvelopeRainResult, takes no
     * arguments.
     */
    void sendRedEnvelopeRain(long chatId);

    void setManager(long liveId, long uid);

    /**
     * The click count is an int passed together with the chat id and the envelope id.
     */
    void updateRedEnvelopeCount(long chatId, long envelopesId, int clickCount);

    void loadSeatAndChat(long chatId);

    void kickSeatUser(long chatId, String seat);

    void openSeatVoice(long chatId, String seat);

    /**
     * The two strings match the parameters of LiveGameUserView.sendComment(msg, modifyMsg).
     */
    void verifyTextThenSend(String msg, String modifyMsg);

    void uploadRoomBackground(long roomId, String imagePath);

    void listenChatMessages();

    void loadBagDanmuStyles();

    void leaveSeat(long liveId, String seatCode);

    void checkBackpackGifts(boolean isParty);

    void loadUnreadCount();

    void loadChatInfo(long roomId);

    void loadRoomGiftRank(long liveId);

    void updateRoomBackground(long liveId, String url);

    void loadUserInfos(List<Long> list);

    void loadGiftAndPropLists(boolean isParty);

    /**
     * The combo here is an int. sendMultiGift and sendLuckyGiftToAllSeats take a MultiSend
     * instead, and sendLuckyGiftToAllSeats names that argument combo. type is a boxed Integer that
     * may be null, and seatIds is an array passed alongside the single seatId.
     */
    void sendGift(long targetSelfId, Gift gift, long liveId, int combo, Integer type, long seatId, boolean isParty, long[] seatIds);

    void loadRoomOnlineRewards(long liveId);

    void stopRecordPlayback();

    void sendRoomEnterTrack(String url, long liveId);

    /**
     * Unlike sendGift, this takes no seatIds array; it takes an openGift2All flag instead.
     */
    void sendMultiGift(long targetSelfId, Gift gift, long liveId, MultiSend multiSend, Integer type, long seatId, boolean isParty, boolean openGift2All);

    void playRecordedAudio(File file);

    void loadRedEnvelopeRecord(long chatRoomId);

    void sendLuckyGiftToAllSeats(long targetSelfId, Gift gift, long liveId, long seatId, MultiSend combo, boolean isParty, long[] seatIds);

    void downloadAudio(String audioUrl);

    void loadFollowingState(long uid);

    void followUser(long uid, String chatId, long id);

    void sendRoomTrack(String url, long roomId);

    void showThemeDanmu(WsMessage message);

    void downloadFestivalResources(FestivalData festivalData, boolean showTrack);

    void loadOnlineCount();

    /**
     * Takes the same RoomRewardInfo type that LiveGameUserView.onRoomReward receives.
     */
    void pickUpRoomReward(long roomId, RoomRewardInfo onlineReward);

    void sendStarVoice(SenderInfo orgSender, long roomId, String voiceId);
}
