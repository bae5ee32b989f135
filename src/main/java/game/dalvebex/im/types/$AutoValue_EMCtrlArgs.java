/*
 * Value holder for an id, a service session id and a lable string, all nullable and final.
 * toString, equals and hashCode are based on those values, and equality reads the other object
 * through its accessors.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_EMCtrlArgs extends EMCtrlArgs {

  private final String id;
  private final String serviceSessionId;
  private final String lable;

  $AutoValue_EMCtrlArgs(
      @Nullable String id,
      @Nullable String serviceSessionId,
      @Nullable String lable) {
    this.id = id;
    this.serviceSessionId = serviceSessionId;
    this.lable = lable;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String serviceSessionId() {
    return serviceSessionId;
  }

  @Nullable
  @Override
  public String lable() {
    return lable;
  }

  @Override
  public String toString() {
    return "EMCtrlArgs{"
        + "id=" + id + ", "
        + "serviceSessionId=" + serviceSessionId + ", "
        + "lable=" + lable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EMCtrlArgs) {
      EMCtrlArgs that = (EMCtrlArgs) o;
      // Null-safe per field: both null counts as equal, one null as unequal, otherwise
      // String.equals decides.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.serviceSessionId == null) ? (that.serviceSessionId() == null) : this.serviceSessionId.equals(that.serviceSessionId()))
           && ((this.lable == null) ? (that.lable() == null) : this.lable.equals(that.lable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters: swapping the id and serviceSessionId values usually changes the hash, because
    // each earlier field is multiplied by 1000003 once more.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (serviceSessionId == null) ? 0 : this.serviceSessionId.hashCode();
    h *= 1000003;
    h ^= (lable == null) ? 0 : this.lable.hashCode();
    return h;
  }

}
