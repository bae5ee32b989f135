/*
 * Holds playback details for an emoticon: a required url and type, a duration, an optional
 * result_url and a hasPlayed flag. Its equality, hashing and string form cover all five fields.
 */
package com.dalvebex.model.emoticon;

import android.support.annotation.Nullable;

abstract class $AutoValue_EmoticonInfo extends EmoticonInfo {

  private final String url;
  private final String type;
  private final long duration;
  private final String result_url;
  private final boolean hasPlayed;

  $AutoValue_EmoticonInfo(
      final String url,
      final String type,
      final long duration,
      @Nullable final String result_url,
      final boolean hasPlayed) {
    // Only url and type are checked here. duration and hasPlayed are primitives and cannot be
    // null, and result_url may be null.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.duration = duration;
    this.result_url = result_url;
    this.hasPlayed = hasPlayed;
  }

  @Override
  public String url() {
    return this.url;
  }

  @Override
  public String type() {
    return this.type;
  }

  @Override
  public long duration() {
    return this.duration;
  }

  @Nullable
  @Override
  public String result_url() {
    return this.result_url;
  }

  @Override
  public boolean hasPlayed() {
    return this.hasPlayed;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmoticonInfo) {
      EmoticonInfo that = (EmoticonInfo) o;
      return ((this.url.equals(that.url()))
           && (this.type.equals(that.type()))
           && (this.duration == that.duration())
           && (this.result_url == null ? that.result_url() == null : this.result_url.equals(that.result_url()))
           && (this.hasPlayed == that.hasPlayed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // The compound ^= narrows the long expression to int, keeping its low 32 bits, so the fold
    // matches a cast; for example duration 1500 stays 1500 because its high half is 0.
    h ^= (this.duration >>> 32) ^ this.duration;
    h *= 1000003;
    h ^= (this.result_url == null) ? 0 : this.result_url.hashCode();
    h *= 1000003;
    // A boolean hashes to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.hasPlayed ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "EmoticonInfo{"
        + "url=" + url + ", "
        + "type=" + type + ", "
        + "duration=" + duration + ", "
        + "result_url=" + result_url + ", "
        + "hasPlayed=" + hasPlayed
        + "}";
  }

}
