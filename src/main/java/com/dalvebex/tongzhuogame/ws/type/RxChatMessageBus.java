/*
 * Routes incoming socket messages to subscribers. post() passes a message on only when its type is
 * in a fixed set of server-wide types or its room id matches the room given to setCurrentRoomId();
 * it then emits it to everyone subscribed at that moment. When the latest toObservable call asked
 * for caching, post() also stores selected types before emitting them: ordinary ones in a priority
 * queue and gift ones in a GiftComboCache. A consumer can later drain these through
 * getLatestPublisherMessage(), getLatestPublisherGiftMsg() and removeGiftMsgCache(). The cache
 * methods are synchronized on the single shared instance, but post() itself is not.
 */
package com.dalvebex.tongzhuogame.ws.type;

import android.text.TextUtils;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboCache;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import timber.log.Timber;

/**
 * Socket消息总线
 */
public final class RxChatMessageBus {

    /**
     * Wrapping the PublishSubject in a SerializedSubject lets post() run on several threads while
     * subscribers still receive one onNext at a time. A PublishSubject replays nothing, so a
     * subscriber sees an earlier message only if it was also cached.
     */
    private final Subject<WsMessage, WsMessage> bus = new SerializedSubject<>(PublishSubject.create());
    /**
     * Only the queue's initial capacity: a PriorityBlockingQueue grows without bound, so more than
     * 20 messages can be cached.
     */
    private static final int CACHE_MESSAGE_SIZE = 20;
    /**
     * Overwritten on every toObservable call, so the most recent caller decides whether post()
     * caches; toObservable() with no argument turns caching off.
     */
    private boolean mNeedCache;
    /**
     * Stays 0 until setCurrentRoomId is called, so until then only messages with room id 0 pass
     * the room test.
     */
    private long mRoomId; // 当前连接的直播间
    /**
     * With no comparator, a PriorityBlockingQueue orders by the elements' natural ordering. poll()
     * therefore returns the least WsMessage by that ordering, not the oldest, and add() throws
     * ClassCastException if WsMessage is not Comparable.
     */
    private Queue<WsMessage> mCachePublisherMessage = new PriorityBlockingQueue<>(CACHE_MESSAGE_SIZE);
    private GiftComboCache mPublisherGiftMsgCache = new GiftComboCache();

    private RxChatMessageBus() {
    }

    /**
     * INSTANCE is created when getDefault() first touches RxBusHolder, and JVM class
     * initialization makes that creation happen once even under concurrent calls.
     */
    private static class RxBusHolder {
        private static final RxChatMessageBus INSTANCE = new RxChatMessageBus();
    }

    public static RxChatMessageBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    public void setCurrentRoomId(long roomId) {
        mRoomId = roomId;
    }

    public Observable<WsMessage> toObservable() {
        return toObservable(false);
    }

    public Observable<WsMessage> toObservable(boolean cache) {
        mNeedCache = cache;
        return bus.asObservable();
    }

