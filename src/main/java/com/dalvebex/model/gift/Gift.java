/*
 * Immutable AutoValue model of one gift as read from JSON. Its helpers classify a gift by its
 * type, currency or id, pack gift colours into a string and parse them back, and build modified
 * copies. Copies pass positional constructor arguments, and many neighbours share a type, so their
 * order must be kept as in updateMultiName.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class Gift {

    public static final String TYPE_COIN = "coin";
    public static final String TYPE_LUCKY = "lucky";
    public static final String TYPE_RANK = "rank";
    public static final String TYPE_RING = "ring";
    public static final String TYPE_BACKPACK = "backpack";
    public static final String TYPE_BIND_COIN = "bind_coin";
    public static final String TYPE_MATCH_HEART = "match_heart";

    /**
     * Ids that mark the two red envelope pseudo gifts; isRedEnvelopes and isRedEnvelopeRain
     * compare id() against them.
     */
    public static final String REDENVELOPE_RAIN_ID = "l_red_envelope_rain";
    public static final String REDENVELOPES_ID = "redenvelopes_id";

    public abstract String id();

    public abstract String name();

    public abstract String icon_url();

    public abstract String description();

    @Nullable
    public abstract String color();

    public abstract int rank_score();

    public abstract int coin_amount();

    @Nullable
    public abstract String gif_url();

    public abstract int gift_id();

    @Nullable
    public abstract String webp_url();

    @Nullable
    public abstract String currency();

    public abstract int points();

    @Nullable
    public abstract String type();

    public abstract int remainder();

    public abstract long expired_at();

    public abstract boolean activity_period();

    @Nullable
    public abstract String contents();

    public abstract boolean is_lucky();

    @Nullable
    public abstract Boolean for_vip();

    @Nullable
    public abstract List<MultiSend> multi_send();

    public abstract int vip_level();


    public boolean isCoinGift() {
        return TextUtils.equals(currency(), TYPE_COIN);
    }

    public boolean isMultiLuckyGift() {
        // A gift counts as multi-lucky only when multi_send is present and has at least one entry.
        return multi_send() != null && !multi_send().isEmpty();
    }

    public boolean isCharmGift() {
        return TextUtils.equals(type(), TYPE_RANK);
    }

    public boolean isLuckyGift() {
        // True for type "lucky", or for a backpack gift whose is_lucky flag is set.
        return TextUtils.equals(type(), TYPE_LUCKY) || (isBackpackGift() && is_lucky());
    }

    public boolean isRing() {
        return TextUtils.equals(type(), TYPE_RING);
    }

    public boolean isBackpackGift() {
        return TextUtils.equals(type(), TYPE_BACKPACK);
    }

    public boolean isRedEnvelopes() {
        return REDENVELOPES_ID.equals(id());
    }

    public boolean isRedEnvelopeRain() {
        return REDENVELOPE_RAIN_ID.equals(id());
    }

    /**
     * Joins id=color pairs of gifts that have a non-empty color, separated by commas; e.g. a with
     * "#f00" and b with no color give "a=#f00". Null or empty input gives an empty string.
     */
    public static String colorsToString(List<Gift> gifts) {
        StringBuilder sb = new StringBuilder();

        if (gifts != null && gifts.size() != 0) {
            for (Gift gift : gifts) {
                if (!TextUtils.isEmpty(gift.color())) {
                    sb.append(gift.id());
                    sb.append('=');
                    sb.append(gift.color());
                    sb.append(',');
                }
            }
        }
        String result = sb.toString();
        // Drops the trailing comma left after the last pair.
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static Gift fakeRedEnvelopes() {
        // Placeholder gift with the red envelopes id, zero numbers, empty strings and null
        // contents and multi_send.
        return new AutoValue_Gift(REDENVELOPES_ID, 0, "", "", "", 0, "", "", false, "", "", "", 0, 0, 0, 0, false, null, false, null, 0);
    }

    public static Gift fromRing(RingGift ringGift) {
        // Maps a ring onto a gift: ring_id becomes id, love_score lands in points, type is set to
        // ring so isRing holds, and the other fields get zero, empty or null.
        return new AutoValue_Gift(ringGift.ring_id(), 0, ringGift.name(), ringGift.icon_url(), "", 0, ringGift.description(), "", false, "", "", TYPE_RING, ringGift.rank_score(), ringGift.love_score(), ringGift.remainder(), 0, false, null, false, null, 0);
    }

    /**
     * Reverse of colorsToString: "a=#f00,b=#0f0" becomes {a=#f00, b=#0f0}, each pair split at "=";
     * a later duplicate key overwrites the earlier one, and an empty string gives an empty map.
     */
    public static HashMap<String, String> getColorMap(String str) {
        String[] keyValues = str.split(",");
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return map;
        }
        for (String keyValue : keyValues) {
            String[] temp = keyValue.split("=");
            map.put(temp[0], temp[1]);
        }
        return map;
    }

    public static TypeAdapter<Gift> typeAdapter(Gson gson) {
        return new AutoValue_Gift.GsonTypeAdapter(gson);
    }

    public static Gift updateMultiName(Gift gift, int times) {
        // Appends the times count and a fixed suffix to the name, e.g. times 10 adds "10" then the
        // suffix; every other field is copied unchanged.
        String name = new StringBuilder(gift.name())
                .append(String.valueOf(times))
                .append("连抽")
                .toString();
        return new AutoValue_Gift(gift.id(), gift.gift_id(), name, gift.icon_url(), gift.gif_url(), gift.coin_amount(), gift.description(), gift.color(), gift.for_vip(), gift.webp_url(), gift.currency(), gift.type(), gift.rank_score(), gift.points(), gift.remainder(), gift.expired_at(), gift.activity_period(), gift.contents(), gift.is_lucky(), gift.multi_send(), gift.vip_level());
    }

    public static Gift updateMultiDesc(Gift gift, int times) {
        // Same as updateMultiName but appends to the description and keeps the name.
        String name = new StringBuilder(gift.description())
                .append(String.valueOf(times))
                .append("连抽")
                .toString();
        return new AutoValue_Gift(gift.id(), gift.gift_id(), gift.name(), gift.icon_url(), gift.gif_url(), gift.coin_amount(), name, gift.color(), gift.for_vip(), gift.webp_url(), gift.currency(), gift.type(), gift.rank_score(), gift.points(), gift.remainder(), gift.expired_at(), gift.activity_period(), gift.contents(), gift.is_lucky(), gift.multi_send(), gift.vip_level());
    }
}
