/*
 * Immutable, Parcelable holder of one start_timestamp, readable from JSON through typeAdapter.
 * create scales its input down by 1000 before storing it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TimeStamp implements Parcelable {

    public abstract long start_timestamp();

    /**
     * Integer division truncates toward zero: 1699999 becomes 1699, 999 becomes 0 and -1500
     * becomes -1.
     */
    public static TimeStamp create(long ts) {
        return new AutoValue_TimeStamp(ts / 1000);
    }

    public static TypeAdapter<TimeStamp> typeAdapter(Gson gson) {
        return new $AutoValue_TimeStamp.GsonTypeAdapter(gson);
    }
}
