/*
 * Immutable pair of a required type string and a required RedenvelopTipInfo message, with equals,
 * hashCode and toString over both.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_TabFindingInfo extends TabFindingInfo {

  private final String type;
  private final RedenvelopTipInfo message;

  $AutoValue_TabFindingInfo(
      String type,
      RedenvelopTipInfo message) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Rejecting a null message here lets equals and hashCode call message.equals and
    // message.hashCode without a null check.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public RedenvelopTipInfo message() {
    return message;
  }

  @Override
  public String toString() {
    return "TabFindingInfo{"
        + "type=" + type + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TabFindingInfo) {
      TabFindingInfo that = (TabFindingInfo) o;
      // Equality of message defers to the message's own equals, so two values match only when type
      // and the nested info both match.
      return (this.type.equals(that.type()))
           && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.message.hashCode();
    return h$;
  }

}
