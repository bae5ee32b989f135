/*
 * Holds the single ae_url value of WeiboUrlShortenResult and rejects null in the constructor with
 * a NullPointerException. Equality, hashing and the text form all depend on that string alone.
 */
package com.dalvebex.model.url;

abstract class $AutoValue_WeiboUrlShortenResult extends WeiboUrlShortenResult {

  private final String ae_url;

  $AutoValue_WeiboUrlShortenResult(
      String ae_url) {
    if (ae_url == null) {
      throw new NullPointerException("Null ae_url");
    }
    this.ae_url = ae_url;
  }

  @Override
  public String ae_url() {
    return ae_url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WeiboUrlShortenResult, not only this class, and compares through its ae_url
    // accessor.
    if (o instanceof WeiboUrlShortenResult) {
      WeiboUrlShortenResult that = (WeiboUrlShortenResult) o;
      return (this.ae_url.equals(that.ae_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.ae_url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "WeiboUrlShortenResult{"
        + "ae_url=" + ae_url
        + "}";
  }
}
