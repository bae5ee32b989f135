/*
 * Lets MovieInfo values travel in an Android Parcel: writeToParcel writes the seven fields in a
 * fixed order and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.dalvebex.model.video;

import android.os.Parcel;

final class AutoValue_MovieInfo extends $AutoValue_MovieInfo {
  public static final Creator<AutoValue_MovieInfo> CREATOR = new Creator<AutoValue_MovieInfo>() {
    @Override public AutoValue_MovieInfo createFromParcel(Parcel in) {
      // Mirrors writeToParcel: a long, three strings, two longs, then a flag where 0 means an
      // origin_text string follows and any other value means null.
      return new AutoValue_MovieInfo(in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), (in.readInt() == 0) ? in.readString() : null);
    }

    @Override public AutoValue_MovieInfo[] newArray(int size) {
      return new AutoValue_MovieInfo[size];
    }
  };

  AutoValue_MovieInfo(
      final long movie_id,
      final String cover_image_url,
      final String name,
      final String origin_url,
      final long duration,
      final long played_seconds,
      final String origin_text) {
    super(movie_id, cover_image_url, name, origin_url, duration, played_seconds, origin_text);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(movie_id());
    dest.writeString(cover_image_url());
    dest.writeString(name());
    dest.writeString(origin_url());
    dest.writeLong(duration());
    dest.writeLong(played_seconds());
    // A null origin_text writes only 1, while "x" writes 0 and then "x".
    if (origin_text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin_text());
    }
  }

  @Override public int describeContents() {
    return 0;
  }
}
