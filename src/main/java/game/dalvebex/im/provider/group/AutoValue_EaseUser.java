/*
 * Makes EaseUser Parcelable. It writes uid, then username, then an avatar flag followed by an
 * optional avatar string, and reads them back in the same order.
 */
package game.dalvebex.im.provider.group;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EaseUser extends $AutoValue_EaseUser {

    AutoValue_EaseUser(long uid, String username, String avatarUrl) {
        super(uid, username, avatarUrl);
    }

    public static final Parcelable.Creator<AutoValue_EaseUser> CREATOR = new Parcelable.Creator<AutoValue_EaseUser>() {
        @Override
        public AutoValue_EaseUser createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads run in write order. A
            // flag of 0 means an avatar string follows.
            return new AutoValue_EaseUser(in.readLong(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_EaseUser[] newArray(int size) {
            return new AutoValue_EaseUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(username());
        // A flag of 1 marks a null avatar and no string is written after it, so the reader must
        // not try to read one.
        if (avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar_url());
        }
    }

}
