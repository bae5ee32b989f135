/*
 * Parcels MarriageData as the int using, followed by its list of MarriageInfo entries, and CREATOR
 * restores both in that order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MarriageData extends $AutoValue_MarriageData {
  public static final Parcelable.Creator<AutoValue_MarriageData> CREATOR
      = new Parcelable.Creator<AutoValue_MarriageData>() {
    @Override
    public AutoValue_MarriageData createFromParcel(Parcel in) {
      // writeList records each element with its class, so MarriageInfo's class loader is supplied
      // to find that class again; the list comes back as an ArrayList.
      return new AutoValue_MarriageData(in.readInt(), in.readArrayList(MarriageInfo.class.getClassLoader()));

    }

    @Override
    public AutoValue_MarriageData[] newArray(int size) {
      return new AutoValue_MarriageData[size];
    }
  };

  AutoValue_MarriageData(int using, List<MarriageInfo> list) {
    super(using, list);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(using());
    dest.writeList(list());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
