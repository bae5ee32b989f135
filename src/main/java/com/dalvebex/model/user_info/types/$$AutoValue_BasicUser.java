/*
 * Immutable value holder for a basic user profile of forty-one properties. The constructor stores
 * each argument in a final field and rejects a null id or username, and every accessor returns its
 * field unchanged. toString lists all properties in declaration order. Several flags and counts
 * use boxed Boolean or Integer, so they carry a third, null state besides true/false or a number.
 * Lists and nested AiUserInfo objects are kept by reference as passed in.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_BasicUser extends BasicUser {

  /**
   * All fields are final and set once in the constructor; the referenced lists, dates and objects
   * are shared with the caller rather than copied.
   */
  private final long uid;
  private final String id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final ZonedDateTime birthday;
  private final DbLocation latest_location;
  private final String voice_url;
  private final String achievement_level;
  /**
   * Boxed so that null is a state separate from false; unboxing it directly when it is null throws
   * a NullPointerException.
   */
  private final Boolean is_follower;
  /**
   * Boxed Integer, so null is a valid state here, unlike the primitive vip_level, which always
   * holds the number the caller passed.
   */
  private final Integer level;
  private final String pendant_decoration_url;
  private final String background_decoration_url;
  private final String pendant_static_decoration_url;
  private final String pendant_decoration_small_url;
  private final Boolean is_vip;
  private final String vip_icon_url;
  private final int vip_level;
  /**
   * Plain float that toString prints in Java float form, such as 1.5 for a scale of 1.5f.
   */
  private final float vip_icon_scale;
  private final List<String> feature_images;
  private final List<AchievementInfo> achievements;
  private final long room_live_id;
  private final String pretty_id;
  private final boolean is_ban;
  private final boolean is_cancel;
  private final boolean is_official;
  private final String meet_avatar_url;
  private final long meet_rank_score;
  private final String meet_dresssing_screen;
  private final String marriage;
  private final List<String> username_effect;
  private final boolean username_cool;
  private final boolean username_gold;
  private final FamilyData family;
  /**
   * Nested AiUserInfo values; toString recurses into them, so printing this object also prints
   * every listed AI user in full.
   */
  private final List<AiUserInfo> ai_list;
  private final boolean is_ai;
  private final AiUserInfo ai_info;

  $$AutoValue_BasicUser(
      long uid,
      String id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable ZonedDateTime birthday,
      @Nullable DbLocation latest_location,
      @Nullable String voice_url,
      @Nullable String achievement_level,
      @Nullable Boolean is_follower,
      @Nullable Integer level,
      @Nullable String pendant_decoration_url,
      @Nullable String background_decoration_url,
      @Nullable String pendant_static_decoration_url,
      @Nullable String pendant_decoration_small_url,
      @Nullable Boolean is_vip,
      @Nullable String vip_icon_url,
      int vip_level,
      float vip_icon_scale,
      @Nullable List<String> feature_images,
      @Nullable List<AchievementInfo> achievements,
      long room_live_id,
      @Nullable String pretty_id,
      boolean is_ban,
      boolean is_cancel,
      boolean is_official,
      @Nullable String meet_avatar_url,
      long meet_rank_score,
      @Nullable String meet_dresssing_screen,
      @Nullable String marriage,
      @Nullable List<String> username_effect,
      boolean username_cool,
      boolean username_gold,
      @Nullable FamilyData family,
      @Nullable List<AiUserInfo> ai_list,
      boolean is_ai,
      @Nullable AiUserInfo ai_info) {
    this.uid = uid;
    // id is mandatory: a null value throws NullPointerException before any later field is stored,
    // so id() can be marked @NonNull.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // username gets the same mandatory check, which backs the @NonNull on username().
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
    this.birthday = birthday;
    this.latest_location = latest_location;
    this.voice_url = voice_url;
    this.achievement_level = achievement_level;
    this.is_follower = is_follower;
    this.level = level;
    this.pendant_decoration_url = pendant_decoration_url;
    this.background_decoration_url = background_decoration_url;
    this.pendant_static_decoration_url = pendant_static_decoration_url;
    this.pendant_decoration_small_url = pendant_decoration_small_url;
    this.is_vip = is_vip;
    this.vip_icon_url = vip_icon_url;
    this.vip_level = vip_level;
    this.vip_icon_scale = vip_icon_scale;
    this.feature_images = feature_images;
    this.achievements = achievements;
    this.room_live_id = room_live_id;
    this.pretty_id = pretty_id;
    this.is_ban = is_ban;
    this.is_cancel = is_cancel;
    this.is_official = is_official;
    this.meet_avatar_url = meet_avatar_url;
    this.meet_rank_score = meet_rank_score;
    this.meet_dresssing_screen = meet_dresssing_screen;
    this.marriage = marriage;
    this.username_effect = username_effect;
    this.username_cool = username_cool;
    this.username_gold = username_gold;
    this.family = family;
    this.ai_list = ai_list;
    this.is_ai = is_ai;
    this.ai_info = ai_info;
  }

  @Override
  public long uid() {
    return uid;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String username() {
    return username;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Nullable
  @Override
  public String country() {
    return country;
  }

  @Nullable
  @Override
  public String province() {
    return province;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Nullable
  @Override
  public DbLocation latest_location() {
    return latest_location;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public String achievement_level() {
    return achievement_level;
  }

  /**
   * May return null as well as true or false, so check for null before unboxing.
   */
  @Nullable
  @Override
  public Boolean is_follower() {
    return is_follower;
  }

  /**
   * A nullable Integer, unlike vip_level below, which is always a primitive int.
   */
  @Nullable
  @Override
  public Integer level() {
    return level;
  }

  @Nullable
  @Override
  public String pendant_decoration_url() {
    return pendant_decoration_url;
  }

  @Nullable
  @Override
  public String background_decoration_url() {
    return background_decoration_url;
  }

  @Nullable
  @Override
  public String pendant_static_decoration_url() {
    return pendant_static_decoration_url;
  }

  @Nullable
  @Override
  public String pendant_decoration_small_url() {
    return pendant_decoration_small_url;
  }

  @Nullable
  @Override
  public Boolean is_vip() {
    return is_vip;
  }

  @Nullable
  @Override
  public String vip_icon_url() {
    return vip_icon_url;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Override
  public float vip_icon_scale() {
    return vip_icon_scale;
  }

  @Nullable
  @Override
  public List<String> feature_images() {
    return feature_images;
  }

  @Nullable
  @Override
  public List<AchievementInfo> achievements() {
    return achievements;
  }

  @Override
  public long room_live_id() {
    return room_live_id;
  }

  @Nullable
  @Override
  public String pretty_id() {
    return pretty_id;
  }

  @Override
  public boolean is_ban() {
    return is_ban;
  }

  @Override
  public boolean is_cancel() {
    return is_cancel;
  }

  @Override
  public boolean is_official() {
    return is_official;
  }

  @Nullable
  @Override
  public String meet_avatar_url() {
    return meet_avatar_url;
  }

  @Override
  public long meet_rank_score() {
    return meet_rank_score;
  }

  @Nullable
  @Override
  public String meet_dresssing_screen() {
    return meet_dresssing_screen;
  }

  @Nullable
  @Override
  public String marriage() {
    return marriage;
  }

  @Nullable
  @Override
  public List<String> username_effect() {
    return username_effect;
  }

  @Override
  public boolean username_cool() {
    return username_cool;
  }

  @Override
  public boolean username_gold() {
    return username_gold;
  }

  @Nullable
  @Override
  public FamilyData family() {
    return family;
  }

  @Nullable
  @Override
  public List<AiUserInfo> ai_list() {
    return ai_list;
  }

  @Override
  public boolean is_ai() {
    return is_ai;
  }

  @Nullable
  @Override
  public AiUserInfo ai_info() {
    return ai_info;
  }

  /**
   * Builds BasicUser{...} with each property as name=value in declaration order. Null references
   * print as null, boxed values print their number or true/false, and nested lists and AiUserInfo
   * objects print through their own toString.
   */
  @Override
  public String toString() {
    return "BasicUser{"
        + "uid=" + uid + ", "
        + "id=" + id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "birthday=" + birthday + ", "
        + "latest_location=" + latest_location + ", "
        + "voice_url=" + voice_url + ", "
        + "achievement_level=" + achievement_level + ", "
        + "is_follower=" + is_follower + ", "
        + "level=" + level + ", "
        + "pendant_decoration_url=" + pendant_decoration_url + ", "
        + "background_decoration_url=" + background_decoration_url + ", "
        + "pendant_static_decoration_url=" + pendant_static_decoration_url + ", "
        + "pendant_decoration_small_url=" + pendant_decoration_small_url + ", "
        + "is_vip=" + is_vip + ", "
        + "vip_icon_url=" + vip_icon_url + ", "
        + "vip_level=" + vip_level + ", "
        + "vip_icon_scale=" + vip_icon_scale + ", "
        + "feature_images=" + feature_images + ", "
        + "achievements=" + achievements + ", "
        + "room_live_id=" + room_live_id + ", "
        + "pretty_id=" + pretty_id + ", "
        + "is_ban=" + is_ban + ", "
        + "is_cancel=" + is_cancel + ", "
        + "is_official=" + is_official + ", "
        + "meet_avatar_url=" + meet_avatar_url + ", "
        + "meet_rank_score=" + meet_rank_score + ", "
        + "meet_dresssing_screen=" + meet_dresssing_screen + ", "
        + "marriage=" + marriage + ", "
        + "username_effect=" + username_effect + ", "
        + "username_cool=" + username_cool + ", "
        + "username_gold=" + username_gold + ", "
        + "family=" + family + ", "
        + "ai_list=" + ai_list + ", "
        + "is_ai=" + is_ai + ", "
        + "ai_info=" + ai_info
        + "}";
  }

}
