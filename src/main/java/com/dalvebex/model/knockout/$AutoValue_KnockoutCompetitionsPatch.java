/*
 * Holds the single status value of a knockout competition patch and gives it value semantics: it
 * equals any KnockoutCompetitionsPatch with the same status, and its hash matches.
 */
package com.dalvebex.model.knockout;

abstract class $AutoValue_KnockoutCompetitionsPatch extends KnockoutCompetitionsPatch {

  private final int status;

  $AutoValue_KnockoutCompetitionsPatch(
      final int status) {
    this.status = status;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "KnockoutCompetitionsPatch{"
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KnockoutCompetitionsPatch) {
      KnockoutCompetitionsPatch that = (KnockoutCompetitionsPatch) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Status 2 gives 1000003 ^ 2 = 1000001, so equal statuses always give equal hashes.
    int h = 1000003;
    h ^= this.status;
    return h;
  }

}
