/*
 * Model of a gift as it is shown being sent. The from factories build it from a Gift, and
 * luckyGift and makePlayed copy it with changed fields; constructor arguments are positional.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GiftInfo {

    // gift 信息
    public abstract String gift_id();

    public abstract String gift_name();

    public abstract String gift_icon_url();

    @Nullable
    public abstract String webp_url();

    public abstract String gift_description();

    public abstract boolean gift_has_played();

    @Nullable
    public abstract String gift_gif_url();

    public abstract int combo();

    @Nullable
    public abstract Long to_uid();

    @Nullable
    public abstract Boolean is_vip();

    @Nullable
    public abstract LuckyGift lucky_gift();

    public static TypeAdapter<GiftInfo> typeAdapter(Gson gson) {
        return new AutoValue_GiftInfo.GsonTypeAdapter(gson);
    }

    public static GiftInfo from(Gift gift, int combo) {
        return from(gift, combo, false);
    }

    public static GiftInfo from(Gift gift, int combo, boolean isVip) {
        // gift_id takes Gift.id(), the string id, not the numeric gift_id; gift_has_played starts
        // true, and to_uid and lucky_gift are null.
        return new AutoValue_GiftInfo(gift.id(), gift.name(), gift.icon_url(), gift.description(),
                true, gift.gif_url(), combo, null, isVip, gift.webp_url(), null);
    }

    public static GiftInfo from(Gift gift, int combo, LuckyGift luckyGift) {
        // Like the combo variant but attaches the lucky gift and fixes is_vip to false.
        return new AutoValue_GiftInfo(gift.id(), gift.name(), gift.icon_url(), gift.description(),
                true, gift.gif_url(), combo, null, false, gift.webp_url(), luckyGift);
    }

    public static GiftInfo from(Gift gift, Long toUid) {
        // This variant starts unplayed with combo 0 and records the receiver id; is_vip is false.
        return new AutoValue_GiftInfo(gift.id(), gift.name(), gift.icon_url(), gift.description(),
                false, gift.gif_url(), 0, toUid, false, gift.webp_url(), null);
    }

    public static GiftInfo luckyGift(GiftInfo giftInfo, LuckyGift luckyGift) {
        // Swaps in the lucky gift's icon and webp URLs, marks the copy played, and clears is_vip
        // and lucky_gift.
        return new AutoValue_GiftInfo(giftInfo.gift_id(), giftInfo.gift_name(), luckyGift.icon_url(), giftInfo.gift_description(), true,
                giftInfo.gift_gif_url(), giftInfo.combo(), giftInfo.to_uid(), false, luckyGift.webp_url(), null);
    }

    public static GiftInfo makePlayed(GiftInfo giftInfo) {
        // Copy with gift_has_played set true; is_vip is reset to false while every other field is
        // kept.
        return new AutoValue_GiftInfo(giftInfo.gift_id(), giftInfo.gift_name(), giftInfo.gift_icon_url(),
                giftInfo.gift_description(), true, giftInfo.gift_gif_url(),
                giftInfo.combo(), giftInfo.to_uid(), false, giftInfo.webp_url(), giftInfo.lucky_gift());
    }
}
