/*
 * Red-envelope result received as JSON, Parcelable, and converted by mapInfo into the
 * RedEnvelopesDetailInfo model.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class RedEnvelopesData implements Parcelable {

    public abstract long red_envelope_id();

    public abstract int coin_amount();

    public abstract
    @Nullable
    ZonedDateTime snatch_at();

    public abstract
    @Nullable
    BasicUser red_envelope_user();

    public abstract int count();

    public abstract int is_following();

    public abstract int is_custom();

    public static TypeAdapter<RedEnvelopesData> typeAdapter(Gson gson) {
        return new $AutoValue_RedEnvelopesData.GsonTypeAdapter(gson);
    }

    /**
     * isSelf and snatchUid come from the caller rather than the payload, while every other field
     * passes through unchanged, with count moved to the end to follow the argument order of
     * RedEnvelopesDetailInfo.create.
     */
    public RedEnvelopesDetailInfo mapInfo(boolean isSelf, long snatchUid) {
        return RedEnvelopesDetailInfo.create(red_envelope_id(), coin_amount(), snatch_at(), red_envelope_user(), isSelf, snatchUid, is_following(), is_custom(), count());
    }
}
