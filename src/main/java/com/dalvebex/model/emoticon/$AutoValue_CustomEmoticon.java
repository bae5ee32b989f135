/*
 * Holds an emoticon's url and file_path as two required, final strings. It rejects null for either
 * at construction, and its equality, hashing and string form all use both fields.
 */
package com.dalvebex.model.emoticon;

abstract class $AutoValue_CustomEmoticon extends CustomEmoticon {

  private final String url;
  private final String file_path;

  $AutoValue_CustomEmoticon(
      final String url,
      final String file_path) {
    // A null for either argument throws NullPointerException, so the accessors, equals and
    // hashCode can use the fields without null checks.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (file_path == null) {
      throw new NullPointerException("Null file_path");
    }
    this.file_path = file_path;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any CustomEmoticon and reads the other side through its accessors, so it
    // matches on field values, not on the concrete class.
    if (o instanceof CustomEmoticon) {
      CustomEmoticon that = (CustomEmoticon) o;
      return ((this.url.equals(that.url())) && (this.file_path.equals(that.file_path())));
    }
    return false;
  }

  @Override
  public String url() {
    return this.url;
  }

  @Override
  public String file_path() {
    return this.file_path;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.file_path.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CustomEmoticon{"
        + "url=" + url + ", "
        + "file_path=" + file_path
        + "}";
  }

}
