/*
 * Holds a mood's id, icon, color, reason and an optional large icon, with a flag that records
 * whether the large icon was played, and passes between Android components as a Parcel. Unlike the
 * value types beside it, it is mutable: played() sets the flag on this instance. Every field
 * carries Gson's @Expose, so a Gson configured to require that annotation still maps them.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class BubbleResult implements Parcelable {

    @Expose
    private String mood_id;

    @Expose
    private String icon_url;

    @Expose
    private String color;

    @Expose
    private String reason;

    @Expose
    @Nullable
    private String icon_big_url;

    @Expose
    private boolean icon_big_played;

    /**
     * Reads the fields in the same order writeToParcel writes them; the boolean travels as one
     * byte, and any nonzero value reads as true.
     */
    protected BubbleResult(Parcel in) {
        mood_id = in.readString();
        icon_url = in.readString();
        color = in.readString();
        reason = in.readString();
        icon_big_url = in.readString();
        icon_big_played = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BubbleResult> CREATOR = new Parcelable.Creator<BubbleResult>() {
        @Override
        public BubbleResult createFromParcel(Parcel in) {
            return new BubbleResult(in);
        }

        @Override
        public BubbleResult[] newArray(int size) {
            return new BubbleResult[size];
        }
    };

    public String mood_id() {
        return mood_id;
    }

    public String icon_url() {
        return icon_url;
    }

    public String color() {
        return color;
    }

    public String reason() {
        return reason;
    }

    public String icon_big_url() {
        return icon_big_url;
    }

    public boolean icon_big_played() {
        return icon_big_played;
    }

    /**
     * Only ever sets the flag to true; nothing here clears it, and the new value travels with the
     * object the next time it is parceled.
     */
    public void played() {
        icon_big_played = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mood_id);
        parcel.writeString(icon_url);
        parcel.writeString(color);
        parcel.writeString(reason);
        parcel.writeString(icon_big_url);
        parcel.writeByte((byte) (icon_big_played ? 1 : 0));
    }
}
