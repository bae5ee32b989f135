/*
 * Holds one immutable user record. The constructor copies each argument once into a final field
 * and refuses a null id or username. The accessors hand back those stored values unchanged.
 * equals, hashCode and toString each walk all the components in declaration order, so two records
 * are equal and hash alike only when every component matches. Lists and other objects are kept by
 * reference, so anything that changes them later also changes this record's equality and hash.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Abstract and package-private, so it can only be created through a subclass in this package. Each
 * accessor overrides an abstract method of ApiUser and returns the field of the same name.
 */
abstract class $AutoValue_ApiUser extends ApiUser {

  /**
   * Every field is final and is assigned exactly once in the constructor. Primitive fields can
   * never be null. Reference fields other than id and username may hold null.
   */
  private final long uid;
  private final String id;
  private final String username;
  /**
   * Plain int, so an absent value cannot be told apart from 0 here; equals compares it with == and
   * hashCode XORs it in directly.
   */
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  /**
   * Compared with ZonedDateTime.equals, which also checks offset and zone. Two birthdays at the
   * same instant but in different zones are therefore not equal.
   */
  private final ZonedDateTime birthday;
  private final DbLocation latest_location;
  private final String voice_url;
  private final String achievement_level;
  /**
   * Boxed Boolean, so null is a third state separate from true and false. equals and hashCode both
   * keep the three states apart.
   */
  private final Boolean is_follower;
  /**
   * Boxed Integer, so null stays distinct from 0.
   */
  private final Integer level;
  private final String pendant_decoration_url;
  private final String background_decoration_url;
  private final String pendant_static_decoration_url;
  private final String pendant_decoration_small_url;
  private final boolean is_friend;
  private final boolean has_followed;
  private final String phone;
  private final String formatted_phone;
  private final String im_password;
  private final String token;
  private final String mac_key;
  private final String wxpay_account;
  private final String weixin_id;
  private final String alipay_account;
  private final String alipay_real_name;
  private final boolean is_new;
  private final Boolean need_verify;
  private final Boolean restricted;
  private final FriendRequest from_me_friendship_request;
  private final FriendRequest to_me_friendship_request;
  private final Boolean is_vip;
  private final String vip_icon_url;
  private final int vip_level;
  /**
   * Compared and hashed by Float.floatToIntBits rather than ==. That makes NaN equal to itself,
   * but 0.0f and -0.0f unequal, because their bit patterns are 0 and 0x80000000.
   */
  private final float vip_icon_scale;
  /**
   * The list reference is kept exactly as passed. If its holder later adds an element,
   * feature_images(), equals and hashCode all see the change.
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

  /**
   * Arguments are positional and must follow the field order. Many neighbouring parameters share
   * the type String, so two swapped arguments still compile and silently store values in the wrong
   * fields.
   */
  $AutoValue_ApiUser(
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
      boolean is_friend,
      boolean has_followed,
      @Nullable String phone,
      @Nullable String formatted_phone,
      @Nullable String im_password,
      @Nullable String token,
      @Nullable String mac_key,
      @Nullable String wxpay_account,
      @Nullable String weixin_id,
      @Nullable String alipay_account,
      @Nullable String alipay_real_name,
      boolean is_new,
      @Nullable Boolean need_verify,
      @Nullable Boolean restricted,
      @Nullable FriendRequest from_me_friendship_request,
      @Nullable FriendRequest to_me_friendship_request,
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
    // If either null check below fails, the constructor throws before returning, so no half-built
    // record ever escapes.
    this.uid = uid;
    // Rejecting null here is what lets id() carry @NonNull. It also lets equals and hashCode call
    // id.equals and id.hashCode without a null guard.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // Same rule as id: a null username throws a NullPointerException with the message "Null
    // username" and no record is made.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    // From here on, no argument is checked. The @Nullable references may be stored as null, while
    // primitives arrive already non-null.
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
    this.is_friend = is_friend;
    this.has_followed = has_followed;
    this.phone = phone;
    this.formatted_phone = formatted_phone;
    this.im_password = im_password;
    this.token = token;
    this.mac_key = mac_key;
    this.wxpay_account = wxpay_account;
    this.weixin_id = weixin_id;
    this.alipay_account = alipay_account;
    this.alipay_real_name = alipay_real_name;
    this.is_new = is_new;
    this.need_verify = need_verify;
    this.restricted = restricted;
    this.from_me_friendship_request = from_me_friendship_request;
    this.to_me_friendship_request = to_me_friendship_request;
    this.is_vip = is_vip;
    this.vip_icon_url = vip_icon_url;
    this.vip_level = vip_level;
    this.vip_icon_scale = vip_icon_scale;
    // Stored by reference with no copy, as are achievements, username_effect and ai_list below.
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

  /**
   * Never null, because the constructor throws on a null id.
   */
  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String username() {
    // Never null, for the same reason as id().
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
   * May return null. A caller that assigns this straight to a boolean will unbox it and throw a
   * NullPointerException.
   */
  @Nullable
  @Override
  public Boolean is_follower() {
    return is_follower;
  }

  @Nullable
  @Override
  public Integer level() {
    // May return null. Unboxing into an int without a check throws a NullPointerException.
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

  @Override
  public boolean is_friend() {
    return is_friend;
  }

  @Override
  public boolean has_followed() {
    return has_followed;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String formatted_phone() {
    return formatted_phone;
  }

  @Nullable
  @Override
  public String im_password() {
    return im_password;
  }

  @Nullable
  @Override
  public String token() {
    return token;
  }

  @Nullable
  @Override
  public String mac_key() {
    return mac_key;
  }

  @Nullable
  @Override
  public String wxpay_account() {
    return wxpay_account;
  }

  @Nullable
  @Override
  public String weixin_id() {
    return weixin_id;
  }

  @Nullable
  @Override
  public String alipay_account() {
    return alipay_account;
  }

  @Nullable
  @Override
  public String alipay_real_name() {
    return alipay_real_name;
  }

  @Override
  public boolean is_new() {
    return is_new;
  }

  @Nullable
  @Override
  public Boolean need_verify() {
    // Boxed like is_follower, so check for null before using it as a condition.
    return need_verify;
  }

  @Nullable
  @Override
  public Boolean restricted() {
    return restricted;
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
  public Boolean is_vip() {
    // Nullable Boolean. Null, true and false each hash differently in hashCode.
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
    // Can be NaN. equals still treats two NaN scales with the same bit pattern as equal.
    return vip_icon_scale;
  }

  @Nullable
  @Override
  public List<String> feature_images() {
    // Returns the very list held in the field, so a caller who changes it changes this record's
    // equality and hash as well.
    return feature_images;
  }

  @Nullable
  @Override
  public List<AchievementInfo> achievements() {
    return achievements;
  }

  @Override
  public long room_live_id() {
    // A primitive long, so it is 0 when the constructor was given 0; it is never null.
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
    // hashCode folds this long into an int the same way as uid.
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
    // Same list reference as stored; may be null.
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
   * Builds "ApiUser{name=value, ...}" in declaration order with ", " between entries. Null fields
   * print as "null". Strings are not quoted, and lists print through their own toString. For
   * example, uid 7, id "a" and username "b" begin the output as "ApiUser{uid=7, id=a, username=b,
   * ".
   */
  @Override
  public String toString() {
    return "ApiUser{"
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
         + "is_friend=" + is_friend + ", "
         + "has_followed=" + has_followed + ", "
         + "phone=" + phone + ", "
         + "formatted_phone=" + formatted_phone + ", "
         + "im_password=" + im_password + ", "
         + "token=" + token + ", "
         + "mac_key=" + mac_key + ", "
         + "wxpay_account=" + wxpay_account + ", "
         + "weixin_id=" + weixin_id + ", "
         + "alipay_account=" + alipay_account + ", "
         + "alipay_real_name=" + alipay_real_name + ", "
         + "is_new=" + is_new + ", "
         + "need_verify=" + need_verify + ", "
         + "restricted=" + restricted + ", "
         + "from_me_friendship_request=" + from_me_friendship_request + ", "
         + "to_me_friendship_request=" + to_me_friendship_request + ", "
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

  /**
   * Accepts any ApiUser, not only this class. It reads the other side only through its accessors,
   * so it also works against other ApiUser subclasses. The check stops at the first component that
   * differs.
   */
  @Override
  public boolean equals(Object o) {
    // An object compared with itself returns true at once, without reading any field.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to return false.
    if (o instanceof ApiUser) {
      ApiUser that = (ApiUser) o;
      // id and username are compared without a null guard, because the constructor never lets them
      // be null. Each nullable field uses a null-aware ternary: two nulls are equal, and a null
      // against a value is not. For example, with this.country null and that.country() "X", the
      // test becomes "X" == null, which is false. Primitives are compared with ==, and the float
      // scale by its bit pattern.
      return (this.uid == that.uid())
           && (this.id.equals(that.id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && (this.country == null ? that.country() == null : this.country.equals(that.country()))
           && (this.province == null ? that.province() == null : this.province.equals(that.province()))
           && (this.city == null ? that.city() == null : this.city.equals(that.city()))
           && (this.avatar_url == null ? that.avatar_url() == null : this.avatar_url.equals(that.avatar_url()))
           && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
           && (this.birthday == null ? that.birthday() == null : this.birthday.equals(that.birthday()))
           && (this.latest_location == null ? that.latest_location() == null : this.latest_location.equals(that.latest_location()))
           && (this.voice_url == null ? that.voice_url() == null : this.voice_url.equals(that.voice_url()))
           && (this.achievement_level == null ? that.achievement_level() == null : this.achievement_level.equals(that.achievement_level()))
           && (this.is_follower == null ? that.is_follower() == null : this.is_follower.equals(that.is_follower()))
           && (this.level == null ? that.level() == null : this.level.equals(that.level()))
           && (this.pendant_decoration_url == null ? that.pendant_decoration_url() == null : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
           && (this.background_decoration_url == null ? that.background_decoration_url() == null : this.background_decoration_url.equals(that.background_decoration_url()))
           && (this.pendant_static_decoration_url == null ? that.pendant_static_decoration_url() == null : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
           && (this.pendant_decoration_small_url == null ? that.pendant_decoration_small_url() == null : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
           && (this.is_friend == that.is_friend())
           && (this.has_followed == that.has_followed())
           && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()))
           && (this.formatted_phone == null ? that.formatted_phone() == null : this.formatted_phone.equals(that.formatted_phone()))
           && (this.im_password == null ? that.im_password() == null : this.im_password.equals(that.im_password()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()))
           && (this.mac_key == null ? that.mac_key() == null : this.mac_key.equals(that.mac_key()))
           && (this.wxpay_account == null ? that.wxpay_account() == null : this.wxpay_account.equals(that.wxpay_account()))
           && (this.weixin_id == null ? that.weixin_id() == null : this.weixin_id.equals(that.weixin_id()))
           && (this.alipay_account == null ? that.alipay_account() == null : this.alipay_account.equals(that.alipay_account()))
           && (this.alipay_real_name == null ? that.alipay_real_name() == null : this.alipay_real_name.equals(that.alipay_real_name()))
           && (this.is_new == that.is_new())
           && (this.need_verify == null ? that.need_verify() == null : this.need_verify.equals(that.need_verify()))
           && (this.restricted == null ? that.restricted() == null : this.restricted.equals(that.restricted()))
           && (this.from_me_friendship_request == null ? that.from_me_friendship_request() == null : this.from_me_friendship_request.equals(that.from_me_friendship_request()))
           && (this.to_me_friendship_request == null ? that.to_me_friendship_request() == null : this.to_me_friendship_request.equals(that.to_me_friendship_request()))
           && (this.is_vip == null ? that.is_vip() == null : this.is_vip.equals(that.is_vip()))
           && (this.vip_icon_url == null ? that.vip_icon_url() == null : this.vip_icon_url.equals(that.vip_icon_url()))
           && (this.vip_level == that.vip_level())
           && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
           && (this.feature_images == null ? that.feature_images() == null : this.feature_images.equals(that.feature_images()))
           && (this.achievements == null ? that.achievements() == null : this.achievements.equals(that.achievements()))
           && (this.room_live_id == that.room_live_id())
           && (this.pretty_id == null ? that.pretty_id() == null : this.pretty_id.equals(that.pretty_id()))
           && (this.is_ban == that.is_ban())
           && (this.is_cancel == that.is_cancel())
           && (this.is_official == that.is_official())
           && (this.meet_avatar_url == null ? that.meet_avatar_url() == null : this.meet_avatar_url.equals(that.meet_avatar_url()))
           && (this.meet_rank_score == that.meet_rank_score())
           && (this.meet_dresssing_screen == null ? that.meet_dresssing_screen() == null : this.meet_dresssing_screen.equals(that.meet_dresssing_screen()))
           && (this.marriage == null ? that.marriage() == null : this.marriage.equals(that.marriage()))
           && (this.username_effect == null ? that.username_effect() == null : this.username_effect.equals(that.username_effect()))
           && (this.username_cool == that.username_cool())
           && (this.username_gold == that.username_gold())
           && (this.family == null ? that.family() == null : this.family.equals(that.family()))
           && (this.ai_list == null ? that.ai_list() == null : this.ai_list.equals(that.ai_list()))
           && (this.is_ai == that.is_ai())
           && (this.ai_info == null ? that.ai_info() == null : this.ai_info.equals(that.ai_info()));
    }
    // Reached for null and for any object that is not an ApiUser.
    return false;
  }

  /**
   * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash. int overflow simply wraps. Every field that equals compares is mixed in
   * here in the same way, so equal records always produce the same hash.
   */
  @Override
  public int hashCode() {
    // Seed value. Because of the multiply before each XOR, the same value placed in a different
    // field gives a different result.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit uid into 32 bits by XOR-ing its high half into its low half. For example,
    // uid 4294967297 (0x100000001) gives 1 ^ 0x100000001 = 0x100000000, which truncates to 0, the
    // same contribution as uid 0.
    h$ ^= (int) ((uid >>> 32) ^ uid);
    h$ *= 1000003;
    // No null guard is needed, because the constructor guarantees id is non-null.
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // username is non-null for the same reason as id.
    h$ ^= username.hashCode();
    h$ *= 1000003;
    // The int is XORed in as is, so gender 0 leaves h$ unchanged at this step.
    h$ ^= gender;
    h$ *= 1000003;
    // A null field contributes 0. The equals rule, where both null means equal, keeps this
    // consistent.
    h$ ^= (country == null) ? 0 : country.hashCode();
    h$ *= 1000003;
    h$ ^= (province == null) ? 0 : province.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (birthday == null) ? 0 : birthday.hashCode();
    h$ *= 1000003;
    h$ ^= (latest_location == null) ? 0 : latest_location.hashCode();
    h$ *= 1000003;
    h$ ^= (voice_url == null) ? 0 : voice_url.hashCode();
    h$ *= 1000003;
    h$ ^= (achievement_level == null) ? 0 : achievement_level.hashCode();
    h$ *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so all three
    // states hash apart.
    h$ ^= (is_follower == null) ? 0 : is_follower.hashCode();
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : level.hashCode();
    h$ *= 1000003;
    h$ ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h$ *= 1000003;
    h$ ^= (background_decoration_url == null) ? 0 : background_decoration_url.hashCode();
    h$ *= 1000003;
    h$ ^= (pendant_static_decoration_url == null) ? 0 : pendant_static_decoration_url.hashCode();
    h$ *= 1000003;
    h$ ^= (pendant_decoration_small_url == null) ? 0 : pendant_decoration_small_url.hashCode();
    h$ *= 1000003;
    // Primitive booleans use the same 1231 and 1237 constants that Boolean.hashCode uses.
    h$ ^= is_friend ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= has_followed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (phone == null) ? 0 : phone.hashCode();
    h$ *= 1000003;
    h$ ^= (formatted_phone == null) ? 0 : formatted_phone.hashCode();
    h$ *= 1000003;
    h$ ^= (im_password == null) ? 0 : im_password.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : token.hashCode();
    h$ *= 1000003;
    h$ ^= (mac_key == null) ? 0 : mac_key.hashCode();
    h$ *= 1000003;
    h$ ^= (wxpay_account == null) ? 0 : wxpay_account.hashCode();
    h$ *= 1000003;
    h$ ^= (weixin_id == null) ? 0 : weixin_id.hashCode();
    h$ *= 1000003;
    h$ ^= (alipay_account == null) ? 0 : alipay_account.hashCode();
    h$ *= 1000003;
    h$ ^= (alipay_real_name == null) ? 0 : alipay_real_name.hashCode();
    h$ *= 1000003;
    h$ ^= is_new ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (need_verify == null) ? 0 : need_verify.hashCode();
    h$ *= 1000003;
    h$ ^= (restricted == null) ? 0 : restricted.hashCode();
    h$ *= 1000003;
    h$ ^= (from_me_friendship_request == null) ? 0 : from_me_friendship_request.hashCode();
    h$ *= 1000003;
    h$ ^= (to_me_friendship_request == null) ? 0 : to_me_friendship_request.hashCode();
    h$ *= 1000003;
    h$ ^= (is_vip == null) ? 0 : is_vip.hashCode();
    h$ *= 1000003;
    h$ ^= (vip_icon_url == null) ? 0 : vip_icon_url.hashCode();
    h$ *= 1000003;
    // vip_level is XORed in directly, like gender.
    h$ ^= vip_level;
    h$ *= 1000003;
    // Uses the same bit conversion as equals, so two NaN scales that compare equal also hash the
    // same.
    h$ ^= Float.floatToIntBits(vip_icon_scale);
    h$ *= 1000003;
    // List.hashCode depends on the elements. A list changed after this record was put into a
    // HashSet or used as a HashMap key leaves the record filed under its old hash.
    h$ ^= (feature_images == null) ? 0 : feature_images.hashCode();
    h$ *= 1000003;
    h$ ^= (achievements == null) ? 0 : achievements.hashCode();
    h$ *= 1000003;
    // Same 64-to-32-bit fold as uid.
    h$ ^= (int) ((room_live_id >>> 32) ^ room_live_id);
    h$ *= 1000003;
    h$ ^= (pretty_id == null) ? 0 : pretty_id.hashCode();
    h$ *= 1000003;
    h$ ^= is_ban ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= is_cancel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= is_official ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (meet_avatar_url == null) ? 0 : meet_avatar_url.hashCode();
    h$ *= 1000003;
    // Same fold applied to meet_rank_score.
    h$ ^= (int) ((meet_rank_score >>> 32) ^ meet_rank_score);
    h$ *= 1000003;
    h$ ^= (meet_dresssing_screen == null) ? 0 : meet_dresssing_screen.hashCode();
    h$ *= 1000003;
    h$ ^= (marriage == null) ? 0 : marriage.hashCode();
    h$ *= 1000003;
    h$ ^= (username_effect == null) ? 0 : username_effect.hashCode();
    h$ *= 1000003;
    // username_cool and username_gold sit in separate steps, so swapping their values changes the
    // hash.
    h$ ^= username_cool ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= username_gold ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (family == null) ? 0 : family.hashCode();
    h$ *= 1000003;
    h$ ^= (ai_list == null) ? 0 : ai_list.hashCode();
    h$ *= 1000003;
    // is_ai is hashed like the other primitive booleans.
    h$ ^= is_ai ? 1231 : 1237;
    h$ *= 1000003;
    // Last component. No multiply follows it, so its hash is XORed in as the final step before the
    // value is returned.
    h$ ^= (ai_info == null) ? 0 : ai_info.hashCode();
    return h$;
  }

}
