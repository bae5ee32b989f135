/*
 * Stores the four match settings as immutable ints and gives MatchInfo value semantics, with
 * equals, hashCode and toString built from those fields.
 */
package com.dalvebex.model.match;

abstract class $AutoValue_MatchInfo extends MatchInfo {

  private final int voice_chat;
  private final int target_gender;
  private final int target_age_min;
  private final int target_age_max;

  $AutoValue_MatchInfo(
      int voice_chat,
      int target_gender,
      int target_age_min,
      int target_age_max) {
    this.voice_chat = voice_chat;
    this.target_gender = target_gender;
    this.target_age_min = target_age_min;
    this.target_age_max = target_age_max;
  }

  @Override
  public int voice_chat() {
    return voice_chat;
  }

  @Override
  public int target_gender() {
    return target_gender;
  }

  @Override
  public int target_age_min() {
    return target_age_min;
  }

  @Override
  public int target_age_max() {
    return target_age_max;
  }

  @Override
  public String toString() {
    return "MatchInfo{"
        + "voice_chat=" + voice_chat + ", "
        + "target_gender=" + target_gender + ", "
        + "target_age_min=" + target_age_min + ", "
        + "target_age_max=" + target_age_max
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MatchInfo, not just this class, compares equal when all four accessors match, so
    // equality holds across subclasses.
    if (o instanceof MatchInfo) {
      MatchInfo that = (MatchInfo) o;
      return (this.voice_chat == that.voice_chat())
           && (this.target_gender == that.target_gender())
           && (this.target_age_min == that.target_age_min())
           && (this.target_age_max == that.target_age_max());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field, so field order matters; with
    // voice_chat 1 the running value goes 1, 1000003, 1000002 before target_gender is mixed in,
    // and overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= voice_chat;
    h *= 1000003;
    h ^= target_gender;
    h *= 1000003;
    h ^= target_age_min;
    h *= 1000003;
    h ^= target_age_max;
    return h;
  }

}
