/*
 * Holds an immutable description of an app version: title, integer version code, content text,
 * version name and download URL. The constructor rejects null for every string, so equals,
 * hashCode and toString use the strings directly with no null branches. Two VersionData objects
 * with the same five values are equal.
 */
package com.dalvebex.model.common;

abstract class $$AutoValue_VersionData extends VersionData {

  private final String title;

  private final int version_code;

  private final String content;

  private final String version_name;

  private final String download_url;

  $$AutoValue_VersionData(
      String title,
      int version_code,
      String content,
      String version_name,
      String download_url) {
    // The checks run in parameter order, so when several strings are null the NullPointerException
    // names the first one. For example, "Null title" is thrown before content is looked at.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.version_code = version_code;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    if (version_name == null) {
      throw new NullPointerException("Null version_name");
    }
    this.version_name = version_name;
    if (download_url == null) {
      throw new NullPointerException("Null download_url");
    }
    this.download_url = download_url;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public int version_code() {
    return version_code;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String version_name() {
    return version_name;
  }

  @Override
  public String download_url() {
    return download_url;
  }

  @Override
  public String toString() {
    return "VersionData{"
        + "title=" + title + ", "
        + "version_code=" + version_code + ", "
        + "content=" + content + ", "
        + "version_name=" + version_name + ", "
        + "download_url=" + download_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VersionData) {
      VersionData that = (VersionData) o;
      // Compares through the other object's accessors, so any VersionData implementation with the
      // same values matches; version_code is compared numerically and the strings by content.
      return (this.title.equals(that.title()))
          && (this.version_code == that.version_code())
          && (this.content.equals(that.content()))
          && (this.version_name.equals(that.version_name()))
          && (this.download_url.equals(that.download_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as the other value types. version_code is
    // XOR-ed in raw, so a code of 0 leaves h unchanged at that step.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.version_code;
    h *= 1000003;
    h ^= this.content.hashCode();
    h *= 1000003;
    h ^= this.version_name.hashCode();
    h *= 1000003;
    h ^= this.download_url.hashCode();
    return h;
  }

}
