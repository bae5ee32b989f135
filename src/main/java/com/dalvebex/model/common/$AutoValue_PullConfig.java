/*
 * Immutable value of two int durations and a required parameter string, with equals, hashCode and
 * toString based on all three.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_PullConfig extends PullConfig {

  private final int maxDuration;
  private final int targetDuration;
  private final String parameter;

  $AutoValue_PullConfig(
      int maxDuration,
      int targetDuration,
      String parameter) {
    this.maxDuration = maxDuration;
    this.targetDuration = targetDuration;
    // The durations are taken as given with no range check; only parameter is rejected, and only
    // when null.
    if (parameter == null) {
      throw new NullPointerException("Null parameter");
    }
    this.parameter = parameter;
  }

  @Override
  public int maxDuration() {
    return maxDuration;
  }

  @Override
  public int targetDuration() {
    return targetDuration;
  }

  @Override
  public String parameter() {
    return parameter;
  }

  @Override
  public String toString() {
    return "PullConfig{"
        + "maxDuration=" + maxDuration + ", "
        + "targetDuration=" + targetDuration + ", "
        + "parameter=" + parameter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PullConfig) {
      PullConfig that = (PullConfig) o;
      return (this.maxDuration == that.maxDuration())
           && (this.targetDuration == that.targetDuration())
           && (this.parameter.equals(that.parameter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each int in directly as its own hash, then the parameter string's hash, each after
    // multiplying by 1000003, in the same order equals compares them.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.maxDuration;
    h$ *= 1000003;
    h$ ^= this.targetDuration;
    h$ *= 1000003;
    h$ ^= this.parameter.hashCode();
    return h$;
  }

}
