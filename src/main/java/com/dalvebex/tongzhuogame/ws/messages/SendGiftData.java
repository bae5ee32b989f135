/*
 * Outgoing gift request built from a catalog Gift, a combo count and a recipient uid, serialized
 * through the Gson adapter and Parcelable.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.Gift;

@AutoValue
public abstract class SendGiftData implements Parcelable {

    public abstract String gift_id();

    public abstract String icon_url();

    public abstract int coin_amount();

    public abstract String description();

    public abstract int combo();

    public abstract long to_uid();

    public abstract
    @Nullable
    String webp_url();

    public static TypeAdapter<SendGiftData> typeAdapter(Gson gson) {
        return new $AutoValue_SendGiftData.GsonTypeAdapter(gson);
    }

    /**
     * Only webp_url may be null, so construction throws if the Gift's id, icon_url or description
     * is null.
     */
    public static SendGiftData create(Gift gift, int combo, long uid) {
        return new AutoValue_SendGiftData(gift.id(), gift.icon_url(), gift.coin_amount(),
                gift.description(), combo, uid, gift.webp_url());
    }

}
