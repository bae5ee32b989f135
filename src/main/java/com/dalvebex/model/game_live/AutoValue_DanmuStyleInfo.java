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
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt(),
          in.readArrayList(String.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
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
    dest.writeInt(coin_amount());
    if (theme_background_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(theme_background_url());
    }
    if (theme_background_url_ios() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(theme_background_url_ios());
    }
    dest.writeInt(rate());
    dest.writeInt(room_whole() ? 1 : 0);
    if (danmu_txt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(danmu_txt());
    }
    dest.writeInt(remaining_times());
    if (origin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin());
    }
    if (theme_type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(theme_type());
    }
    dest.writeInt(has_comment_area() ? 1 : 0);
    dest.writeInt(vip_level());
    dest.writeList(text_effect());
    if (feed_uniq_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(feed_uniq_id());
    }
    if (content() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }
    if (pic_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pic_url());
    }
    if (voice_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(voice_url());
    }
    if (webp_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(webp_url());
    }
    dest.writeInt(cover_show() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
