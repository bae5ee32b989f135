/*
 * RoomGiftView extends MvpPresenter, so despite its name it is a presenter bound to
 * RoomInteractionView. It covers gift sending, chat text checks, user info, gift rank, red
 * envelopes, game live and following. Every method returns void, so results come back only through
 * RoomInteractionView callbacks.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

public interface RoomGiftView extends MvpPresenter<RoomInteractionView> {

    void loadGuideText();

    void loadBackpackGifts();

    void loadUserInfoList(List<Long> uids);

    void getIsOftenOnLook(long liveId);

    void verifyChatText(String text, String message);

    void loadRoomGiftRank(long roomId);

    void loadUserInfoTiles(List<Long> uids);

    void subscribeChatMessages();

    void loadRedEnvelope(long envelopeId);

    /**
     * The count is a plain int here, whereas sendMultiGift takes a MultiSend. In both methods
     * giftSourceType is a boxed Integer that may be null.
     */
    void sendGift(long roomId, Gift gift, long receiverId, int count, Integer giftSourceType);

    void loadGameLive(String gameId, boolean needSound);

    void sendMultiGift(long roomId, Gift gift, long receiverId, MultiSend multiSend, Integer giftSourceType);

    void checkFollowing(long uid);

    /**
     * This is the only method in the interface that takes an Android Context.
     */
    void loadLiveGifts(Context context);

    void followUser(long actorId, String nickname, long live_id);

    /**
     * The view declares separate onUserInfoLoaded and onUserInfoLoadedNeedA callbacks, which pair
     * by name with the needA flag.
     */
    void loadUserInfo(Long uid, boolean needA);

    void showDanmuStyle(WsMessage message);
}
