package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VoiceCardInfo extends $AutoValue_VoiceCardInfo {

  public static final Parcelable.Creator<AutoValue_VoiceCardInfo> CREATOR = new Parcelable.Creator<AutoValue_VoiceCardInfo>() {
    @Override
    public AutoValue_VoiceCardInfo createFromParcel(Parcel in) {
      return new AutoValue_VoiceCardInfo(
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_VoiceCardInfo[] newArray(int size) {
      return new AutoValue_VoiceCardInfo[size];
    }
  };

  AutoValue_VoiceCardInfo(long id, String tag, int content_type, String content, String name, String singer, int status, String content_type_text, String song_card_voice_text) {
    super(id, tag, content_type, content, name, singer, status, content_type_text, song_card_voice_text);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    if (tag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tag());
    }
    dest.writeInt(content_type());
    dest.writeString(content());
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (singer() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(singer());
    }
    dest.writeInt(status());
    if (content_type_text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content_type_text());
    }
    if (song_card_voice_text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(song_card_voice_text());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
