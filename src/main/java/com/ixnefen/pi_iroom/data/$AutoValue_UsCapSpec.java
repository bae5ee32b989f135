package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_UsCapSpec extends UsCapSpec {

  private final String key;
  private final String cap;
  private final String cinfo;

  $AutoValue_UsCapSpec(
      String key,
      String cap,
      @Nullable String cinfo) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (cap == null) {
      throw new NullPointerException("Null cap");
    }
    this.cap = cap;
    this.cinfo = cinfo;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String cap() {
    return cap;
  }

  @Nullable
  @Override
  public String cinfo() {
    return cinfo;
  }

  @Override
  public String toString() {
    return "UsCapSpec{"
        + "key=" + key + ", "
        + "cap=" + cap + ", "
        + "cinfo=" + cinfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsCapSpec) {
      UsCapSpec that = (UsCapSpec) o;
      return this.key.equals(that.key())
          && this.cap.equals(that.cap())
          && (this.cinfo == null ? that.cinfo() == null : this.cinfo.equals(that.cinfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= cap.hashCode();
    h$ *= 1000003;
    h$ ^= (cinfo == null) ? 0 : cinfo.hashCode();
    return h$;
  }
}
