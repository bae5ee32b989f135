/*
 * Declares the operations the party-room presenter offers its PartyGameView: seat actions (take,
 * leave, kick, voice on and off), following, gifts, props and red envelopes, festival effects,
 * room state, audio playback and handling of incoming WsMessage objects. As a Mosby MvpPresenter
 * it is attached to and detached from a PartyGameView, and its results go back through that view's
 * callbacks.
 */
package com.dalvebex.tongzhuogame.ui.party_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.List;

public interface PartyGameService extends MvpPresenter<PartyGameView> {
    void loadFestivalConfig();

    void verifyText(String text);

    void joinRoomWithUid(String roomJid, long uid);

    void takeSeat(long roomId, String seatIndex);

    void leaveSeat(long groupId, String seatId);

    void followUser(long targetUid, String userName, long roomId);

    void kickFromSeat(long groupId, String seatId);

    void checkFollowing(long targetUid);

    void onUserLeave(long roomId);

    /**
     * Carries both a count and a boxed totalGold, so callers may pass null for the gold total;
     * seatNo and isRedEvn travel with every send.
     */
    void sendGift(long senderId, Gift gift, long roomId, int count, Integer totalGold, long seatNo,
                  boolean isRedEvn);

    void sendProp(long roomUid, String type);

    void updateOnlineUsers(List<Long> userList);

    void enableVoice(long groupId, String seatId);

    void stopAudio();

    void breakUndercover(long rootId);

    void onVoice(long timeId);

    void resetRoom();

    void onUserMute(long uId);

    void handleMessage(WsMessage msg);

    void disableVoice(long groupId, String seatId);

    void updateRedEnvelopeCount(long roommId, long giftDollars, int couldGetcount);

    void preloadGifts(boolean isPartyGroup);

    void showFestival(FestivalData festivalData, boolean isGift);

    void roomReduction(long rootId);

    void roomRecovery(long rootId);

    void sendRedEnvelopeRain(long sender);

    void loadRedEnvelope(long redEnvelopeId);

    void getIsOftenOnLook(long roomId);

    void setRoomBackground(long roomId, String backgroundUrl);

    void passSpeaking(long uid);

    void sendMultiGift(long senderId, Gift gift, long roomId, MultiSend multiSend,
                       Integer totalGold, long seatNo, boolean isRedEvn);

    /**
     * Unlike sendMultiGift, this takes neither totalGold nor seatNo.
     */
    void sendMultiGiftBatch(long senderId, Gift gift, long roomId, MultiSend multiSend,
                            boolean isRedEvn);

    void playAudio(File file);
}
