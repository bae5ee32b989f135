/*
 * Immutable value of a required app_key and token plus an is_sampling_rate_black flag, compared,
 * hashed and printed over all three.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_TokenInfo extends TokenInfo {

  private final String app_key;
  private final String token;
  private final boolean is_sampling_rate_black;

  $AutoValue_TokenInfo(
      String app_key,
      String token,
      boolean is_sampling_rate_black) {
    // Null checks run in order, so with both strings null the exception names only app_key; empty
    // strings are accepted.
    if (app_key == null) {
      throw new NullPointerException("Null app_key");
    }
    this.app_key = app_key;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    this.is_sampling_rate_black = is_sampling_rate_black;
  }

  @Override
  public String app_key() {
    return app_key;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public boolean is_sampling_rate_black() {
    return is_sampling_rate_black;
  }

  @Override
  public String toString() {
    return "TokenInfo{"
        + "app_key=" + app_key + ", "
        + "token=" + token + ", "
        + "is_sampling_rate_black=" + is_sampling_rate_black
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenInfo) {
      TokenInfo that = (TokenInfo) o;
      // Compares the strings with equals directly because the constructor keeps both non-null, and
      // matches any TokenInfo through its accessors.
      return (this.app_key.equals(that.app_key()))
           && (this.token.equals(that.token()))
           && (this.is_sampling_rate_black == that.is_sampling_rate_black());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The flag contributes 1231 when true and 1237 when false, matching Boolean.hashCode, so two
    // values differing only in the flag hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.app_key.hashCode();
    h$ *= 1000003;
    h$ ^= this.token.hashCode();
    h$ *= 1000003;
    h$ ^= this.is_sampling_rate_black ? 1231 : 1237;
    return h$;
  }

}
