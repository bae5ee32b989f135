/*
 * Immutable HTTP settings read by ModelBaseModule and the TZAuthInterceptor: the logging and
 * pinning flags, the basic-auth pair, the device and app-device ids, the user agent and the
 * version. Of these, only appDeviceId is allowed to be null. newBuilder returns an OkHttpConfig2
 * builder.
 */
package com.dalvebex.common.config;

import android.support.annotation.Nullable;

public abstract class OkHttpConfig {
  public static OkHttpConfig.Builder newBuilder() {
    return new OkHttpConfig2.Builder();
  }

  /**
   * When true, provideRetrofit adds body logging, curl logging and Stetho.
   */
  public abstract boolean isShowLog();

  public abstract String getBasicAuthClientId();

  public abstract String getBasicAuthClientPass();

  public abstract String getDeviceId();

  public abstract String getUserAgent();

  /**
   * When true, provideRetrofit installs the certificate pinner.
   */
  public abstract boolean isPinCert();

  public abstract String getVersion();

  @Nullable
  public abstract String getAppDeviceId();

  public static abstract class Builder {
    public abstract OkHttpConfig.Builder setShowLog(boolean show);

    public abstract OkHttpConfig.Builder setBasicAuthClientId(String clientId);

    public abstract OkHttpConfig.Builder setBasicAuthClientPass(String clientPass);

    public abstract OkHttpConfig.Builder setDeviceId(String deviceId);

    public abstract OkHttpConfig.Builder setUserAgent(String userAgent);

    public abstract OkHttpConfig.Builder setPinCert(boolean pinCert);

    public abstract OkHttpConfig.Builder setVersion(String version);

    public abstract OkHttpConfig.Builder setAppDeviceId(String deviceId);

    public abstract OkHttpConfig build();
  }

}
