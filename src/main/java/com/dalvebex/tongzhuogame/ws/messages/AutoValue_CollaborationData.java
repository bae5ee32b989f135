/*
 * Lets a CollaborationData, a MatchUser paired with a Collaboration, travel through Android
 * Parcels by nesting both values as Parcelables.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_CollaborationData extends $AutoValue_CollaborationData {

    public static final Parcelable.Creator<AutoValue_CollaborationData> CREATOR = new Parcelable.Creator<AutoValue_CollaborationData>() {
        @Override public AutoValue_CollaborationData createFromParcel(Parcel in) {
            // Each nested value is read with its own class's loader so the Parcel can recreate the
            // right class, in the same order writeToParcel writes them.
            return new AutoValue_CollaborationData(
                    (MatchUser) in.readParcelable(MatchUser.class.getClassLoader()),
                    (Collaboration) in.readParcelable(Collaboration.class.getClassLoader()));
        }

        @Override public AutoValue_CollaborationData[] newArray(int size) {
            return new AutoValue_CollaborationData[size];
        }
    };

    AutoValue_CollaborationData(final MatchUser user, final Collaboration collaboration) {
        super(user, collaboration);
    }

    @Override public void writeToParcel(android.os.Parcel dest, int flags) {
        // The flags are passed on so the nested writes receive the same context as this one.
        dest.writeParcelable(user(), flags);
        dest.writeParcelable(collaboration(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }
}
