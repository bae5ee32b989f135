/*
 * Parcels MovieListData by writing its nine fields in a fixed order that CREATOR reads back in the
 * same order. The nested movie is written in its own Parcelable form, and user_list is written as
 * a list of OnMicUser values.
 */
package com.dalvebex.model.video;

import android.os.Parcel;

import java.util.List;

final class AutoValue_MovieListData extends $AutoValue_MovieListData {
  public static final Creator<AutoValue_MovieListData> CREATOR = new Creator<AutoValue_MovieListData>() {
    @Override public AutoValue_MovieListData createFromParcel(Parcel in) {
      // The order must match writeToParcel, and the MovieInfo and OnMicUser class loaders let the
      // nested movie and the list elements be rebuilt.
      return new AutoValue_MovieListData(in.readLong(), in.readLong(), in.readString(), in.readParcelable(MovieInfo.class.getClassLoader()), in.readInt(), in.readInt(), in.readArrayList(OnMicUser.class.getClassLoader()), (in.readInt() == 0) ? in.readString() : null, in.readInt());
    }

    @Override public AutoValue_MovieListData[] newArray(int size) {
      return new AutoValue_MovieListData[size];
    }
  };

  AutoValue_MovieListData(
      final long movie_theater_id,
      final long room_id,
      final String title,
      final MovieInfo movie,
      final int online_user_count,
      final int total_user_count,
      final List<OnMicUser> user_list,
      final String chat_server,
      final int position) {
    super(movie_theater_id, room_id, title, movie, online_user_count, total_user_count, user_list, chat_server, position);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(movie_theater_id());
    dest.writeLong(room_id());
    dest.writeString(title());
    dest.writeParcelable(movie(), flags);
    dest.writeInt(online_user_count());
    dest.writeInt(total_user_count());
    dest.writeList(user_list());
    // chat_server is preceded by a flag: 1 alone for null, or 0 followed by the string; the reader
    // tests this flag before it reads, and position comes last.
    if (chat_server() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(chat_server());
    }
    dest.writeInt(position());
  }

  @Override public int describeContents() {
    return 0;
  }
}
