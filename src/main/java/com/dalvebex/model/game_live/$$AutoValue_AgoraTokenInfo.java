/*
 * Holds a single required access_token and gives the abstract AgoraTokenInfo type value equality,
 * hashing and toString based on it.
 */
package com.dalvebex.model.game_live;

abstract class $$AutoValue_AgoraTokenInfo extends AgoraTokenInfo {

  private final String access_token;

  $$AutoValue_AgoraTokenInfo(
      String access_token) {
    // Rejecting null here lets equals and hashCode dereference the field without further checks.
    if (access_token == null) {
      throw new NullPointerException("Null access_token");
    }
    this.access_token = access_token;
  }

  @Override
  public String access_token() {
    return access_token;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgoraTokenInfo) {
      AgoraTokenInfo that = (AgoraTokenInfo) o;
      return (this.access_token.equals(that.access_token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For token t the result is 1000003 ^ t.hashCode(), so equal tokens always give equal hashes.
    h *= 1000003;
    h ^= this.access_token.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AgoraTokenInfo{"
         + "access_token=" + access_token
        + "}";
  }

}
