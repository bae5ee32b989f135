/*
 * Wraps a single int, danmu_response_left_count, as an immutable DanmuResponseLeftCount value;
 * equality, hashing and text form are all based on that one int.
 */
package com.dalvebex.model.privilege.types;

abstract class $AutoValue_DanmuResponseLeftCount extends DanmuResponseLeftCount {

  private final int danmu_response_left_count;

  $AutoValue_DanmuResponseLeftCount(
      int danmu_response_left_count) {
    this.danmu_response_left_count = danmu_response_left_count;
  }

  @Override
  public int danmu_response_left_count() {
    return danmu_response_left_count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DanmuResponseLeftCount) {
      DanmuResponseLeftCount that = (DanmuResponseLeftCount) o;
      return (this.danmu_response_left_count == that.danmu_response_left_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field, the hash is 1000003 XOR the count; for a count of 5 that gives 1000003 ^ 5 =
    // 1000006.
    h ^= danmu_response_left_count;
    return h;
  }

  @Override
  public String toString() {
    return "DanmuResponseLeftCount{"
         + "danmu_response_left_count=" + danmu_response_left_count
        + "}";
  }

}
