/*
 * An immutable value holder implementing NonFriend, with 44 user-profile properties fixed at
 * construction. The constructor rejects a null id or username and stores every other argument
 * exactly as given, nulls included. Each accessor returns its field unchanged. equals, hashCode
 * and toString all walk the fields in declaration order. equals accepts any NonFriend, reading the
 * other side through its accessors, and hashCode hashes every field that equals compares, so equal
 * objects always hash alike. The class is abstract, so instances come only from a concrete
 * subclass that calls this constructor.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * All fields are final and set once in the constructor, so an instance cannot be reassigned after
 * creation. The list fields, however, keep whatever list object the caller passed in.
 */
abstract class $AutoValue_NonFriend extends NonFriend {

  private final long uid;
  /**
   * id and username are the only reference fields that are never null; the constructor guarantees
   * this, and equals and hashCode dereference them without a null check.
   */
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
   * is_follower, level and is_vip are boxed, so null is a third state distinct from false or 0.
   * Unboxing a null one in calling code throws NullPointerException.
   */
  private final Boolean is_follower;
  private final Integer level;
  private final String pendant_decoration_url;
  private final String background_decoration_url;
  private final String pendant_static_decoration_url;
  private final String pendant_decoration_small_url;
  private final Boolean is_vip;
  private final String vip_icon_url;
  private final int vip_level;
  /**
   * Stored as a float and compared by bit pattern in equals, not with ==.
   */
  private final float vip_icon_scale;
  /**
   * feature_images, achievements, username_effect and ai_list hold the caller's list references
   * directly; nothing here copies them or wraps them as unmodifiable.
   */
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
  private final List<AiUserInfo> ai_list;
  private final boolean is_ai;
  private final AiUserInfo ai_info;
  private final FriendRequest from_me_friendship_request;
  private final FriendRequest to_me_friendship_request;
  private final String remark;

