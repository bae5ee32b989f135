/*
 * Holds an emoticon record of nine values, of which only type and url are required and the rest
 * may be null. The constructor checks the two required fields and stores all values as given.
 * equals, hashCode and toString each cover every field, so two records with the same values behave
 * as one in sets and as map keys.
 */
package com.dalvebex.model.emoticon;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_Emoticon extends Emoticon {

  private final long _id;
  private final Long uid;
  private final String package_name;
  private final String type;
  private final String url;
  private final String gif_url;
  private final Long gif_duration;
  private final List<String> result_urls;
  private final String file_path;

  $AutoValue_Emoticon(
      final long _id,
      @Nullable final Long uid,
      @Nullable final String package_name,
      final String type,
      final String url,
      @Nullable final String gif_url,
      @Nullable final Long gif_duration,
      @Nullable final List<String> result_urls,
      @Nullable final String file_path) {
    this._id = _id;
    this.uid = uid;
    this.package_name = package_name;
    // type and url are the only arguments checked for null, and a null one throws
    // NullPointerException; this is why their accessors carry @NonNull while the others carry
    // @Nullable.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.gif_url = gif_url;
    this.gif_duration = gif_duration;
    // The list reference is kept as passed, so if that list is changed elsewhere the change shows
    // in this record's accessor, equals and hashCode.
    this.result_urls = result_urls;
    this.file_path = file_path;
  }

  @Override
  public long _id() {
    return this._id;
  }

  @Nullable
  @Override
  public Long uid() {
    return this.uid;
  }

  @Nullable
  @Override
  public String package_name() {
    return this.package_name;
  }

  @NonNull
  @Override
  public String type() {
    return this.type;
  }

  @NonNull
  @Override
  public String url() {
    return this.url;
  }

  @Nullable
  @Override
  public String gif_url() {
    return this.gif_url;
  }

  @Nullable
  @Override
  public Long gif_duration() {
    return this.gif_duration;
  }

  @Nullable
  @Override
  public List<String> result_urls() {
    return this.result_urls;
  }

  @Nullable
  @Override
  public String file_path() {
    return this.file_path;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Emoticon) {
      Emoticon that = (Emoticon) o;
      // Each nullable field counts as equal when both sides are null and otherwise delegates to
      // equals. result_urls uses List equality, so the same strings in a different order make the
      // records unequal.
      return ((this._id == that._id())
           && (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()))
           && (this.package_name == null ? that.package_name() == null : this.package_name.equals(that.package_name()))
           && (this.type.equals(that.type()))
           && (this.url.equals(that.url()))
           && (this.gif_url == null ? that.gif_url() == null : this.gif_url.equals(that.gif_url()))
           && (this.gif_duration == null ? that.gif_duration() == null : this.gif_duration.equals(that.gif_duration()))
           && (this.result_urls == null ? that.result_urls() == null : this.result_urls.equals(that.result_urls()))
           && (this.file_path == null ? that.file_path() == null : this.file_path.equals(that.file_path())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded into an int by XORing its high and low halves; for example _id =
    // 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 2^32, whose low 32 bits are 0.
    h ^= (int) ((this._id >>> 32) ^ this._id);
    h *= 1000003;
    // Null fields contribute 0, which matches equals treating two nulls as equal. Multiplying by
    // 1000003 before each XOR makes the result depend on field order.
    h ^= (this.uid == null) ? 0 : this.uid.hashCode();
    h *= 1000003;
    h ^= (this.package_name == null) ? 0 : this.package_name.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= (this.gif_url == null) ? 0 : this.gif_url.hashCode();
    h *= 1000003;
    h ^= (this.gif_duration == null) ? 0 : this.gif_duration.hashCode();
    h *= 1000003;
    h ^= (this.result_urls == null) ? 0 : this.result_urls.hashCode();
    h *= 1000003;
    h ^= (this.file_path == null) ? 0 : this.file_path.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Emoticon{"
        + "_id=" + _id + ", "
        + "uid=" + uid + ", "
        + "package_name=" + package_name + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "gif_url=" + gif_url + ", "
        + "gif_duration=" + gif_duration + ", "
        + "result_urls=" + result_urls + ", "
        + "file_path=" + file_path
        + "}";
  }

}
