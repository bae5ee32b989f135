/*
 * Immutable value holder for one AI user profile of forty-three properties. The constructor stores
 * each argument in a final field and rejects a null ai_id or avatar_url, and every accessor
 * returns its field unchanged. toString lists all properties in declaration order. hashCode folds
 * each property into one int by a multiply-then-xor chain in that same order. Lists, dates and
 * nested AiUserInfo objects are stored by reference as passed in, so the instance shares them with
 * whoever built it.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_AiUserInfo extends AiUserInfo {

  /**
   * Each field is final and assigned exactly once in the constructor, so the instance cannot
   * change after construction; only the lists and objects it refers to could still change.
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
  /**
   * FamilyData is kept by reference, and toString and hashCode both delegate to it, so its own
   * toString and hashCode shape this object's output.
   */
  private final FamilyData family;
  /**
   * Holds further AiUserInfo values, so toString and hashCode recurse into each element; their
   * cost grows with the size and depth of this nesting.
   */
  private final List<AiUserInfo> ai_list;
  private final boolean is_ai;
  private final AiUserInfo ai_info;
  /**
   * One of only two reference fields that can never be null, which the constructor check
   * guarantees.
   */
  private final String ai_id;
  private final String name;
  private final String pendant_decoration_url;
  private final int gender;
  private final String avatar_url;
  private final String background_url;
  private final String desc;
  private final String background_txt;
  private final int days;
  private final String coin_amount;
  private final long uid;
  private final String level;
  private final String level_icon;
  private final String level_color;
  private final String voice_url;
  /**
   * ThreeTen backport date-time that is null when no birthday was supplied; toString prints that
   * as null and hashCode counts it as 0.
   */
  private final ZonedDateTime birthday;
  private final boolean is_friend;
  private final long remain_seconds;
  private final String signature;
  private final int age;
  private final List<SkillInfo> skill;
  private final boolean can_room_at;
  private final boolean can_super_feed_at;
  private final int vip_level;
  private final String constellation;

  $$AutoValue_AiUserInfo(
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
      String ai_id,
      @Nullable String name,
      @Nullable String pendant_decoration_url,
      int gender,
      String avatar_url,
      @Nullable String background_url,
      @Nullable String desc,
      @Nullable String background_txt,
      int days,
      @Nullable String coin_amount,
      long uid,
      @Nullable String level,
      @Nullable String level_icon,
      @Nullable String level_color,
      @Nullable String voice_url,
      @Nullable ZonedDateTime birthday,
      boolean is_friend,
      long remain_seconds,
      @Nullable String signature,
      int age,
      @Nullable List<SkillInfo> skill,
      boolean can_room_at,
      boolean can_super_feed_at,
      int vip_level,
      @Nullable String constellation) {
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
    // ai_id is mandatory: rejecting null here lets ai_id() promise a non-null value and lets
    // hashCode call ai_id.hashCode() without a null guard.
    if (ai_id == null) {
      throw new NullPointerException("Null ai_id");
    }
    this.ai_id = ai_id;
    this.name = name;
    this.pendant_decoration_url = pendant_decoration_url;
    this.gender = gender;
    // avatar_url is the second mandatory value, and hashCode likewise relies on this check to call
    // avatar_url.hashCode() unguarded.
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    this.background_url = background_url;
    this.desc = desc;
    this.background_txt = background_txt;
    this.days = days;
    this.coin_amount = coin_amount;
    this.uid = uid;
    this.level = level;
    this.level_icon = level_icon;
    this.level_color = level_color;
    this.voice_url = voice_url;
    this.birthday = birthday;
    this.is_friend = is_friend;
    this.remain_seconds = remain_seconds;
    this.signature = signature;
    this.age = age;
    this.skill = skill;
    this.can_room_at = can_room_at;
    this.can_super_feed_at = can_super_feed_at;
    this.vip_level = vip_level;
    this.constellation = constellation;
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
   * Never returns null, because the constructor refused a null ai_id.
   */
  @Override
  public String ai_id() {
    return ai_id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String pendant_decoration_url() {
    return pendant_decoration_url;
  }

  @Override
  public int gender() {
    return gender;
  }

  /**
   * Never null; the constructor enforced this before storing the field.
   */
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String background_url() {
    return background_url;
  }

  @Nullable
  @Override
  public String desc() {
    return desc;
  }

  @Nullable
  @Override
  public String background_txt() {
    return background_txt;
  }

  @Override
  public int days() {
    return days;
  }

  @Nullable
  @Override
  public String coin_amount() {
    return coin_amount;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Nullable
  @Override
  public String level() {
    return level;
  }

  @Nullable
  @Override
  public String level_icon() {
    return level_icon;
  }

  @Nullable
  @Override
  public String level_color() {
    return level_color;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Override
  public boolean is_friend() {
    return is_friend;
  }

  @Override
  public long remain_seconds() {
    return remain_seconds;
  }

  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  @Override
  public int age() {
    return age;
  }

  @Nullable
  @Override
  public List<SkillInfo> skill() {
    return skill;
  }

  @Override
  public boolean can_room_at() {
    return can_room_at;
  }

  @Override
  public boolean can_super_feed_at() {
    return can_super_feed_at;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Nullable
  @Override
  public String constellation() {
    return constellation;
  }

  /**
   * Renders each property as name=value in declaration order, separated by a comma and a space,
   * inside AiUserInfo{...}. Null fields appear as the text null, and lists and nested objects
   * print through their own toString.
   */
  @Override
  public String toString() {
    return "AiUserInfo{"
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
        + "ai_id=" + ai_id + ", "
        + "name=" + name + ", "
        + "pendant_decoration_url=" + pendant_decoration_url + ", "
        + "gender=" + gender + ", "
        + "avatar_url=" + avatar_url + ", "
        + "background_url=" + background_url + ", "
        + "desc=" + desc + ", "
        + "background_txt=" + background_txt + ", "
        + "days=" + days + ", "
        + "coin_amount=" + coin_amount + ", "
        + "uid=" + uid + ", "
        + "level=" + level + ", "
        + "level_icon=" + level_icon + ", "
        + "level_color=" + level_color + ", "
        + "voice_url=" + voice_url + ", "
        + "birthday=" + birthday + ", "
        + "is_friend=" + is_friend + ", "
        + "remain_seconds=" + remain_seconds + ", "
        + "signature=" + signature + ", "
        + "age=" + age + ", "
        + "skill=" + skill + ", "
        + "can_room_at=" + can_room_at + ", "
        + "can_super_feed_at=" + can_super_feed_at + ", "
        + "vip_level=" + vip_level + ", "
        + "constellation=" + constellation
        + "}";
  }

  /**
   * Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then xors
   * in that property's hash, letting int overflow wrap silently. The first step gives 1 * 1000003
   * = 1000003; with feature_images null the xor adds 0, leaving 1000003 before achievements is
   * mixed in. Adding, removing or reordering properties changes every resulting hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null reference contributes 0, so a null field and a field whose own hashCode is 0 mix in
    // identically.
    h$ ^= (feature_images == null) ? 0 : feature_images.hashCode();
    h$ *= 1000003;
    h$ ^= (achievements == null) ? 0 : achievements.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit value by xoring its high half into its low half, and the compound ^= then
    // narrows the result to int by keeping the low 32 bits. For room_live_id 0x100000002, the
    // shift gives 1, the xor gives 0x100000003, and 3 is mixed in.
    h$ ^= (room_live_id >>> 32) ^ room_live_id;
    h$ *= 1000003;
    h$ ^= (pretty_id == null) ? 0 : pretty_id.hashCode();
    h$ *= 1000003;
    // Booleans mix in 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= is_ban ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= is_cancel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= is_official ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (meet_avatar_url == null) ? 0 : meet_avatar_url.hashCode();
    h$ *= 1000003;
    h$ ^= (meet_rank_score >>> 32) ^ meet_rank_score;
    h$ *= 1000003;
    h$ ^= (meet_dresssing_screen == null) ? 0 : meet_dresssing_screen.hashCode();
    h$ *= 1000003;
    h$ ^= (marriage == null) ? 0 : marriage.hashCode();
    h$ *= 1000003;
    h$ ^= (username_effect == null) ? 0 : username_effect.hashCode();
    h$ *= 1000003;
    h$ ^= username_cool ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= username_gold ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (family == null) ? 0 : family.hashCode();
    h$ *= 1000003;
    h$ ^= (ai_list == null) ? 0 : ai_list.hashCode();
    h$ *= 1000003;
    h$ ^= is_ai ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (ai_info == null) ? 0 : ai_info.hashCode();
    h$ *= 1000003;
    // No null guard is needed here because the constructor rejects a null ai_id.
    h$ ^= ai_id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h$ *= 1000003;
    // int fields such as gender are xored in as their raw value.
    h$ ^= gender;
    h$ *= 1000003;
    // Unguarded for the same reason: the constructor already checked avatar_url for null.
    h$ ^= avatar_url.hashCode();
    h$ *= 1000003;
    h$ ^= (background_url == null) ? 0 : background_url.hashCode();
    h$ *= 1000003;
    h$ ^= (desc == null) ? 0 : desc.hashCode();
    h$ *= 1000003;
    h$ ^= (background_txt == null) ? 0 : background_txt.hashCode();
    h$ *= 1000003;
    h$ ^= days;
    h$ *= 1000003;
    h$ ^= (coin_amount == null) ? 0 : coin_amount.hashCode();
    h$ *= 1000003;
    h$ ^= (uid >>> 32) ^ uid;
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : level.hashCode();
    h$ *= 1000003;
    h$ ^= (level_icon == null) ? 0 : level_icon.hashCode();
    h$ *= 1000003;
    h$ ^= (level_color == null) ? 0 : level_color.hashCode();
    h$ *= 1000003;
    h$ ^= (voice_url == null) ? 0 : voice_url.hashCode();
    h$ *= 1000003;
    h$ ^= (birthday == null) ? 0 : birthday.hashCode();
    h$ *= 1000003;
    h$ ^= is_friend ? 1231 : 1237;
    h$ *= 1000003;
    // remain_seconds uses the same high-half fold as the other long fields.
    h$ ^= (remain_seconds >>> 32) ^ remain_seconds;
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= age;
    h$ *= 1000003;
    h$ ^= (skill == null) ? 0 : skill.hashCode();
    h$ *= 1000003;
    h$ ^= can_room_at ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= can_super_feed_at ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vip_level;
    h$ *= 1000003;
    // constellation is the last property folded in, and the running value after it is returned as
    // is.
    h$ ^= (constellation == null) ? 0 : constellation.hashCode();
    return h$;
  }

}
