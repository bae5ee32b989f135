/*
 * Immutable record of one room activity: identifying strings, three BasicUser slots, a RingGift, a
 * GroupInfo and a CpHomeInfo; it is the concrete state behind OperationalActivities.RoomActivity,
 * whose instances fill the room_activity list of OperationalActivities. All eleven fields are
 * nullable and stored as passed. equals and hashCode walk the same fields in declaration order,
 * and the element-by-element list comparison in OperationalActivities calls this equals for each
 * entry.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_OperationalActivities_RoomActivity extends OperationalActivities.RoomActivity {

  private final String id;
  private final String type;
  private final String url;
  private final String url2;
  private final String icon_big;
  /**
   * user, left_user and right_user are separate slots: swapping the left_user and right_user
   * values gives an unequal object, because each slot is compared and mixed at its own position.
   */
  private final BasicUser user;
  private final BasicUser left_user;
  private final BasicUser right_user;
  /**
   * These three fields compare and hash through their own types' equals and hashCode, so this
   * object's equality follows whatever those methods define.
   */
  private final RingGift ring_info;
  private final GroupInfo family_info;
  private final CpHomeInfo cp_home_decoration;

  /**
   * No argument is checked; a RoomActivity with every field null is valid and equals any other
   * all-null RoomActivity.
   */
  $AutoValue_OperationalActivities_RoomActivity(
      @Nullable String id,
      @Nullable String type,
      @Nullable String url,
      @Nullable String url2,
      @Nullable String icon_big,
      @Nullable BasicUser user,
      @Nullable BasicUser left_user,
      @Nullable BasicUser right_user,
      @Nullable RingGift ring_info,
      @Nullable GroupInfo family_info,
      @Nullable CpHomeInfo cp_home_decoration) {
    this.id = id;
    this.type = type;
    this.url = url;
    this.url2 = url2;
    this.icon_big = icon_big;
    this.user = user;
    this.left_user = left_user;
    this.right_user = right_user;
    this.ring_info = ring_info;
    this.family_info = family_info;
    this.cp_home_decoration = cp_home_decoration;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String url2() {
    return url2;
  }

  @Nullable
  @Override
  public String icon_big() {
    return icon_big;
  }

  @Nullable
  @Override
  public BasicUser user() {
    return user;
  }

  @Nullable
  @Override
  public BasicUser left_user() {
    return left_user;
  }

  @Nullable
  @Override
  public BasicUser right_user() {
    return right_user;
  }

  @Nullable
  @Override
  public RingGift ring_info() {
    return ring_info;
  }

  @Nullable
  @Override
  public GroupInfo family_info() {
    return family_info;
  }

  @Nullable
  @Override
  public CpHomeInfo cp_home_decoration() {
    return cp_home_decoration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RoomActivity, read through its accessors, can be equal; each field matches when both
    // sides are null or when this side's equals accepts the other, and the first mismatch ends the
    // chain.
    if (o instanceof OperationalActivities.RoomActivity) {
      OperationalActivities.RoomActivity that = (OperationalActivities.RoomActivity) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && ((this.url2 == null) ? (that.url2() == null) : this.url2.equals(that.url2()))
          && ((this.icon_big == null) ? (that.icon_big() == null) : this.icon_big.equals(that.icon_big()))
          && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
          && ((this.left_user == null) ? (that.left_user() == null) : this.left_user.equals(that.left_user()))
          && ((this.right_user == null) ? (that.right_user() == null) : this.right_user.equals(that.right_user()))
          && ((this.ring_info == null) ? (that.ring_info() == null) : this.ring_info.equals(that.ring_info()))
          && ((this.family_info == null) ? (that.family_info() == null) : this.family_info.equals(that.family_info()))
          && ((this.cp_home_decoration == null) ? (that.cp_home_decoration() == null) : this.cp_home_decoration.equals(that.cp_home_decoration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the eleven steps multiplies by 1000003 and XORs in one field's hash, 0 for null;
    // with every field null, h is 1 multiplied by 1000003 eleven times with int overflow wrapping,
    // the hash shared by all all-null instances.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (url2 == null) ? 0 : url2.hashCode();
    h *= 1000003;
    h ^= (icon_big == null) ? 0 : icon_big.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= (left_user == null) ? 0 : left_user.hashCode();
    h *= 1000003;
    h ^= (right_user == null) ? 0 : right_user.hashCode();
    h *= 1000003;
    h ^= (ring_info == null) ? 0 : ring_info.hashCode();
    h *= 1000003;
    h ^= (family_info == null) ? 0 : family_info.hashCode();
    h *= 1000003;
    h ^= (cp_home_decoration == null) ? 0 : cp_home_decoration.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Nested users and objects print through their own toString, and null fields print as null.
    return "RoomActivity{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "url2=" + url2 + ", "
        + "icon_big=" + icon_big + ", "
        + "user=" + user + ", "
        + "left_user=" + left_user + ", "
        + "right_user=" + right_user + ", "
        + "ring_info=" + ring_info + ", "
        + "family_info=" + family_info + ", "
        + "cp_home_decoration=" + cp_home_decoration
        + "}";
  }
}
