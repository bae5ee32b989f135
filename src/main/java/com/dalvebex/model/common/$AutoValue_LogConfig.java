/*
 * Holds one boolean upload flag as a value type, with equality, hashing and a text form built from
 * that flag.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_LogConfig extends LogConfig {

  private final boolean upload;

  $AutoValue_LogConfig(
      boolean upload) {
    this.upload = upload;
  }

  @Override
  public boolean upload() {
    return upload;
  }

  @Override
  public String toString() {
    return "LogConfig{"
        + "upload=" + upload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogConfig) {
      LogConfig that = (LogConfig) o;
      return (this.upload == that.upload());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false. With h at 1000003,
    // the result is 1001100 for true and 1001110 for false.
    h ^= upload ? 1231 : 1237;
    return h;
  }

}
