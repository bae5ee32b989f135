/*
 * Makes Collaboration values Parcelable so they can be passed through Android Parcels.
 * writeToParcel and CREATOR must handle the same fields in the same order: id, game_id, room_id,
 * then a flag and the optional server_url.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_Collaboration extends $AutoValue_Collaboration {

    public static final Parcelable.Creator<AutoValue_Collaboration> CREATOR = new Parcelable.Creator<AutoValue_Collaboration>() {
        @Override public AutoValue_Collaboration createFromParcel(Parcel in) {
            return new AutoValue_Collaboration(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override public AutoValue_Collaboration[] newArray(int size) {
            return new AutoValue_Collaboration[size];
        }
    };

    AutoValue_Collaboration(final long id, final String game_id, final String room_id, final String server_url) {
        super(id, game_id, room_id, server_url);
    }

    @Override public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(game_id());
        dest.writeString(room_id());
        // server_url may be null: flag 1 means null with nothing after it, flag 0 means the string
        // follows, and createFromParcel reads the string only when it sees 0.
        if (server_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(server_url());
        }
    }

    @Override public int describeContents() {
        return 0;
    }
}
