/*
 * An immutable pair of booleans, exist and pwd_exist, compared, hashed and printed by value.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_UserExistenceResult extends UserExistenceResult {

  private final boolean exist;
  private final boolean pwd_exist;

  $AutoValue_UserExistenceResult(
      boolean exist,
      boolean pwd_exist) {
    this.exist = exist;
    this.pwd_exist = pwd_exist;
  }

  @Override
  public boolean exist() {
    return exist;
  }

  @Override
  public boolean pwd_exist() {
    return pwd_exist;
  }

  @Override
  public String toString() {
    return "UserExistenceResult{"
        + "exist=" + exist + ", "
        + "pwd_exist=" + pwd_exist
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserExistenceResult) {
      UserExistenceResult that = (UserExistenceResult) o;
      return (this.exist == that.exist())
           && (this.pwd_exist == that.pwd_exist());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each boolean mixes in 1231 for true or 1237 for false after the multiply by 1000003. The two
    // flags are hashed in a fixed order, so true/false and false/true give different hashes.
    h ^= this.exist ? 1231 : 1237;
    h *= 1000003;
    h ^= this.pwd_exist ? 1231 : 1237;
    return h;
  }

}
