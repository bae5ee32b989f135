/*
 * Gift event payload that carries gift identity and artwork, a combo count, an optional recipient,
 * lucky-gift results, a receive time and attached chat or audio, shared between JSON and Parcels.
 * Besides deserialization, it builds local instances from a GiftInfo and three placeholders whose
 * gift_id is a fixed marker and whose name, icon and description are empty.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

@AutoValue
public abstract class GiftData implements Parcelable {

    public abstract String gift_id();

    public abstract
    @Nullable
    String gift_name();

    public abstract
    @Nullable
    String icon_url();

    public abstract
    @Nullable
    String description();

    public abstract int combo();

    public abstract
    @Nullable
    SenderInfo to_user();

    public abstract
    @Nullable
    String webp_url();

    public abstract
    @Nullable
    LuckyGift lucky_gift();

    public abstract
    @Nullable
    List<LuckyGift> all_seat_lucky_gift();

    public abstract
    @Nullable
    List<LuckyGift> multi_lucky_gift();

    public abstract long receive_at();

    public abstract
    @Nullable
    String chat_message();

    public abstract
    @Nullable
    String audio_url();

    public abstract
    @Nullable
    String type();

    /**
     * True only for instances that carry the marker id used by fakeRedenvelop.
     */
    public boolean isRedenvelop() {
        return "redenvelopes_id".equals(gift_id());
    }

    public static TypeAdapter<GiftData> typeAdapter(Gson gson) {
        // When the JSON has no combo, the value is 1 instead of the primitive default 0, which
        // matches the combo of 1 that every placeholder factory uses.
        return new $AutoValue_GiftData.GsonTypeAdapter(gson).setDefaultCombo(1);
    }

    /**
     * Copies the catalog fields and combo from GiftInfo, leaves the recipient, lucky-gift data,
     * chat, audio and type null, and sets receive_at to 0.
     */
    public static GiftData create(GiftInfo giftInfo) {
        return new AutoValue_GiftData(giftInfo.gift_id(), giftInfo.gift_name(), giftInfo.gift_icon_url(), giftInfo.gift_description(),
                giftInfo.combo(), null, giftInfo.webp_url(), null, null, null, 0L, null, null, null);
    }

    public static GiftData fakeRedenvelop() {
        return new AutoValue_GiftData("redenvelopes_id", "", "", "", 1, null, null, null, null, null, 0L, null, null, null);
    }

    public static GiftData fakeFromLuckyGift(LuckyGift luckyGift) {
        return new AutoValue_GiftData("lucky_gift", "", "", "", 1, null, luckyGift.webp_url(), null, null, null, 0L, null, luckyGift.audio_url(), null);
    }

    /**
     * Presents a room reward as a lucky gift, with the reward's zip_url filling webp_url and
     * LuckyGift.fake wrapping the reward icon and amount; rewards() is always non-null because
     * RoomRewardData requires it.
     */
    public static GiftData fakeReward(RoomRewardData rewardData) {
        return new AutoValue_GiftData("lucky_gift", "", "", "", 1, null, rewardData.zip_url(), LuckyGift.fake(rewardData.rewards().icon_url(), rewardData.rewards().amount()), null, null, 0L, null, null, null);
    }
}
