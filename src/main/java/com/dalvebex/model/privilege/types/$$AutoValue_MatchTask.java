/*
 * Holds two immutable booleans, voice_feed and personal_info, and gives MatchTask value semantics.
 * equals compares both flags against any MatchTask through its accessors, hashCode mixes them, and
 * toString prints them. Subclasses pass both flags up through the package-private constructor.
 */
package com.dalvebex.model.privilege.types;

abstract class $$AutoValue_MatchTask extends MatchTask {

  private final boolean voice_feed;

  private final boolean personal_info;

  $$AutoValue_MatchTask(
      boolean voice_feed,
      boolean personal_info) {
    this.voice_feed = voice_feed;
    this.personal_info = personal_info;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchTask) {
      MatchTask that = (MatchTask) o;
      return (this.voice_feed == that.voice_feed())
           && (this.personal_info == that.personal_info());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each flag contributes 1231 for true or 1237 for false, the same constants Boolean.hashCode
    // uses, so equal tasks hash alike.
    h ^= voice_feed ? 1231 : 1237;
    h *= 1000003;
    h ^= personal_info ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean personal_info() {
    return personal_info;
  }

  @Override
  public String toString() {
    return "MatchTask{"
         + "voice_feed=" + voice_feed + ", "
         + "personal_info=" + personal_info
        + "}";
  }

  @Override
  public boolean voice_feed() {
    return voice_feed;
  }

}