    /**
     * Messages that fail both the type test and the room test are dropped: they are neither cached
     * nor emitted. The room test checks for null first because getRoom_id() is unboxed for the
     * comparison with mRoomId, and a null would throw. With mRoomId 42, a "chat" message for room
     * 42 passes, one for room 7 is dropped, and "gift_whole" passes whatever its room.
     */
    public void post(WsMessage obj) {
        // 直播间消息
        if (TextUtils.equals(obj.getType(), "gift_whole") || // 全服礼物
                TextUtils.equals(obj.getType(), "all_seat_gift_whole") || // 全麦礼物
                TextUtils.equals(obj.getType(), "pk_rank_notice_whole") || // PK礼物排名
                TextUtils.equals(obj.getType(), "pk_rank_start_whole") || // PK开始通知
                TextUtils.equals(obj.getType(), "pk_rank_change_whole") || // PK结果变化
                TextUtils.equals(obj.getType(), "lucky_gift_whole") || // 幸运礼物全服通知
                TextUtils.equals(obj.getType(), "party_room_sing_whole") ||
                TextUtils.equals(obj.getType(), "party_room_danmu_whole") ||
                TextUtils.equals(obj.getType(), "holiday_whole") || // 节日礼物
                TextUtils.equals(obj.getType(), "room_common_whole") || // 其他全服消息
                TextUtils.equals(obj.getType(), "room_dice_start") || // 骰子开始
                TextUtils.equals(obj.getType(), "room_dice_end") || // 骰子结束
                TextUtils.equals(obj.getType(), "room_dice_score_update") || // 骰子积分更新
                TextUtils.equals(obj.getType(), "room_lucky_card_start") || // 幸运牌开始
                TextUtils.equals(obj.getType(), "room_lucky_card_end") || // 幸运牌结束
                TextUtils.equals(obj.getType(), "room_crazy_countdown_start") || // 疯狂倒数开始
                TextUtils.equals(obj.getType(), "room_crazy_countdown_end") || // 疯狂倒数结束
                TextUtils.equals(obj.getType(), "room_longzhu_start") || // 龙珠开始
                TextUtils.equals(obj.getType(), "room_longzhu_end") || // 龙珠结束
                TextUtils.equals(obj.getType(), "room_crazy_countdown_update") || // 疯狂倒数更新
                TextUtils.equals(obj.getType(), "activity_gift_whole") ||  // 活动礼物全服广播
                TextUtils.equals(obj.getType(), "meet_to_room_gift_whole")  || // 邂逅礼物全屏特效
                (obj.getRoom_id() != null && obj.getRoom_id() == mRoomId) // 房间消息
                ) {

            // Caching happens before emission, and a cached message is still emitted below, so
            // both live subscribers and a later reader of the cache see it.
            if (mNeedCache) {
                // Types such as "chat" or "online" are not in the server-wide list above, so they
                // get here, and are cached, only when their room id matches the current room. A
                // "directional_gift_text" message enters this branch only when isDirectionalGift
                // returns true. Otherwise it matches no branch and is emitted without being
                // cached.
                if (TextUtils.equals(obj.getType(), "online") ||
                        TextUtils.equals(obj.getType(), "chat") ||
                        TextUtils.equals(obj.getType(), "star") ||
                        TextUtils.equals(obj.getType(), "new_follow") ||
                        TextUtils.equals(obj.getType(), "new_giver") ||
                        TextUtils.equals(obj.getType(), "first_giver") ||
                        TextUtils.equals(obj.getType(), "voice_request") ||
                        TextUtils.equals(obj.getType(), "voice_off") ||
                        isDirectionalGift(obj) ||
                        TextUtils.equals(obj.getType(), "voice_invite_accept")||
                        TextUtils.equals(obj.getType(), "voice_invite_accept") ||
                        TextUtils.equals(obj.getType(), "red_envelope_snatch") || // 红包被抢
                        TextUtils.equals(obj.getType(), "red_envelope_end") || // 红包结束抢
                        TextUtils.equals(obj.getType(), "party_room_new_sing") || // 新歌演唱
                        TextUtils.equals(obj.getType(), "party_room_snatch_sing_result") || // 抢歌结果
                        TextUtils.equals(obj.getType(), "party_room_next_sing") || // 下一首歌
                        TextUtils.equals(obj.getType(), "send_multi_lucky_gift") || // 发送多倍率打赏
                        TextUtils.equals(obj.getType(), "party_room_end_sing") || // 演唱结束
                        TextUtils.equals(obj.getType(), "announcement") ||
                        TextUtils.equals(obj.getType(), "party_room_sing_whole") ||
                        TextUtils.equals(obj.getType(), "follower") ||
                        TextUtils.equals(obj.getType(), "gift_whole") || // 全服礼物
                        TextUtils.equals(obj.getType(), "all_seat_gift_whole") || // 全麦礼物
                        TextUtils.equals(obj.getType(), "lucky_gift_whole") || // 幸运礼物全服通知
                        TextUtils.equals(obj.getType(), "room_password_update") || // 更新房间密码
                        TextUtils.equals(obj.getType(), "room_dice_start") || // 骰子开始
                        TextUtils.equals(obj.getType(), "room_dice_end") || // 骰子结束
                        TextUtils.equals(obj.getType(), "room_dice_score_update") || // 骰子积分更新
                        TextUtils.equals(obj.getType(), "party_room_danmu") || // 派对房消息
                        TextUtils.equals(obj.getType(), "party_room_danmu_whole") || // 派对房全服消息
                        TextUtils.equals(obj.getType(), "room_common_whole") || // 其他全服消息
                        TextUtils.equals(obj.getType(), "activity_gift_whole") || // 活动礼物全服广播
                        TextUtils.equals(obj.getType(), "room_online_rewards") || // 挂机奖励
                        TextUtils.equals(obj.getType(), "voice_star") ||
                        TextUtils.equals(obj.getType(), "voice") ||
                        TextUtils.equals(obj.getType(), "room_online_lucky_bag") || // 挂机幸运礼物
                        TextUtils.equals(obj.getType(), "meet_to_room_gift_whole") // 邂逅房间全屏礼物效果
                        ) {
                    cachePublisherMessage(obj);
                } else if (TextUtils.equals(obj.getType(), "gift") ||
                        TextUtils.equals(obj.getType(), "lucky_gift") ||
                        TextUtils.equals(obj.getType(), "multi_lucky_gift")) {
                    cachePublisherGiftMessage(obj);
                } else if (TextUtils.equals(obj.getType(), "red_envelope_new")) { // 发红包
                    // A new red envelope is stored twice: as an ordinary message in the queue, and
                    // as a gift entry built from GiftData.fakeRedenvelop() with the sender's uid
                    // and info. getSender_info() is dereferenced here, so a message without sender
                    // info makes post() throw NullPointerException before emitting it.
                    cachePublisherMessage(obj);
                    cachePublisherGiftMessage(new WsMessage<>("red_envelope_new", obj.getRoom_id(), GiftData.fakeRedenvelop(), obj.getSender_info().uid(), 0L, obj.getSender_info()));
                }
            }

            bus.onNext(obj);
        }
    }

