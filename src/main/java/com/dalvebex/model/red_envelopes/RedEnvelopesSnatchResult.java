/*
 * Records one user's snatch of a red envelope. The record can be parcelled and parsed through
 * Gson, and a factory builds a placeholder.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class RedEnvelopesSnatchResult implements Parcelable {

    public abstract long id();

    public abstract long red_envelope_id();

    public abstract long uid();

    public abstract int coin_amount();

    public abstract int is_best();

    @Nullable
    public abstract ZonedDateTime created_at();


    public static TypeAdapter<RedEnvelopesSnatchResult> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopesSnatchResult.GsonTypeAdapter(gson);
    }

    /**
     * Every numeric field is 0 and there is no creation time, so parcelling it writes the null
     * flag for created_at.
     */
    public static RedEnvelopesSnatchResult fake() {
        return new AutoValue_RedEnvelopesSnatchResult(0, 0, 0, 0, 0, null);
    }

}
