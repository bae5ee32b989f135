/*
 * Bundles a force_update flag, a nullable latest string and a required VersionData into an
 * immutable value. Its equals and hashCode reach into the nested VersionData, so two VersionInfo
 * objects are equal only when their info fields are equal too.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_VersionInfo extends VersionInfo {

  private final boolean force_update;

  private final String latest;

  private final VersionData info;

  $$AutoValue_VersionInfo(
      boolean force_update,
      @Nullable String latest,
      VersionData info) {
    this.force_update = force_update;
    this.latest = latest;
    // Only info is checked; force_update and latest are stored as given, and latest may stay null.
    if (info == null) {
      throw new NullPointerException("Null info");
    }
    this.info = info;
  }

  @Override
  public boolean force_update() {
    return force_update;
  }

  @Nullable
  @Override
  public String latest() {
    return latest;
  }

  @Override
  public VersionData info() {
    return info;
  }

  @Override
  public String toString() {
    return "VersionInfo{"
        + "force_update=" + force_update + ", "
        + "latest=" + latest + ", "
        + "info=" + info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VersionInfo) {
      VersionInfo that = (VersionInfo) o;
      return (this.force_update == that.force_update())
          && ((this.latest == null) ? (that.latest() == null) : this.latest.equals(that.latest()))
          && (this.info.equals(that.info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h ^= this.force_update ? 1231 : 1237;
    h *= 1000003;
    h ^= (latest == null) ? 0 : this.latest.hashCode();
    h *= 1000003;
    h ^= this.info.hashCode();
    return h;
  }

}