    /**
     * Returns true only for "directional_gift_text" messages whose to_user uid differs from the
     * liver id. The liver id is the own uid when AppLike.isLiver() is true, otherwise the uid from
     * LiveStateHolder's sender info, and 0 if neither applies. If the user is the liver with uid
     * 100, a gift to uid 100 gives false and a gift to uid 200 gives true. The payload is cast to
     * GiftData, so any other data type throws ClassCastException.
     */
    private boolean isDirectionalGift(WsMessage obj) {
        boolean isDirectionalGift = false;
        if (TextUtils.equals(obj.getType(), "directional_gift_text")) {
            long currentLiverId = 0;
            if (AppLike.isLiver()) {
                currentLiverId = AppLike.selfUid();
            } else if (LiveStateHolder.getSenderInfo() != null) {
                currentLiverId = LiveStateHolder.getSenderInfo().uid();
            }
            long toUserUid = ((GiftData) obj.getData()).to_user().uid();
            isDirectionalGift = toUserUid != currentLiverId;
        }
        return isDirectionalGift;
    }

    private synchronized void cachePublisherMessage(WsMessage wsMessage) {
        // The size is logged before the add, so it is one less than the size after this call.
        Timber.d("cache publisher message : " + mCachePublisherMessage.size());
        mCachePublisherMessage.add(wsMessage);
    }

    /**
     * Public, so code outside post() can also add gift messages to the same cache under the same
     * lock.
     */
    public synchronized void cachePublisherGiftMessage(WsMessage wsMessage) {
        mPublisherGiftMsgCache.addGift(wsMessage);
    }

    public synchronized WsMessage getLatestPublisherMessage() {
        Timber.d("get latest cache publisher message");
        // Removes and returns the head of the queue by priority order, or null when the queue is
        // empty.
        return mCachePublisherMessage.poll();
    }

    /**
     * Each gift-cache call holds the instance lock only while it runs, so post() may add gifts
     * between a read here and a later removeGiftMsgCache().
     */
    public synchronized List<WsMessage<GiftData>> getLatestPublisherGiftMsg() {
        return mPublisherGiftMsgCache.peekFirstGroup();
    }

    public synchronized List<WsMessage<GiftData>> removeGiftMsgCache() {
        return mPublisherGiftMsgCache.dropFirstGroup();
    }

    /**
     * Like the other cache methods this one is synchronized, so it holds the bus lock while it
     * runs.
     */
    public synchronized void removeGiftMsgCache(int usedCombo) {
        mPublisherGiftMsgCache.removeBelowCombo(usedCombo);
    }

    /**
     * Empties both caches but leaves mNeedCache and mRoomId unchanged, so later posts keep caching
     * if caching was on.
     */
    public synchronized void clearCache() {
        Timber.d("clear cache");
        mCachePublisherMessage.clear();
        mPublisherGiftMsgCache.clear();
    }
}
