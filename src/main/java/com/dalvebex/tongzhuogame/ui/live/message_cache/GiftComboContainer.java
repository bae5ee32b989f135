package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvebex.tongzhuogame.utils.widget.live.ViewerGiftAnimView;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 礼物连续显示容器
 * LinearLayout 顺次保存 message 的 View，每个 View 的 tag 是它的礼物消息列表
 */
public class GiftComboContainer {

    private final static int DEFAULT_MAX_COUNT = 3;

    private LinearLayout container;
    private int maxCount;
    private boolean animEnabled;

    public GiftComboContainer(LinearLayout container) {
        this.container = container;
        maxCount = DEFAULT_MAX_COUNT;
    }

    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    /**
     * Appends the gift to the tag list of every child view whose last entry has the same sender
     * and gift_id with a lower combo count. Nothing happens unless at least 1 view is showing.
     */
    public void mergeCombo(WsMessage<GiftData> gift) {
        int num = container.getChildCount();
        if (num > 0) {
            // 找到最后一个, 从后面往前面 Combo
            for (int i = num - 1; i > -1; i--) {
                View view = container.getChildAt(i);
                List<WsMessage<GiftData>> prev = (List<WsMessage<GiftData>>) view.getTag();
                if (prev != null) {
                    WsMessage<GiftData> last = prev.get(prev.size() - 1);
                    if (gift.getSender_info().uid().longValue() == last.getSender_info().uid().longValue()
                            && TextUtils.equals(gift.getData().gift_id(), last.getData().gift_id())
                            && gift.getData().combo() > (last.getData().combo())) {
                        prev.add(gift);
                        view.setTag(prev);
                    }
                }
            }
        }
    }

    /**
     * The default limit is 3 views at once. setMaxCount can change it.
     */
    public boolean hasRoom() {
        return container.getChildCount() < maxCount;
    }

    /**
     * @param trains    礼物消息队列
     * @param callback  传给礼物动画 View 的回调
     * @param onAnimEnd 动画结束并移除 View 后调用
     */
    public void addGiftView(List<WsMessage<GiftData>> trains, Action1<GiftData> callback, Action0 onAnimEnd) {
        // An empty list is not checked, so trains.get(0) requires at least one message. The first
        // message decides the VIP style and the all-seat style.
        if (trains == null) {
            return;
        }
        final ViewerGiftAnimView giftView = createGiftView(
                trains.get(0).getSender_info().is_vip(),
                TextUtils.equals(trains.get(0).getType(), "all_seat_gift"));
        // The tag is the same list object as trains, so mergeCombo can keep appending to it while
        // the view is animating.
        giftView.setTag(trains);
        container.addView(giftView);
        giftView.playGift(callback, () -> {
            container.removeView(giftView);
            onAnimEnd.call();
        });
    }

    private ViewerGiftAnimView createGiftView(boolean vipLevel, boolean isAllSeat) {
        return new ViewerGiftAnimView(container.getContext(), vipLevel, isAllSeat, animEnabled);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
