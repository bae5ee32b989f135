/*
 * Holds a required zip_url and an optional audio_url as an immutable value. The constructor checks
 * only zip_url, throwing NullPointerException for null; audio_url may be null, so equals treats
 * two nulls as equal and hashCode counts a null audio_url as 0.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

 abstract class $AutoValue_FestivalData extends FestivalData {

  private final String zip_url;

  private final @Nullable String audio_url;

  $AutoValue_FestivalData(
      String zip_url,
      @Nullable String audio_url) {
    if (zip_url == null) {
      throw new NullPointerException("Null zip_url");
    }
    this.zip_url = zip_url;
    this.audio_url = audio_url;
  }

  @Override
  public String zip_url() {
    return zip_url;
  }

  @Nullable
  @Override
  public String audio_url() {
    return audio_url;
  }

  @Override
  public String toString() {
    return "FestivalData{"
        + "zip_url=" + zip_url + ", "
        + "audio_url=" + audio_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FestivalData) {
      FestivalData that = (FestivalData) o;
      // zip_url is compared without a null check because the constructor guarantees it, while
      // audio_url needs the null-aware test.
      return (this.zip_url.equals(that.zip_url()))
           && ((this.audio_url == null) ? (that.audio_url() == null) : this.audio_url.equals(that.audio_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= zip_url.hashCode();
    h *= 1000003;
    h ^= (audio_url == null) ? 0 : audio_url.hashCode();
    return h;
  }

}
