package com.dalvebex.model.game.doll;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OtherGameData extends $AutoValue_OtherGameData {

  public static final Parcelable.Creator<AutoValue_OtherGameData> CREATOR = new Parcelable.Creator<AutoValue_OtherGameData>() {
    @Override
    public AutoValue_OtherGameData createFromParcel(Parcel in) {
      return new AutoValue_OtherGameData(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_OtherGameData[] newArray(int size) {
      return new AutoValue_OtherGameData[size];
    }
  };

  AutoValue_OtherGameData(String name, String game_url, String game_zip_url, String icon_url, String icon_big_url, String icon_title_url, String icon_background_url, Integer rank, int playing_count, String type, String to_url, Long update_timestamp, String match_server_domain, String game_server_domain, String rtd_server_domain, String bgm_url) {
    super(name, game_url, game_zip_url, icon_url, icon_big_url, icon_title_url, icon_background_url, rank, playing_count, type, to_url, update_timestamp, match_server_domain, game_server_domain, rtd_server_domain, bgm_url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    if (game_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(game_url());
    }
    if (game_zip_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(game_zip_url());
    }
    if (icon_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon_url());
    }
    if (icon_big_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon_big_url());
    }
    if (icon_title_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon_title_url());
    }
    if (icon_background_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon_background_url());
    }
    if (rank() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(rank());
    }
    dest.writeInt(playing_count());
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (to_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(to_url());
    }
    if (update_timestamp() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(update_timestamp());
    }
    if (match_server_domain() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(match_server_domain());
    }
    if (game_server_domain() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(game_server_domain());
    }
    if (rtd_server_domain() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(rtd_server_domain());
    }
    if (bgm_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bgm_url());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
