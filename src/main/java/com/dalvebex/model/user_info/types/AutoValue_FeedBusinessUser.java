/*
 * Lets a FeedBusinessUser profile travel through an Android Parcel. writeToParcel flattens every
 * value in constructor order, and CREATOR.createFromParcel reads them back in that exact order to
 * call the constructor. The Parcel keeps no names or per-field lengths. Any value added, removed
 * or moved must therefore change identically in the constructor, the write sequence and the read
 * sequence, or every later value is read from the wrong bytes. Nested DbLocation, FamilyData and
 * AiUserInfo values travel as Parcelables, and lists go through writeList.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_FeedBusinessUser extends $AutoValue_FeedBusinessUser {

  /**
   * The constructor takes its values in the same order as the Parcel layout, so createFromParcel
   * can pass each read straight through as an argument.
   */
  AutoValue_FeedBusinessUser(
      long uid,
      String id,
      String username,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature,
      ZonedDateTime birthday,
      DbLocation latest_location,
      String voice_url,
      String achievement_level,
      Boolean is_follower,
      Integer level,
      String pendant_decoration_url,
      String background_decoration_url,
      String pendant_static_decoration_url,
      String pendant_decoration_small_url,
      boolean is_friend,
      boolean has_followed,
      Boolean is_vip,
      String vip_icon_url,
      int vip_level,
      float vip_icon_scale,
      List<String> feature_images,
      List<AchievementInfo> achievements,
      long room_live_id,
      String pretty_id,
      boolean is_ban,
      boolean is_cancel,
      boolean is_official,
      String meet_avatar_url,
      long meet_rank_score,
      String meet_dresssing_screen,
      String marriage,
      List<String> username_effect,
      boolean username_cool,
      boolean username_gold,
      FamilyData family,
      List<AiUserInfo> ai_list,
      boolean is_ai,
      AiUserInfo ai_info,
      String category,
      int feed_count) {
    super(
        uid,
        id,
        username,
        gender,
        country,
        province,
        city,
        avatar_url,
        signature,
        birthday,
        latest_location,
        voice_url,
        achievement_level,
        is_follower,
        level,
        pendant_decoration_url,
        background_decoration_url,
        pendant_static_decoration_url,
        pendant_decoration_small_url,
        is_friend,
        has_followed,
        is_vip,
        vip_icon_url,
        vip_level,
        vip_icon_scale,
        feature_images,
        achievements,
        room_live_id,
        pretty_id,
        is_ban,
        is_cancel,
        is_official,
        meet_avatar_url,
        meet_rank_score,
        meet_dresssing_screen,
        marriage,
        username_effect,
        username_cool,
        username_gold,
        family,
        ai_list,
        is_ai,
        ai_info,
        category,
        feed_count);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // uid, id, username and gender have no presence flag. The two strings rely on writeString and
    // readString to carry null on their own.
    dest.writeLong(uid());
    dest.writeString(id());
    dest.writeString(username());
    dest.writeInt(gender());
    // Optional values use a flag int, either 1 alone for null or 0 followed by the value. A null
    // country writes [1], and the reader then passes null without reading a string.
    if (country() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(country());
    }
    if (province() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(province());
    }
    if (city() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(city());
    }
    if (avatar_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(avatar_url());
    }
    if (signature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signature());
    }
    // The date goes in as a Serializable and is cast back to ZonedDateTime on read.
    if (birthday() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(birthday());
    }
    // writeParcelable records the object's class along with its contents, which is why the reader
    // passes a class loader that can find DbLocation.
    dest.writeParcelable(latest_location(), flags);
    if (voice_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(voice_url());
    }
    if (achievement_level() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(achievement_level());
    }
    // A nullable Boolean takes two ints, the flag and then 1 or 0. True writes [0, 1] and null
    // writes [1].
    if (is_follower() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(is_follower() ? 1 : 0);
    }
    if (level() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(level());
    }
    if (pendant_decoration_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pendant_decoration_url());
    }
    if (background_decoration_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(background_decoration_url());
    }
    if (pendant_static_decoration_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pendant_static_decoration_url());
    }
    if (pendant_decoration_small_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pendant_decoration_small_url());
    }
    // A plain boolean takes a single int, with 1 for true, and is read back by comparing with 1.
    dest.writeInt(is_friend() ? 1 : 0);
    dest.writeInt(has_followed() ? 1 : 0);
    if (is_vip() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(is_vip() ? 1 : 0);
    }
    if (vip_icon_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(vip_icon_url());
    }
    // vip_level and vip_icon_scale are primitives, so they are written directly with no flag.
    dest.writeInt(vip_level());
    dest.writeFloat(vip_icon_scale());
    // Lists go through writeList and come back from readArrayList as ArrayLists, whatever List
    // type was stored. The class loader lets the reader resolve the element classes.
    dest.writeList(feature_images());
    dest.writeList(achievements());
    dest.writeLong(room_live_id());
    if (pretty_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pretty_id());
    }
    dest.writeInt(is_ban() ? 1 : 0);
    dest.writeInt(is_cancel() ? 1 : 0);
    dest.writeInt(is_official() ? 1 : 0);
    if (meet_avatar_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(meet_avatar_url());
    }
    dest.writeLong(meet_rank_score());
    if (meet_dresssing_screen() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(meet_dresssing_screen());
    }
    if (marriage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(marriage());
    }
    dest.writeList(username_effect());
    dest.writeInt(username_cool() ? 1 : 0);
    dest.writeInt(username_gold() ? 1 : 0);
    // family and ai_info, like latest_location, go through writeParcelable with no separate flag.
    dest.writeParcelable(family(), flags);
    dest.writeList(ai_list());
    dest.writeInt(is_ai() ? 1 : 0);
    dest.writeParcelable(ai_info(), flags);
    if (category() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(category());
    }
    // feed_count is the last value, and the final readInt in createFromParcel must stay matched to
    // it.
    dest.writeInt(feed_count());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by the name CREATOR to rebuild objects and arrays of this type.
   */
  public static final Parcelable.Creator<AutoValue_FeedBusinessUser> CREATOR = new Parcelable.Creator<AutoValue_FeedBusinessUser>() {
    @Override
    public AutoValue_FeedBusinessUser createFromParcel(Parcel in) {
      // The arguments are evaluated left to right, so each Parcel read happens in write order. A
      // nullable conditional boxes its primitive branch, so (in.readInt() == 0) ? in.readInt() :
      // null yields an Integer, and a flag of 1 gives null instead of throwing.
      return new AutoValue_FeedBusinessUser(
          in.readLong(),
          in.readString(),
          in.readString(),
          in.readInt(),
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? (ZonedDateTime) in.readSerializable() : null,
          in.<DbLocation>readParcelable(DbLocation.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? (in.readInt() == 1) : null,
          (in.readInt() == 0) ? in.readInt() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 1,
          (in.readInt() == 0) ? (in.readInt() == 1) : null,
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt(),
          in.readFloat(),
          in.readArrayList(String.class.getClassLoader()),
          in.readArrayList(AchievementInfo.class.getClassLoader()),
          in.readLong(),
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          (in.readInt() == 0) ? in.readString() : null,
          in.readLong(),
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          in.readArrayList(String.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.<FamilyData>readParcelable(FamilyData.class.getClassLoader()),
          in.readArrayList(AiUserInfo.class.getClassLoader()),
          in.readInt() == 1,
          in.<AiUserInfo>readParcelable(AiUserInfo.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt()
      );
    }

    // Returns an empty array of the requested size for Parcel code that reads arrays of this type.
    @Override
    public AutoValue_FeedBusinessUser[] newArray(int size) {
      return new AutoValue_FeedBusinessUser[size];
    }
  };
}
