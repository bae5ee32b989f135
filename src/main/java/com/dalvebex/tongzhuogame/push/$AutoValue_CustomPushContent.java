/*
 * Holds one push payload as an immutable value: the constructor stores thirteen fields, the
 * accessors return them unchanged, and toString, equals and hashCode are all computed from that
 * same field set, so two instances with equal fields compare and hash alike. Only type is
 * required, while the ten other reference fields may be null. The concrete subclass
 * AutoValue_CustomPushContent adds nothing to this state and is the class its Gson adapter
 * instantiates after reading JSON.
 */
package com.dalvebex.tongzhuogame.push;

import android.support.annotation.Nullable;

abstract class $AutoValue_CustomPushContent extends CustomPushContent {

  private final long uid;
  private final String type;
  private final PushUserInfo from_user;
  private final PushUserInfo invite_user;
  private final String room_id;
  private final String doll_name;
  private final String open_url;
  private final String game_id;
  private final String game_name;
  private final String room_title;
  private final String feed_uniq_id;
  private final boolean in_app_display;
  private final String to_page;

  $AutoValue_CustomPushContent(
      long uid,
      String type,
      @Nullable PushUserInfo from_user,
      @Nullable PushUserInfo invite_user,
      @Nullable String room_id,
      @Nullable String doll_name,
      @Nullable String open_url,
      @Nullable String game_id,
      @Nullable String game_name,
      @Nullable String room_title,
      @Nullable String feed_uniq_id,
      boolean in_app_display,
      @Nullable String to_page) {
    this.uid = uid;
    // type is the one reference argument checked here; a null fails fast with
    // NullPointerException, which lets equals and hashCode call type.equals and type.hashCode
    // without null guards.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.from_user = from_user;
    this.invite_user = invite_user;
    this.room_id = room_id;
    this.doll_name = doll_name;
    this.open_url = open_url;
    this.game_id = game_id;
    this.game_name = game_name;
    this.room_title = room_title;
    this.feed_uniq_id = feed_uniq_id;
    this.in_app_display = in_app_display;
    this.to_page = to_page;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public PushUserInfo from_user() {
    return from_user;
  }

  @Nullable
  @Override
  public PushUserInfo invite_user() {
    return invite_user;
  }

  @Nullable
  @Override
  public String room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String doll_name() {
    return doll_name;
  }

  @Nullable
  @Override
  public String open_url() {
    return open_url;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public String game_name() {
    return game_name;
  }

  @Nullable
  @Override
  public String room_title() {
    return room_title;
  }

  @Nullable
  @Override
  public String feed_uniq_id() {
    return feed_uniq_id;
  }

  @Override
  public boolean in_app_display() {
    return in_app_display;
  }

  @Nullable
  @Override
  public String to_page() {
    return to_page;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order as name=value; a null field prints as the text null,
    // and the nested users print through PushUserInfo's own toString.
    return "CustomPushContent{"
        + "uid=" + uid + ", "
        + "type=" + type + ", "
        + "from_user=" + from_user + ", "
        + "invite_user=" + invite_user + ", "
        + "room_id=" + room_id + ", "
        + "doll_name=" + doll_name + ", "
        + "open_url=" + open_url + ", "
        + "game_id=" + game_id + ", "
        + "game_name=" + game_name + ", "
        + "room_title=" + room_title + ", "
        + "feed_uniq_id=" + feed_uniq_id + ", "
        + "in_app_display=" + in_app_display + ", "
        + "to_page=" + to_page
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomPushContent, not just this class, and reads the other side through its
    // accessors, so a different implementation holding the same values counts as equal.
    if (o instanceof CustomPushContent) {
      CustomPushContent that = (CustomPushContent) o;
      // A nullable field matches when both sides are null or when equals holds; uid and
      // in_app_display compare as primitives, and type needs no null check because the constructor
      // forbids null.
      return (this.uid == that.uid())
          && (this.type.equals(that.type()))
          && ((this.from_user == null) ? (that.from_user() == null) : this.from_user.equals(that.from_user()))
          && ((this.invite_user == null) ? (that.invite_user() == null) : this.invite_user.equals(that.invite_user()))
          && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
          && ((this.doll_name == null) ? (that.doll_name() == null) : this.doll_name.equals(that.doll_name()))
          && ((this.open_url == null) ? (that.open_url() == null) : this.open_url.equals(that.open_url()))
          && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
          && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
          && ((this.room_title == null) ? (that.room_title() == null) : this.room_title.equals(that.room_title()))
          && ((this.feed_uniq_id == null) ? (that.feed_uniq_id() == null) : this.feed_uniq_id.equals(that.feed_uniq_id()))
          && (this.in_app_display == that.in_app_display())
          && ((this.to_page == null) ? (that.to_page() == null) : this.to_page.equals(that.to_page()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in turn, multiplying by 1000003 and then XOR-ing in the field's hash; a
    // null field contributes 0, matching equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit uid into 32 bits by XOR of its high and low halves: for uid 0x100000001 the
    // halves 1 and 1 cancel to 0, while uid 1 gives 1.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (from_user == null) ? 0 : this.from_user.hashCode();
    h *= 1000003;
    h ^= (invite_user == null) ? 0 : this.invite_user.hashCode();
    h *= 1000003;
    h ^= (room_id == null) ? 0 : this.room_id.hashCode();
    h *= 1000003;
    h ^= (doll_name == null) ? 0 : this.doll_name.hashCode();
    h *= 1000003;
    h ^= (open_url == null) ? 0 : this.open_url.hashCode();
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    h ^= (game_name == null) ? 0 : this.game_name.hashCode();
    h *= 1000003;
    h ^= (room_title == null) ? 0 : this.room_title.hashCode();
    h *= 1000003;
    h ^= (feed_uniq_id == null) ? 0 : this.feed_uniq_id.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= in_app_display ? 1231 : 1237;
    h *= 1000003;
    h ^= (to_page == null) ? 0 : this.to_page.hashCode();
    return h;
  }

}
