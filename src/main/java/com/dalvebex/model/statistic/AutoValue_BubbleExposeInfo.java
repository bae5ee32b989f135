/*
 * Flattens BubbleExposeInfo into an Android Parcel and rebuilds it, and CREATOR is the entry point
 * Android uses to rebuild it. writeToParcel and createFromParcel must agree on the order: uid,
 * rank, expose, a flag and string for emotion, a flag and string for reason, then is_living as 1
 * or 0.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BubbleExposeInfo extends $AutoValue_BubbleExposeInfo {
  public static final Parcelable.Creator<AutoValue_BubbleExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_BubbleExposeInfo>() {
    @Override
    public AutoValue_BubbleExposeInfo createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, so the reads consume the parcel in the order
      // writeToParcel wrote it. Each ternary reads its flag first and reads a string only when the
      // flag is 0.
      return new AutoValue_BubbleExposeInfo(
          in.readLong(), 
          in.readInt(), 
          in.readInt(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 1);
    }

    @Override
    public AutoValue_BubbleExposeInfo[] newArray(int size) {
      return new AutoValue_BubbleExposeInfo[size];
    }
  };

  AutoValue_BubbleExposeInfo(
      final long uid,
      final int rank,
      final Integer expose,
      final String emotion,
      final String reason,
      final boolean is_living) {
    super(uid, rank, expose, emotion, reason, is_living);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uid());
    dest.writeInt(rank());
    dest.writeInt(expose());
    // Null strings are marked with 1 and nothing else is written. For example, emotion=null and
    // reason="x" write 1, then 0 and "x".
    if (emotion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(emotion());
    }
    if (reason() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(reason());
    }
    // createFromParcel treats only 1 as true, so this must stay 1 or 0.
    dest.writeInt(is_living() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
