/*
 * Holds the three EaseUser values as immutable fields and defines equality, hashing and the text
 * form over them. Subclasses add JSON and Parcel handling on top of this class.
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

abstract class $$AutoValue_EaseUser extends EaseUser {

  private final long uid;
  private final String username;
  private final String avatarUrl;

  $$AutoValue_EaseUser(
      long uid,
      String username,
      @Nullable String avatarUrl) {
    this.uid = uid;
    // A null username throws before the object exists. The JSON read path reaches this point when
    // the username key is absent and no default has been set.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.avatarUrl = avatarUrl;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatarUrl;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any EaseUser through its accessors, so an instance of another subclass with
    // equal values counts as equal. avatarUrl is compared in a null-safe way.
    if (o instanceof EaseUser) {
      EaseUser that = (EaseUser) o;
      return (this.uid == that.uid())
           && (this.username.equals(that.username()))
           && (this.avatarUrl == null ? that.avatar_url() == null : this.avatarUrl.equals(that.avatar_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int. For example, uid 0x100000002 gives 1 ^ 0x100000002 =
    // 0x100000003, which is cut down to 3.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The label avatar_url matches the accessor and the JSON key rather than the field name.
    return "EaseUser{"
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatarUrl
        + "}";
  }

}
