package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

final class AutoValue_DanmuStyleInfo extends $AutoValue_DanmuStyleInfo {

  public static final Parcelable.Creator<AutoValue_DanmuStyleInfo> CREATOR = new Parcelable.Creator<AutoValue_DanmuStyleInfo>() {
    @Override
    public AutoValue_DanmuStyleInfo createFromParcel(Parcel in) {
      return new AutoValue_DanmuStyleInfo(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt() == 1,
          in.readString(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt() == 1,
          in.readInt(),
          in.readArrayList(String.class.getClassLoader()),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_DanmuStyleInfo[] newArray(int size) {
      return new AutoValue_DanmuStyleInfo[size];
    }
  };

  AutoValue_DanmuStyleInfo(String id, String name, String color, String currency, int coinAmount, String themeBackgroundUrl, String themeBackgroundUrlIos, int rate, boolean roomWhole, String danmuTxt, int remainingTimes, String origin, String themeType, boolean hasCommentArea, int vipLevel, List<String> textEffect, String feedUniqId, String content, String picUrl, String voiceUrl, String webpUrl, boolean coverShow) {
    super(id, name, color, currency, coinAmount, themeBackgroundUrl, themeBackgroundUrlIos, rate, roomWhole, danmuTxt, remainingTimes, origin, themeType, hasCommentArea, vipLevel, textEffect, feedUniqId, content, picUrl, voiceUrl, webpUrl, coverShow);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (color() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(color());
    }
    if (currency() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currency());
    }
    dest.writeInt(coinAmount());
    dest.writeString(themeBackgroundUrl());
    dest.writeString(themeBackgroundUrlIos());
    dest.writeInt(rate());
    dest.writeInt(roomWhole() ? 1 : 0);
    dest.writeString(danmuTxt());
    dest.writeInt(remainingTimes());
    if (origin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin());
    }
    dest.writeString(themeType());
    dest.writeInt(hasCommentArea() ? 1 : 0);
    dest.writeInt(vipLevel());
    dest.writeList(textEffect());
    dest.writeString(feedUniqId());
    if (content() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }
    dest.writeString(picUrl());
    dest.writeString(voiceUrl());
    dest.writeString(webpUrl());
    dest.writeInt(coverShow() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
