/*
 * The concrete RestApiConfig, created only through its nested Builder. build fails if the base URL
 * is unset, and equality and hashing depend on that single string.
 */
package com.dalvebex.common.config;

final class RetrofitConfig extends RestApiConfig {
  private final String apiBaseUrl;

  private RetrofitConfig(String apiBaseUrl) {
    this.apiBaseUrl = apiBaseUrl;
  }

  @Override
  public String getApiBaseUrl() {
    return apiBaseUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RestApiConfig and compares the URL strings exactly, so a URL with a trailing
    // slash differs from one without.
    if (o instanceof RestApiConfig) {
      RestApiConfig that = (RestApiConfig) o;
      return (this.apiBaseUrl.equals(that.getApiBaseUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ apiBaseUrl.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.apiBaseUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RetrofitConfig{"
        + "apiBaseUrl=" + apiBaseUrl
        + "}";
  }

  static final class Builder extends RestApiConfig.Builder {
    private String apiBaseUrl;
    Builder() {
    }
    /**
     * Seeds a builder from an existing config so that the URL can be replaced.
     */
    Builder(RestApiConfig source) {
      this.apiBaseUrl = source.getApiBaseUrl();
    }
    @Override
    public RestApiConfig.Builder setApiBaseUrl(String apiBaseUrl) {
      this.apiBaseUrl = apiBaseUrl;
      return this;
    }
    @Override
    public RestApiConfig build() {
      String missing = "";
      // An empty string passes this check; only null counts as missing.
      if (this.apiBaseUrl == null) {
        missing += " apiBaseUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new RetrofitConfig(
          this.apiBaseUrl);
    }
  }

}
