/*
 * Parcelable form of a vote option, with an id, its post id, text content and a vote count,
 * written to and rebuilt from an Android Parcel.
 */
package com.dalvebex.model.discussion_group;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VoteInfo extends $AutoValue_VoteInfo {

    public static final Parcelable.Creator<AutoValue_VoteInfo> CREATOR = new Parcelable.Creator<AutoValue_VoteInfo>() {
        @Override
        public AutoValue_VoteInfo createFromParcel(Parcel in) {
            return new AutoValue_VoteInfo(in.readLong(), in.readLong(), in.readString(), in.readInt());
        }

        @Override
        public AutoValue_VoteInfo[] newArray(int size) {
            return new AutoValue_VoteInfo[size];
        }
    };

    AutoValue_VoteInfo(final long id, final long post_id, final String content, final int vote_count) {
        super(id, post_id, content, vote_count);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of long, long, string, int must match the read order in
        // CREATOR.createFromParcel; changing one without the other mixes up the fields.
        dest.writeLong(id());
        dest.writeLong(post_id());
        dest.writeString(content());
        dest.writeInt(vote_count());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
