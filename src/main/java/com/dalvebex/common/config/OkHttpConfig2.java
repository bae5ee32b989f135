/*
 * The concrete OkHttpConfig, created only through its nested Builder. build rejects an unset value
 * for every property except appDeviceId. Equality, hashing and text form cover all eight
 * properties in declaration order. A maintainer who adds a property must add it to the
 * constructor, the getters, equals, hashCode, toString, both builder constructors and the null
 * checks in build.
 */
package com.dalvebex.common.config;

import android.support.annotation.Nullable;

final class OkHttpConfig2 extends OkHttpConfig {
  private final boolean showLog;
  private final String basicAuthClientId;
  private final String basicAuthClientPass;
  private final String deviceId;
  private final String userAgent;
  private final boolean pinCert;
  private final String version;
  /**
   * Only this field may be null; equals and hashCode both handle null here.
   */
  private final @Nullable String appDeviceId;

  private OkHttpConfig2(
      boolean showLog,
      String basicAuthClientId,
      String basicAuthClientPass,
      String deviceId,
      String userAgent,
      boolean pinCert,
      String version,
      @Nullable String appDeviceId) {
    this.showLog = showLog;
    this.basicAuthClientId = basicAuthClientId;
    this.basicAuthClientPass = basicAuthClientPass;
    this.deviceId = deviceId;
    this.userAgent = userAgent;
    this.pinCert = pinCert;
    this.version = version;
    this.appDeviceId = appDeviceId;
  }

  @Override
  public boolean isShowLog() {
    return showLog;
  }

  @Override
  public String getBasicAuthClientId() {
    return basicAuthClientId;
  }

  @Override
  public String getBasicAuthClientPass() {
    return basicAuthClientPass;
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public boolean isPinCert() {
    return pinCert;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Nullable
  @Override
  public String getAppDeviceId() {
    return appDeviceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OkHttpConfig) {
      OkHttpConfig that = (OkHttpConfig) o;
      // Accepts any OkHttpConfig. The comparison stops at the first mismatch, compares the
      // booleans with == and the strings with equals. For appDeviceId, a null counts as equal only
      // to another null.
      return (this.showLog == that.isShowLog())
           && (this.basicAuthClientId.equals(that.getBasicAuthClientId()))
           && (this.basicAuthClientPass.equals(that.getBasicAuthClientPass()))
           && (this.deviceId.equals(that.getDeviceId()))
           && (this.userAgent.equals(that.getUserAgent()))
           && (this.pinCert == that.isPinCert())
           && (this.version.equals(that.getVersion()))
           && (this.appDeviceId == null ? that.getAppDeviceId() == null : this.appDeviceId.equals(that.getAppDeviceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans contribute the constants 1231 for true and 1237 for false, the same values
    // Boolean.hashCode gives; showLog true yields 1000003 ^ 1231 after this step.
    h ^= this.showLog ? 1231 : 1237;
    h *= 1000003;
    h ^= this.basicAuthClientId.hashCode();
    h *= 1000003;
    h ^= this.basicAuthClientPass.hashCode();
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.pinCert ? 1231 : 1237;
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    // A null appDeviceId contributes 0, so the hash is still defined without it.
    h ^= (appDeviceId == null) ? 0 : appDeviceId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The text form includes every property, including basicAuthClientPass, and so the output of
    // toString carries the credential.
    return "OkHttpConfig{"
        + "showLog=" + showLog + ", "
        + "basicAuthClientId=" + basicAuthClientId + ", "
        + "basicAuthClientPass=" + basicAuthClientPass + ", "
        + "deviceId=" + deviceId + ", "
        + "userAgent=" + userAgent + ", "
        + "pinCert=" + pinCert + ", "
        + "version=" + version + ", "
        + "app_device_id=" + appDeviceId
        + "}";
  }

  static final class Builder extends OkHttpConfig.Builder {
    /**
     * Boxed Boolean fields let build tell an unset flag (null) from one set to false.
     */
    private Boolean showLog;
    private String basicAuthClientId;
    private String basicAuthClientPass;
    private String deviceId;
    private String userAgent;
    private Boolean pinCert;
    private String version;
    private String appDeviceId;
    Builder() {
    }
    /**
     * Copies all eight values from an existing config; a null appDeviceId in the source stays
     * null.
     */
    Builder(OkHttpConfig source) {
      this.showLog = source.isShowLog();
      this.basicAuthClientId = source.getBasicAuthClientId();
      this.basicAuthClientPass = source.getBasicAuthClientPass();
      this.deviceId = source.getDeviceId();
      this.userAgent = source.getUserAgent();
      this.pinCert = source.isPinCert();
      this.version = source.getVersion();
      this.appDeviceId = source.getAppDeviceId();
    }
    @Override
    public OkHttpConfig.Builder setShowLog(boolean showLog) {
      this.showLog = showLog;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setBasicAuthClientId(String basicAuthClientId) {
      this.basicAuthClientId = basicAuthClientId;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setBasicAuthClientPass(String basicAuthClientPass) {
      this.basicAuthClientPass = basicAuthClientPass;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setUserAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setPinCert(boolean pinCert) {
      this.pinCert = pinCert;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setVersion(String version) {
      this.version = version;
      return this;
    }
    @Override
    public OkHttpConfig.Builder setAppDeviceId(@Nullable String appDeviceId) {
      this.appDeviceId = appDeviceId;
      return this;
    }
    @Override
    public OkHttpConfig build() {
      // Only the seven required properties are checked; with only userAgent and version unset, the
      // message is "Missing required properties: userAgent version".
      String missing = "";
      if (this.showLog == null) {
        missing += " showLog";
      }
      if (this.basicAuthClientId == null) {
        missing += " basicAuthClientId";
      }
      if (this.basicAuthClientPass == null) {
        missing += " basicAuthClientPass";
      }
      if (this.deviceId == null) {
        missing += " deviceId";
      }
      if (this.userAgent == null) {
        missing += " userAgent";
      }
      if (this.pinCert == null) {
        missing += " pinCert";
      }
      if (this.version == null) {
        missing += " version";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing showLog and pinCert is safe at this point because the checks above threw if
      // either was null.
      return new OkHttpConfig2(
          this.showLog,
          this.basicAuthClientId,
          this.basicAuthClientPass,
          this.deviceId,
          this.userAgent,
          this.pinCert,
          this.version,
          this.appDeviceId);
    }
  }

}
