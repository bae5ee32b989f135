/*
 * Value holder for a nullable title and a nullable list of robot items. toString, equals and
 * hashCode are based on those values.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_EMRobotChoice extends EMRobotChoice {

  private final String title;
  private final List<RobotItem> items;

  $AutoValue_EMRobotChoice(
      @Nullable String title,
      @Nullable List<RobotItem> items) {
    this.title = title;
    this.items = items;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public List<RobotItem> items() {
    return items;
  }

  @Override
  public String toString() {
    return "EMRobotChoice{"
        + "title=" + title + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EMRobotChoice) {
      EMRobotChoice that = (EMRobotChoice) o;
      // The list is compared with List.equals, so the same items in a different order are unequal.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null title and a null list give 1000003 * 1000003, wrapped to int, as the hash.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : this.items.hashCode();
    return h;
  }

}
