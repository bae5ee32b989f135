/*
 * Holds thirteen immutable values, twelve nullable references and one long, and gives them value
 * semantics. The constructor stores every argument unchanged, and each accessor returns its field.
 * toString, equals and hashCode all visit the fields in declaration order. Two nulls count as
 * equal, and a null adds 0 to the hash, so equal objects always hash alike. This class has no JSON
 * conversion of its own.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

abstract class $AutoValue_IMCollaborationInfo extends IMCollaborationInfo {

  private final String collaboration_msg_id;
  /**
   * The only primitive property, so it can never be null, defaults to nothing, and is compared
   * with == in equals.
   */
  private final long collaboration_id;
  private final String collaboration_status;
  private final String game_id;
  private final String game_name;
  private final String game_icon_url;
  private final String game_double_url;
  private final String game_screen_orientation;
  private final String play_type;
  private final String room_id;
  private final String result_level;
  /**
   * A boxed Boolean with three states (true, false and null), and equals treats null as different
   * from false.
   */
  private final Boolean is_random;
  private final String server_url;

  $AutoValue_IMCollaborationInfo(
      @Nullable String collaboration_msg_id,
      long collaboration_id,
      @Nullable String collaboration_status,
      @Nullable String game_id,
      @Nullable String game_name,
      @Nullable String game_icon_url,
      @Nullable String game_double_url,
      @Nullable String game_screen_orientation,
      @Nullable String play_type,
      @Nullable String room_id,
      @Nullable String result_level,
      @Nullable Boolean is_random,
      @Nullable String server_url) {
    // No argument is checked, so null, empty or any other string is stored exactly as passed.
    this.collaboration_msg_id = collaboration_msg_id;
    this.collaboration_id = collaboration_id;
    this.collaboration_status = collaboration_status;
    this.game_id = game_id;
    this.game_name = game_name;
    this.game_icon_url = game_icon_url;
    this.game_double_url = game_double_url;
    this.game_screen_orientation = game_screen_orientation;
    this.play_type = play_type;
    this.room_id = room_id;
    this.result_level = result_level;
    this.is_random = is_random;
    this.server_url = server_url;
  }

  @Nullable
  @Override
  public String collaboration_msg_id() {
    return collaboration_msg_id;
  }

  @Override
  public long collaboration_id() {
    return collaboration_id;
  }

  @Nullable
  @Override
  public String collaboration_status() {
    return collaboration_status;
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
  public String game_icon_url() {
    return game_icon_url;
  }

  @Nullable
  @Override
  public String game_double_url() {
    return game_double_url;
  }

  @Nullable
  @Override
  public String game_screen_orientation() {
    return game_screen_orientation;
  }

  @Nullable
  @Override
  public String play_type() {
    return play_type;
  }

  @Nullable
  @Override
  public String room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String result_level() {
    return result_level;
  }

  @Nullable
  @Override
  public Boolean is_random() {
    return is_random;
  }

  @Nullable
  @Override
  public String server_url() {
    return server_url;
  }

  @Override
  public String toString() {
    // Null fields appear as the text null, because string concatenation turns a null reference
    // into that word.
    return "IMCollaborationInfo{"
        + "collaboration_msg_id=" + collaboration_msg_id + ", "
        + "collaboration_id=" + collaboration_id + ", "
        + "collaboration_status=" + collaboration_status + ", "
        + "game_id=" + game_id + ", "
        + "game_name=" + game_name + ", "
        + "game_icon_url=" + game_icon_url + ", "
        + "game_double_url=" + game_double_url + ", "
        + "game_screen_orientation=" + game_screen_orientation + ", "
        + "play_type=" + play_type + ", "
        + "room_id=" + room_id + ", "
        + "result_level=" + result_level + ", "
        + "is_random=" + is_random + ", "
        + "server_url=" + server_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IMCollaborationInfo) {
      IMCollaborationInfo that = (IMCollaborationInfo) o;
      // Each reference field is compared null-safely, so null matches only null; otherwise
      // String.equals or Boolean.equals decides. Reading that through its accessors lets a match
      // succeed against any IMCollaborationInfo.
      return ((this.collaboration_msg_id == null) ? (that.collaboration_msg_id() == null) : this.collaboration_msg_id.equals(that.collaboration_msg_id()))
           && (this.collaboration_id == that.collaboration_id())
           && ((this.collaboration_status == null) ? (that.collaboration_status() == null) : this.collaboration_status.equals(that.collaboration_status()))
           && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
           && ((this.game_icon_url == null) ? (that.game_icon_url() == null) : this.game_icon_url.equals(that.game_icon_url()))
           && ((this.game_double_url == null) ? (that.game_double_url() == null) : this.game_double_url.equals(that.game_double_url()))
           && ((this.game_screen_orientation == null) ? (that.game_screen_orientation() == null) : this.game_screen_orientation.equals(that.game_screen_orientation()))
           && ((this.play_type == null) ? (that.play_type() == null) : this.play_type.equals(that.play_type()))
           && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
           && ((this.result_level == null) ? (that.result_level() == null) : this.result_level.equals(that.result_level()))
           && ((this.is_random == null) ? (that.is_random() == null) : this.is_random.equals(that.is_random()))
           && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before mixing in each field, h is multiplied by 1000003 and wraps on int overflow. A field's
    // hash is then XORed in, so changing the field order would change every hash while keeping
    // equals unaffected.
    int h = 1;
    h *= 1000003;
    h ^= (collaboration_msg_id == null) ? 0 : this.collaboration_msg_id.hashCode();
    h *= 1000003;
    // Same folding of the long into 32 bits: collaboration_id 0x200000001 gives 2 ^ 0x200000001 =
    // 0x200000003, of which the low 32 bits, 3, are XORed into h.
    h ^= (collaboration_id >>> 32) ^ collaboration_id;
    h *= 1000003;
    h ^= (collaboration_status == null) ? 0 : this.collaboration_status.hashCode();
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    h ^= (game_name == null) ? 0 : this.game_name.hashCode();
    h *= 1000003;
    h ^= (game_icon_url == null) ? 0 : this.game_icon_url.hashCode();
    h *= 1000003;
    h ^= (game_double_url == null) ? 0 : this.game_double_url.hashCode();
    h *= 1000003;
    h ^= (game_screen_orientation == null) ? 0 : this.game_screen_orientation.hashCode();
    h *= 1000003;
    h ^= (play_type == null) ? 0 : this.play_type.hashCode();
    h *= 1000003;
    h ^= (room_id == null) ? 0 : this.room_id.hashCode();
    h *= 1000003;
    h ^= (result_level == null) ? 0 : this.result_level.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives distinct fixed values for true and false, while null contributes 0,
    // so all three states hash differently.
    h ^= (is_random == null) ? 0 : this.is_random.hashCode();
    h *= 1000003;
    h ^= (server_url == null) ? 0 : this.server_url.hashCode();
    return h;
  }

}
