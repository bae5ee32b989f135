package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class AutoValue_GameData extends $AutoValue_GameData {

  public static final Parcelable.Creator<AutoValue_GameData> CREATOR = new Parcelable.Creator<AutoValue_GameData>() {
    @Override
    public AutoValue_GameData createFromParcel(Parcel in) {
      return new AutoValue_GameData(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt(),
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_GameData[] newArray(int size) {
      return new AutoValue_GameData[size];
    }
  };

  AutoValue_GameData(String id, String name, String icon_url, String icon_big_url, String icon_title_url, String icon_background_url, String screen_orientation, String html_url, String play_type, String type, Boolean support_voice_chat, Boolean voice_chat_auto_on, Boolean is_new, String zip_url, String jsb_url, String jsb_res_url, String bgm_url, Long update_timestamp, Boolean open_directly, Boolean is_recommend, int play_times, Integer rank, Boolean frequently, int position, Boolean send_params, String exp, String clc, String desc) {
    super(id, name, icon_url, icon_big_url, icon_title_url, icon_background_url, screen_orientation, html_url, play_type, type, support_voice_chat, voice_chat_auto_on, is_new, zip_url, jsb_url, jsb_res_url, bgm_url, update_timestamp, open_directly, is_recommend, play_times, rank, frequently, position, send_params, exp, clc, desc);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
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
    if (screen_orientation() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(screen_orientation());
    }
    if (html_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(html_url());
    }
    if (play_type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(play_type());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (support_voice_chat() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(support_voice_chat() ? 1 : 0);
    }
    if (voice_chat_auto_on() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(voice_chat_auto_on() ? 1 : 0);
    }
    if (is_new() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(is_new() ? 1 : 0);
    }
    if (zip_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(zip_url());
    }
    if (jsb_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(jsb_url());
    }
    if (jsb_res_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(jsb_res_url());
    }
    if (bgm_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bgm_url());
    }
    if (update_timestamp() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(update_timestamp());
    }
    if (open_directly() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(open_directly() ? 1 : 0);
    }
    if (is_recommend() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(is_recommend() ? 1 : 0);
    }
    dest.writeInt(play_times());
    if (rank() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(rank());
    }
    if (frequently() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(frequently() ? 1 : 0);
    }
    dest.writeInt(position());
    if (send_params() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(send_params() ? 1 : 0);
    }
    if (exp() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(exp());
    }
    if (clc() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(clc());
    }
    if (desc() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(desc());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
