/*
 * Value holder for a nullable control type string and nullable control arguments. equals and
 * hashCode pass into EMCtrlArgs's own value-based versions.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_EMWeChatExt extends EMWeChatExt {

  private final String ctrlType;
  private final EMCtrlArgs ctrlArgs;

  $AutoValue_EMWeChatExt(
      @Nullable String ctrlType,
      @Nullable EMCtrlArgs ctrlArgs) {
    this.ctrlType = ctrlType;
    this.ctrlArgs = ctrlArgs;
  }

  @Nullable
  @Override
  public String ctrlType() {
    return ctrlType;
  }

  @Nullable
  @Override
  public EMCtrlArgs ctrlArgs() {
    return ctrlArgs;
  }

  @Override
  public String toString() {
    return "EMWeChatExt{"
        + "ctrlType=" + ctrlType + ", "
        + "ctrlArgs=" + ctrlArgs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EMWeChatExt) {
      EMWeChatExt that = (EMWeChatExt) o;
      // ctrlArgs is compared with its own equals, so two separate argument objects with equal
      // fields count as equal.
      return ((this.ctrlType == null) ? (that.ctrlType() == null) : this.ctrlType.equals(that.ctrlType()))
           && ((this.ctrlArgs == null) ? (that.ctrlArgs() == null) : this.ctrlArgs.equals(that.ctrlArgs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (ctrlType == null) ? 0 : this.ctrlType.hashCode();
    h *= 1000003;
    // Null arguments add 0; otherwise their field-based hash is mixed in.
    h ^= (ctrlArgs == null) ? 0 : this.ctrlArgs.hashCode();
    return h;
  }

}
