/*
 * Wraps one required visitor attribute, and its toString, equals and hashCode follow that
 * attribute.
 */
package game.dalvebex.im.types;

abstract class $AutoValue_EMVisitors extends EMVisitors {

  private final VisitorsAttribute visitor;

  $AutoValue_EMVisitors(
      VisitorsAttribute visitor) {
    // Rejecting null here is why equals and hashCode below skip null checks.
    if (visitor == null) {
      throw new NullPointerException("Null visitor");
    }
    this.visitor = visitor;
  }

  @Override
  public VisitorsAttribute visitor() {
    return visitor;
  }

  @Override
  public String toString() {
    return "EMVisitors{"
        + "visitor=" + visitor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EMVisitors) {
      EMVisitors that = (EMVisitors) o;
      return (this.visitor.equals(that.visitor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is 1000003 XOR the attribute's hash.
    h ^= this.visitor.hashCode();
    return h;
  }

}
