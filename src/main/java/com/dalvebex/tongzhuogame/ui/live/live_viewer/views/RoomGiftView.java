package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

/**
 * Despite the name, this is a presenter whose view is RoomInteractionView.
 */
public interface RoomGiftView extends MvpPresenter<RoomInteractionView> {

    void showGiftMessage(long id, String msg, long duration);

    void showGift(long id, Gift gift, long count, int duration, Integer effectV);

    void showMultiSendGift(long id, Gift gift, long count, MultiSend multiSendInfo, Integer effectV);

    void showComboGift(long count);

    void showWsGift(WsMessage mMessage);

    void removeGift(long count);

    void dismissDialog();

    void showGiftNotice(String msg, String duration);

    void showGiftDialog(Context mContext);

    void showGiftUsers(List<Long> uids);

    void removeGiftUsers(List<Long> uids);

    void getIsOftenOnLook(long uid);

    void setTagVisible(String tag, boolean visible);

    /**
     * Count is boxed here, so callers may pass null.
     */
    void setGiftEnabled(Long count, boolean b);

    void release();

    void clearGifts();

    void onGiftCountChanged(long count);
}
