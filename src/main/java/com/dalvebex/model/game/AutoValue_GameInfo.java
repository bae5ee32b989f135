package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class AutoValue_GameInfo extends $AutoValue_GameInfo {

  public static final Parcelable.Creator<AutoValue_GameInfo> CREATOR = new Parcelable.Creator<AutoValue_GameInfo>() {
    @Override
    public AutoValue_GameInfo createFromParcel(Parcel in) {
      return new AutoValue_GameInfo(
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
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_GameInfo[] newArray(int size) {
      return new AutoValue_GameInfo[size];
    }
  };

  AutoValue_GameInfo(String id, String name, String icon_url, String icon_big_url, String icon_title_url, String icon_background_url, String screen_orientation, String html_url, String play_type, String type, Boolean support_voice_chat, Boolean voice_chat_auto_on, Boolean is_new, String zip_url, String jsb_url, String jsb_res_url, String bgm_url, Long update_timestamp, Boolean open_directly, Boolean is_recommend, String extra, int position, boolean send_params, String desc) {
    super(id, name, icon_url, icon_big_url, icon_title_url, icon_background_url, screen_orientation, html_url, play_type, type, support_voice_chat, voice_chat_auto_on, is_new, zip_url, jsb_url, jsb_res_url, bgm_url, update_timestamp, open_directly, is_recommend, extra, position, send_params, desc);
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
    if (extra() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(extra());
    }
    dest.writeInt(position());
    dest.writeInt(send_params() ? 1 : 0);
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
