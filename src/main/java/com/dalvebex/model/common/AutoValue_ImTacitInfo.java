/*
 * Lets a value linking two users travel in an Android Parcel, together with their ids, a status,
 * two optional result texts and a list of question values. writeToParcel writes the nine fields as
 * three longs, one int, two nested BasicUser parcelables, two marked strings and a list. CREATOR
 * reads them back in exactly that sequence, so adding or moving a field means changing both sides
 * together.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

final class AutoValue_ImTacitInfo extends $AutoValue_ImTacitInfo {

    AutoValue_ImTacitInfo(
            final long id,
            final long uid,
            final long with_uid,
            final int status,
            final BasicUser user,
            final BasicUser with_user,
            final String result_title,
            final String result_desc,
            final List<ImQuestionInfo> question) {
        super(id, uid, with_uid, status, user, with_user, result_title, result_desc, question);
    }

    public static final Parcelable.Creator<AutoValue_ImTacitInfo> CREATOR = new Parcelable.Creator<AutoValue_ImTacitInfo>() {
        @Override
        public AutoValue_ImTacitInfo createFromParcel(Parcel in) {
            // The three longs are id, uid and with_uid in that order; because they share a type,
            // swapping two reads would not fail but would silently exchange the values.
            return new AutoValue_ImTacitInfo(
            in.readLong(),
            in.readLong(),
            in.readLong(),
            in.readInt(),
            in.readParcelable(BasicUser.class.getClassLoader()),
            in.readParcelable(BasicUser.class.getClassLoader()),
            in.readInt() == 0
                ? in.readString()
                : null,
            in.readInt() == 0
                ? in.readString()
                : null,
            in.readArrayList(ImQuestionInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ImTacitInfo[] newArray(int size) {
            return new AutoValue_ImTacitInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeLong(uid());
        dest.writeLong(with_uid());
        dest.writeInt(status());
        // Each BasicUser is nested with its class name, and user must stay ahead of with_user to
        // match the reads.
        dest.writeParcelable(user(), flags);
        dest.writeParcelable(with_user(), flags);
        // Each result string is preceded by 0 when present or 1 when null; for a null title and a
        // desc of "ok" the parcel holds 1, 0, "ok".
        if (result_title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(result_title());
        }
        if (result_desc() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(result_desc());
        }
        // Questions are written as parcelable list elements and read back with the ImQuestionInfo
        // class loader.
        dest.writeList(question());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
