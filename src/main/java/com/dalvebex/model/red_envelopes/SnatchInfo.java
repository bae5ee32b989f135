/*
 * Declares a parcelable snatch entry (to_uid, points, is_best flag and user) plus the Gson adapter
 * hook used to parse it.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

public abstract class SnatchInfo implements Parcelable {

    public abstract long to_uid();

    public abstract int points();

    public abstract boolean is_best();

    public abstract BasicUser user();


    public static TypeAdapter<SnatchInfo> typeAdapter(Gson gson) {
        return new AutoValue_SnatchInfo.GsonTypeAdapter(gson);
    }
}
