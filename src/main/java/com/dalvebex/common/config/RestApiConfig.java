/*
 * Immutable holder for the API base URL that ModelBaseModule passes to Retrofit; newBuilder
 * returns a RetrofitConfig builder.
 */
package com.dalvebex.common.config;

public abstract class RestApiConfig {
  public static RestApiConfig.Builder newBuilder() {
    return new RetrofitConfig.Builder();
  }
  public abstract String getApiBaseUrl();

  public static abstract class Builder {
    public abstract RestApiConfig.Builder setApiBaseUrl(String apiBaseUrl);

    public abstract RestApiConfig build();
  }

}
