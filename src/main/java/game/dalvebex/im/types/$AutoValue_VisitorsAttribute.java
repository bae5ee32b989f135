/*
 * Value holder for a required nickname and a required description, with toString, equals and
 * hashCode based on both.
 */
package game.dalvebex.im.types;

abstract class $AutoValue_VisitorsAttribute extends VisitorsAttribute {

  private final String userNickname;
  private final String description;

  $AutoValue_VisitorsAttribute(
      String userNickname,
      String description) {
    // The nickname is checked first, so when both values are null the exception names
    // userNickname.
    if (userNickname == null) {
      throw new NullPointerException("Null userNickname");
    }
    this.userNickname = userNickname;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public String userNickname() {
    return userNickname;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "VisitorsAttribute{"
        + "userNickname=" + userNickname + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VisitorsAttribute) {
      VisitorsAttribute that = (VisitorsAttribute) o;
      // Both fields are guaranteed non-null by the constructor, so they are compared directly with
      // String.equals.
      return (this.userNickname.equals(that.userNickname()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The nickname is mixed in before the description, so swapping the two strings usually changes
    // the hash.
    h ^= this.userNickname.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    return h;
  }

}
