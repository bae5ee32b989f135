/*
 * Immutable value of three ints, level, experience_point and level_experience_point_line, with
 * field-wise equality, hashing and text form.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_GameLevel extends GameLevel {

  private final int level;
  private final int experience_point;
  private final int level_experience_point_line;

  $AutoValue_GameLevel(
      int level,
      int experience_point,
      int level_experience_point_line) {
    this.level = level;
    this.experience_point = experience_point;
    this.level_experience_point_line = level_experience_point_line;
  }

  @Override
  public int level() {
    return level;
  }

  @Override
  public int experience_point() {
    return experience_point;
  }

  @Override
  public int level_experience_point_line() {
    return level_experience_point_line;
  }

  @Override
  public String toString() {
    return "GameLevel{"
        + "level=" + level
        + ", experience_point=" + experience_point
        + ", level_experience_point_line=" + level_experience_point_line
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameLevel) {
      GameLevel that = (GameLevel) o;
      // Accepts any GameLevel, not only this class, and compares the three ints through the other
      // object's accessors.
      return (this.level == that.level())
           && (this.experience_point == that.experience_point())
           && (this.level_experience_point_line == that.level_experience_point_line());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, so the same numbers in
    // another field order hash differently; with level 1 the first step gives 1000003 ^ 1 =
    // 1000002 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.level;
    h *= 1000003;
    h ^= this.experience_point;
    h *= 1000003;
    h ^= this.level_experience_point_line;
    return h;
  }

}
