/*
 * Lets a question value travel in an Android Parcel: its number, its optional text and its list of
 * answer values. writeToParcel and CREATOR must handle these three fields in the same order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ImQuestionInfo extends $AutoValue_ImQuestionInfo {

    AutoValue_ImQuestionInfo(
            final int q_no,
            final String content,
            final List<ImAnswerInfo> answers) {
        super(q_no, content, answers);
    }

    public static final Parcelable.Creator<AutoValue_ImQuestionInfo> CREATOR = new Parcelable.Creator<AutoValue_ImQuestionInfo>() {
        @Override
        public AutoValue_ImQuestionInfo createFromParcel(Parcel in) {
            return new AutoValue_ImQuestionInfo(
            in.readInt(),
            in.readInt() == 0
                ? in.readString()
                : null,
            in.readArrayList(ImAnswerInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ImQuestionInfo[] newArray(int size) {
            return new AutoValue_ImQuestionInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(q_no());
        // content gets a presence marker: 0 followed by the text, or 1 alone when it is null.
        if (content() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(content());
        }
        // Each answer is written as a parcelable list element, which is why reading passes the
        // ImAnswerInfo class loader to readArrayList.
        dest.writeList(answers());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
