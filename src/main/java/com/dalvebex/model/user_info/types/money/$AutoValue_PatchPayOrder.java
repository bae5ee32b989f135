/*
 * Immutable holder of a single int status, whose equality, hash and text form depend on that value
 * alone; the concrete subclass adds JSON reading and writing.
 */
package com.dalvebex.model.user_info.types.money;

abstract class $AutoValue_PatchPayOrder extends PatchPayOrder {

  private final int status;

  $AutoValue_PatchPayOrder(
      final int status) {
    this.status = status;
  }

  @Override
  int status() {
    return status;
  }

  @Override
  public String toString() {
    return "PatchPayOrder{"
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PatchPayOrder) {
      PatchPayOrder that = (PatchPayOrder) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies, then XORs in the status, so status 2 gives 1000003 ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    return h;
  }

}