  /**
   * Arguments are positional and many neighbours share a type, such as runs of nullable Strings
   * and several booleans. Swapping two of them still compiles and silently stores values in the
   * wrong fields, so callers must follow this exact order.
   */
  $AutoValue_NonFriend(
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
      @Nullable AiUserInfo ai_info,
      @Nullable FriendRequest from_me_friendship_request,
      @Nullable FriendRequest to_me_friendship_request,
      @Nullable String remark) {
    // Primitive parameters such as uid, gender and the booleans cannot be null and take no range
    // check, so any value, including 0 or negatives, is accepted as is.
    this.uid = uid;
    // A null id fails fast with NullPointerException("Null id") before username or any later field
    // is assigned, so no half-built object escapes.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // The same guard for username; both checks must stay, because equals, hashCode and the
    // @NonNull accessors all assume these two are non-null.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.gender = gender;
    // From here on, nullable values are stored without validation. An empty string is kept as is
    // and stays distinct from null in equals and hashCode.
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
    // The list is stored by reference. If the caller later adds to it, this object's accessor,
    // equals result and hash change with it.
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
    this.from_me_friendship_request = from_me_friendship_request;
    this.to_me_friendship_request = to_me_friendship_request;
    this.remark = remark;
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
   * This returns the boxed value, which may be null, so a caller writing if (x.is_follower())
   * throws when it is null.
   */
  @Nullable
  @Override
  public Boolean is_follower() {
    return is_follower;
  }

  /**
   * Like is_follower, this may return null, and a null level is not equal to a level of 0.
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

  /**
   * This returns the raw float; NaN and -0.0f pass through unchanged.
   */
  @Override
  public float vip_icon_scale() {
    return vip_icon_scale;
  }

  /**
   * This returns the same list object that was stored, not a copy, so a caller's changes to it
   * alter this object's equality and hash.
   */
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

  @Nullable
  @Override
  public FriendRequest from_me_friendship_request() {
    return from_me_friendship_request;
  }

  @Nullable
  @Override
  public FriendRequest to_me_friendship_request() {
    return to_me_friendship_request;
  }

  @Nullable
  @Override
  public String remark() {
    return remark;
  }

  /**
   * Prints every field in declaration order as name=value, joined by ", " and wrapped in
   * "NonFriend{...}". Null fields appear as the text null, and lists use their own toString, so an
   * empty list prints as [].
   */
  @Override
  public String toString() {
    return "NonFriend{"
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
         + "ai_info=" + ai_info + ", "
         + "from_me_friendship_request=" + from_me_friendship_request + ", "
         + "to_me_friendship_request=" + to_me_friendship_request + ", "
         + "remark=" + remark
        + "}";
  }

  /**
   * Equality holds against any NonFriend implementation, not only this class, because the other
   * object is read through its accessors rather than its fields.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same instance is equal to itself without comparing 44 fields.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to return false without a
    // NullPointerException.
    if (o instanceof NonFriend) {
      NonFriend that = (NonFriend) o;
      // The comparison short-circuits at the first differing field. id and username use equals
      // directly because they cannot be null. Each nullable field counts as equal when both sides
      // are null, and unequal when only one side is. Example: country null here and "" on the
      // other side gives false.
      return (this.uid == that.uid())
           && (this.id.equals(that.id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
           && ((this.latest_location == null) ? (that.latest_location() == null) : this.latest_location.equals(that.latest_location()))
           && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
           && ((this.achievement_level == null) ? (that.achievement_level() == null) : this.achievement_level.equals(that.achievement_level()))
           && ((this.is_follower == null) ? (that.is_follower() == null) : this.is_follower.equals(that.is_follower()))
           && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
           && ((this.pendant_decoration_url == null) ? (that.pendant_decoration_url() == null) : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
           && ((this.background_decoration_url == null) ? (that.background_decoration_url() == null) : this.background_decoration_url.equals(that.background_decoration_url()))
           && ((this.pendant_static_decoration_url == null) ? (that.pendant_static_decoration_url() == null) : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
           && ((this.pendant_decoration_small_url == null) ? (that.pendant_decoration_small_url() == null) : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
           && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
           && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
           && (this.vip_level == that.vip_level())
           && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
           && ((this.feature_images == null) ? (that.feature_images() == null) : this.feature_images.equals(that.feature_images()))
           && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()))
           && (this.room_live_id == that.room_live_id())
           && ((this.pretty_id == null) ? (that.pretty_id() == null) : this.pretty_id.equals(that.pretty_id()))
           && (this.is_ban == that.is_ban())
           && (this.is_cancel == that.is_cancel())
           && (this.is_official == that.is_official())
           && ((this.meet_avatar_url == null) ? (that.meet_avatar_url() == null) : this.meet_avatar_url.equals(that.meet_avatar_url()))
           && (this.meet_rank_score == that.meet_rank_score())
           && ((this.meet_dresssing_screen == null) ? (that.meet_dresssing_screen() == null) : this.meet_dresssing_screen.equals(that.meet_dresssing_screen()))
           && ((this.marriage == null) ? (that.marriage() == null) : this.marriage.equals(that.marriage()))
           && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
           && (this.username_cool == that.username_cool())
           && (this.username_gold == that.username_gold())
           && ((this.family == null) ? (that.family() == null) : this.family.equals(that.family()))
           && ((this.ai_list == null) ? (that.ai_list() == null) : this.ai_list.equals(that.ai_list()))
           && (this.is_ai == that.is_ai())
           && ((this.ai_info == null) ? (that.ai_info() == null) : this.ai_info.equals(that.ai_info()))
           && ((this.from_me_friendship_request == null) ? (that.from_me_friendship_request() == null) : this.from_me_friendship_request.equals(that.from_me_friendship_request()))
           && ((this.to_me_friendship_request == null) ? (that.to_me_friendship_request() == null) : this.to_me_friendship_request.equals(that.to_me_friendship_request()))
           && ((this.remark == null) ? (that.remark() == null) : this.remark.equals(that.remark()));
    }
    // Any object that is not a NonFriend, or null, is never equal.
    return false;
  }

  /**
   * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash. Multiplying before each XOR makes position matter, so swapping two field
   * values usually changes the result. int overflow wraps silently in Java, so large products
   * never throw.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // First step: h becomes 1 * 1000003 = 1000003 before uid is folded in.
    h *= 1000003;
    // Folds the 64-bit uid into 32 bits by XORing its high half into its low half; the cast keeps
    // the low 32 bits. Example: uid = 5 gives (0 ^ 5) = 5. uid = 4294967297 (2^32 + 1) gives 1 ^
    // 4294967297 = 4294967296, whose low 32 bits are 0.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    // No null check here; a null id would throw, but the constructor rules that out.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // Each nullable field contributes 0 when null, matching equals, which treats two nulls as
    // equal.
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : signature.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : birthday.hashCode();
    h *= 1000003;
    h ^= (latest_location == null) ? 0 : latest_location.hashCode();
    h *= 1000003;
    h ^= (voice_url == null) ? 0 : voice_url.hashCode();
    h *= 1000003;
    h ^= (achievement_level == null) ? 0 : achievement_level.hashCode();
    h *= 1000003;
    h ^= (is_follower == null) ? 0 : is_follower.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : level.hashCode();
    h *= 1000003;
    h ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h *= 1000003;
    h ^= (background_decoration_url == null) ? 0 : background_decoration_url.hashCode();
    h *= 1000003;
    h ^= (pendant_static_decoration_url == null) ? 0 : pendant_static_decoration_url.hashCode();
    h *= 1000003;
    h ^= (pendant_decoration_small_url == null) ? 0 : pendant_decoration_small_url.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, while null contributes 0, so the
    // three states of is_vip hash differently.
    h ^= (is_vip == null) ? 0 : is_vip.hashCode();
    h *= 1000003;
    h ^= (vip_icon_url == null) ? 0 : vip_icon_url.hashCode();
    h *= 1000003;
    h ^= vip_level;
    h *= 1000003;
    // Uses the same floatToIntBits form as equals, keeping the two consistent: NaN hashes and
    // compares alike, and 0.0f and -0.0f differ in both.
    h ^= Float.floatToIntBits(vip_icon_scale);
    h *= 1000003;
    // A list's hash is computed from its elements at call time, so a list mutated after
    // construction changes this result.
    h ^= (feature_images == null) ? 0 : feature_images.hashCode();
    h *= 1000003;
    h ^= (achievements == null) ? 0 : achievements.hashCode();
    h *= 1000003;
    h ^= (int) ((room_live_id >>> 32) ^ room_live_id);
    h *= 1000003;
    h ^= (pretty_id == null) ? 0 : pretty_id.hashCode();
    h *= 1000003;
    // Primitive booleans use the same 1231/1237 constants as Boolean.hashCode, so true and false
    // always contribute different values.
    h ^= is_ban ? 1231 : 1237;
    h *= 1000003;
    h ^= is_cancel ? 1231 : 1237;
    h *= 1000003;
    h ^= is_official ? 1231 : 1237;
    h *= 1000003;
    h ^= (meet_avatar_url == null) ? 0 : meet_avatar_url.hashCode();
    h *= 1000003;
    // The same high/low fold as uid, applied to meet_rank_score; room_live_id above uses it too.
    h ^= (int) ((meet_rank_score >>> 32) ^ meet_rank_score);
    h *= 1000003;
    h ^= (meet_dresssing_screen == null) ? 0 : meet_dresssing_screen.hashCode();
    h *= 1000003;
    h ^= (marriage == null) ? 0 : marriage.hashCode();
    h *= 1000003;
    h ^= (username_effect == null) ? 0 : username_effect.hashCode();
    h *= 1000003;
    h ^= username_cool ? 1231 : 1237;
    h *= 1000003;
    h ^= username_gold ? 1231 : 1237;
    h *= 1000003;
    h ^= (family == null) ? 0 : family.hashCode();
    h *= 1000003;
    h ^= (ai_list == null) ? 0 : ai_list.hashCode();
    h *= 1000003;
    h ^= is_ai ? 1231 : 1237;
    h *= 1000003;
    h ^= (ai_info == null) ? 0 : ai_info.hashCode();
    h *= 1000003;
    h ^= (from_me_friendship_request == null) ? 0 : from_me_friendship_request.hashCode();
    h *= 1000003;
    h ^= (to_me_friendship_request == null) ? 0 : to_me_friendship_request.hashCode();
    h *= 1000003;
    // remark is the last field, folded in after the final multiply; no multiply follows it.
    h ^= (remark == null) ? 0 : remark.hashCode();
    return h;
  }

}
