/*
 * Holds a UserFamilyInfo record of fourteen final fields and supplies its accessors, toString,
 * equals and hashCode. The constructor rejects a null im_group_id. It stores every other value as
 * given, with no checks or copies, and the values marked @Nullable may be null. equals and
 * hashCode cover the same fourteen fields, so instances that compare equal also produce the same
 * hash.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_UserFamilyInfo extends UserFamilyInfo {
  /**
   * id and group_id are primitives, so they can never be null and default to no value other than
   * what the caller passes.
   */
  private final long id;
  private final long group_id;

  private final String im_group_id;

  @Nullable
  private final String name;
  @Nullable
  private final String icon_url;
  /**
   * Boxed Long lets owner_uid, creator_uid and upper_limit be null, which stays distinct from a
   * stored 0.
   */
  @Nullable
  private final Long owner_uid;
  @Nullable
  private final Long creator_uid;
  @Nullable
  private final Long upper_limit;
  @Nullable
  private final String notice;
  @Nullable
  private final String describe;
  @Nullable
  private final ZonedDateTime updated_at;
  @Nullable
  private final String type;
  @Nullable
  private final BasicUser owner_user;
  @Nullable
  private final String title_icon_url;

  $AutoValue_UserFamilyInfo(
      long id,
      long group_id,
      String im_group_id,
      @Nullable String name,
      @Nullable String icon_url,
      @Nullable Long owner_uid,
      @Nullable Long creator_uid,
      @Nullable Long upper_limit,
      @Nullable String notice,
      @Nullable String describe,
      @Nullable ZonedDateTime updated_at,
      @Nullable String type,
      @Nullable BasicUser owner_user,
      @Nullable String title_icon_url) {
    this.id = id;
    this.group_id = group_id;
    // The null check runs after id and group_id are assigned, but an exception here means no
    // object reaches the caller. The message "Null im_group_id" names the rejected argument.
    if (im_group_id == null) {
      throw new NullPointerException("Null im_group_id");
    }
    this.im_group_id = im_group_id;
    // The remaining values are stored directly, so a mutable value such as owner_user stays shared
    // with whoever passed it in.
    this.name = name;
    this.icon_url = icon_url;
    this.owner_uid = owner_uid;
    this.creator_uid = creator_uid;
    this.upper_limit = upper_limit;
    this.notice = notice;
    this.describe = describe;
    this.updated_at = updated_at;
    this.type = type;
    this.owner_user = owner_user;
    this.title_icon_url = title_icon_url;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long group_id() {
    return group_id;
  }

  @NonNull
  @Override
  public String im_group_id() {
    return im_group_id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String icon_url() {
    return icon_url;
  }

  @Nullable
  @Override
  public Long owner_uid() {
    return owner_uid;
  }

  @Nullable
  @Override
  public Long creator_uid() {
    return creator_uid;
  }

  @Nullable
  @Override
  public Long upper_limit() {
    return upper_limit;
  }

  @Nullable
  @Override
  public String notice() {
    return notice;
  }

  @Nullable
  @Override
  public String describe() {
    return describe;
  }

  @Nullable
  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public BasicUser owner_user() {
    return owner_user;
  }

  @Nullable
  @Override
  public String title_icon_url() {
    return title_icon_url;
  }

  @Override
  public String toString() {
    // A null field prints as the text null. updated_at and owner_user print through their own
    // toString.
    return "UserFamilyInfo{"
        + "id=" + id
        + ", group_id=" + group_id
        + ", im_group_id=" + im_group_id
        + ", name=" + name
        + ", icon_url=" + icon_url
        + ", owner_uid=" + owner_uid
        + ", creator_uid=" + creator_uid
        + ", upper_limit=" + upper_limit
        + ", notice=" + notice
        + ", describe=" + describe
        + ", updated_at=" + updated_at
        + ", type=" + type
        + ", owner_user=" + owner_user
        + ", title_icon_url=" + title_icon_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserFamilyInfo is accepted, and the other side is read only through its accessors.
    // Instances of other implementations can therefore compare equal to this one.
    if (o instanceof UserFamilyInfo) {
      UserFamilyInfo that = (UserFamilyInfo) o;
      // The primitives id and group_id compare with ==. The Long and other reference fields use
      // equals, so two different Long objects holding the same number still match.
      return (this.id == that.id())
           && (this.group_id == that.group_id())
           && (this.im_group_id.equals(that.im_group_id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
           && ((this.owner_uid == null) ? (that.owner_uid() == null) : this.owner_uid.equals(that.owner_uid()))
           && ((this.creator_uid == null) ? (that.creator_uid() == null) : this.creator_uid.equals(that.creator_uid()))
           && ((this.upper_limit == null) ? (that.upper_limit() == null) : this.upper_limit.equals(that.upper_limit()))
           && ((this.notice == null) ? (that.notice() == null) : this.notice.equals(that.notice()))
           && ((this.describe == null) ? (that.describe() == null) : this.describe.equals(that.describe()))
           && ((this.updated_at == null) ? (that.updated_at() == null) : this.updated_at.equals(that.updated_at()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.owner_user == null) ? (that.owner_user() == null) : this.owner_user.equals(that.owner_user()))
           && ((this.title_icon_url == null) ? (that.title_icon_url() == null) : this.title_icon_url.equals(that.title_icon_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1, each step multiplies by 1000003 and then XORs in one field's hash. Overflow
    // wraps in int arithmetic, which is part of the mix.
    int h = 1;
    h *= 1000003;
    // A long is folded by XORing its high and low 32 bits. For id 4294967298 the halves are 1 and
    // 2, which fold to 3. Then h becomes 1 * 1000003 = 1000003, and 1000003 ^ 3 = 1000000.
    h ^= (int) (this.id >>> 32) ^ (int) this.id;
    h *= 1000003;
    h ^= (int) (this.group_id >>> 32) ^ (int) this.group_id;
    h *= 1000003;
    // im_group_id is hashed without a null check, which is safe only because the constructor
    // rejects null.
    h ^= this.im_group_id.hashCode();
    h *= 1000003;
    // A null field contributes 0, so its position in the chain still changes the result through
    // the following multiplications.
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.icon_url == null) ? 0 : this.icon_url.hashCode();
    h *= 1000003;
    h ^= (this.owner_uid == null) ? 0 : this.owner_uid.hashCode();
    h *= 1000003;
    h ^= (this.creator_uid == null) ? 0 : this.creator_uid.hashCode();
    h *= 1000003;
    h ^= (this.upper_limit == null) ? 0 : this.upper_limit.hashCode();
    h *= 1000003;
    h ^= (this.notice == null) ? 0 : this.notice.hashCode();
    h *= 1000003;
    h ^= (this.describe == null) ? 0 : this.describe.hashCode();
    h *= 1000003;
    h ^= (this.updated_at == null) ? 0 : this.updated_at.hashCode();
    h *= 1000003;
    h ^= (this.type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (this.owner_user == null) ? 0 : this.owner_user.hashCode();
    h *= 1000003;
    h ^= (this.title_icon_url == null) ? 0 : this.title_icon_url.hashCode();
    // The fields and their order match equals, which keeps equal instances on equal hashes.
    // Changing one method's field set without changing the other would break hash-based
    // collections.
    return h;
  }

}
