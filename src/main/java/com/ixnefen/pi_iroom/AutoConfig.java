package com.ixnefen.pi_iroom;

final class AutoConfig extends PSiRoom.Config {

  private final boolean pushVideo;
  private final String pushBaseUrl;
  private final String linkBaseUrl;
  private final String encBaseUrl;
  private final String pushMainUrlParam;
  private final String pushSubUrlParam;
  private final String linkMainUrlParam;
  private final String linkSubUrlParam;
  private final String encMainUrlParam;
  private final String encSubUrlParam;
  private final int singlePushDelay;
  private final int multiPushDelay;
  private final int joinResponseTimeout;
  private final int joinConfirmTimeout;
  private final int pushDelayThreshold;
  private final int pushWarningTimeout;
  private final int pushFailTimeout;
  private final int receiveFailTimeout;
  private final boolean stopPlayOnPause;
  private final boolean disableAudioManager;

  private AutoConfig(
      boolean pushVideo,
      String pushBaseUrl,
      String linkBaseUrl,
      String encBaseUrl,
      String pushMainUrlParam,
      String pushSubUrlParam,
      String linkMainUrlParam,
      String linkSubUrlParam,
      String encMainUrlParam,
      String encSubUrlParam,
      int singlePushDelay,
      int multiPushDelay,
      int joinResponseTimeout,
      int joinConfirmTimeout,
      int pushDelayThreshold,
      int pushWarningTimeout,
      int pushFailTimeout,
      int receiveFailTimeout,
      boolean stopPlayOnPause,
      boolean disableAudioManager) {
    this.pushVideo = pushVideo;
    this.pushBaseUrl = pushBaseUrl;
    this.linkBaseUrl = linkBaseUrl;
    this.encBaseUrl = encBaseUrl;
    this.pushMainUrlParam = pushMainUrlParam;
    this.pushSubUrlParam = pushSubUrlParam;
    this.linkMainUrlParam = linkMainUrlParam;
    this.linkSubUrlParam = linkSubUrlParam;
    this.encMainUrlParam = encMainUrlParam;
    this.encSubUrlParam = encSubUrlParam;
    this.singlePushDelay = singlePushDelay;
    this.multiPushDelay = multiPushDelay;
    this.joinResponseTimeout = joinResponseTimeout;
    this.joinConfirmTimeout = joinConfirmTimeout;
    this.pushDelayThreshold = pushDelayThreshold;
    this.pushWarningTimeout = pushWarningTimeout;
    this.pushFailTimeout = pushFailTimeout;
    this.receiveFailTimeout = receiveFailTimeout;
    this.stopPlayOnPause = stopPlayOnPause;
    this.disableAudioManager = disableAudioManager;
  }

  @Override
  public boolean pushVideo() {
    return pushVideo;
  }

  @Override
  public String pushBaseUrl() {
    return pushBaseUrl;
  }

  @Override
  public String linkBaseUrl() {
    return linkBaseUrl;
  }

  @Override
  public String encBaseUrl() {
    return encBaseUrl;
  }

  @Override
  public String pushMainUrlParam() {
    return pushMainUrlParam;
  }

  @Override
  public String pushSubUrlParam() {
    return pushSubUrlParam;
  }

  @Override
  public String linkMainUrlParam() {
    return linkMainUrlParam;
  }

  @Override
  public String linkSubUrlParam() {
    return linkSubUrlParam;
  }

  @Override
  public String encMainUrlParam() {
    return encMainUrlParam;
  }

  @Override
  public String encSubUrlParam() {
    return encSubUrlParam;
  }

  @Override
  public int singlePushDelay() {
    return singlePushDelay;
  }

  @Override
  public int multiPushDelay() {
    return multiPushDelay;
  }

  @Override
  public int joinResponseTimeout() {
    return joinResponseTimeout;
  }

  @Override
  public int joinConfirmTimeout() {
    return joinConfirmTimeout;
  }

  @Override
  public int pushDelayThreshold() {
    return pushDelayThreshold;
  }

  @Override
  public int pushWarningTimeout() {
    return pushWarningTimeout;
  }

  @Override
  public int pushFailTimeout() {
    return pushFailTimeout;
  }

  @Override
  public int receiveFailTimeout() {
    return receiveFailTimeout;
  }

  @Override
  public boolean stopPlayOnPause() {
    return stopPlayOnPause;
  }

  @Override
  public boolean disableAudioManager() {
    return disableAudioManager;
  }

  @Override
  public String toString() {
    return "Config{"
        + "pushVideo=" + pushVideo + ", "
        + "pushBaseUrl=" + pushBaseUrl + ", "
        + "linkBaseUrl=" + linkBaseUrl + ", "
        + "encBaseUrl=" + encBaseUrl + ", "
        + "pushMainUrlParam=" + pushMainUrlParam + ", "
        + "pushSubUrlParam=" + pushSubUrlParam + ", "
        + "linkMainUrlParam=" + linkMainUrlParam + ", "
        + "linkSubUrlParam=" + linkSubUrlParam + ", "
        + "encMainUrlParam=" + encMainUrlParam + ", "
        + "encSubUrlParam=" + encSubUrlParam + ", "
        + "singlePushDelay=" + singlePushDelay + ", "
        + "multiPushDelay=" + multiPushDelay + ", "
        + "joinResponseTimeout=" + joinResponseTimeout + ", "
        + "joinConfirmTimeout=" + joinConfirmTimeout + ", "
        + "pushDelayThreshold=" + pushDelayThreshold + ", "
        + "pushWarningTimeout=" + pushWarningTimeout + ", "
        + "pushFailTimeout=" + pushFailTimeout + ", "
        + "receiveFailTimeout=" + receiveFailTimeout + ", "
        + "stopPlayOnPause=" + stopPlayOnPause + ", "
        + "disableAudioManager=" + disableAudioManager
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PSiRoom.Config) {
      PSiRoom.Config that = (PSiRoom.Config) o;
      return (this.pushVideo == that.pushVideo())
           && (this.pushBaseUrl.equals(that.pushBaseUrl()))
           && (this.linkBaseUrl.equals(that.linkBaseUrl()))
           && (this.encBaseUrl.equals(that.encBaseUrl()))
           && (this.pushMainUrlParam.equals(that.pushMainUrlParam()))
           && (this.pushSubUrlParam.equals(that.pushSubUrlParam()))
           && (this.linkMainUrlParam.equals(that.linkMainUrlParam()))
           && (this.linkSubUrlParam.equals(that.linkSubUrlParam()))
           && (this.encMainUrlParam.equals(that.encMainUrlParam()))
           && (this.encSubUrlParam.equals(that.encSubUrlParam()))
           && (this.singlePushDelay == that.singlePushDelay())
           && (this.multiPushDelay == that.multiPushDelay())
           && (this.joinResponseTimeout == that.joinResponseTimeout())
           && (this.joinConfirmTimeout == that.joinConfirmTimeout())
           && (this.pushDelayThreshold == that.pushDelayThreshold())
           && (this.pushWarningTimeout == that.pushWarningTimeout())
           && (this.pushFailTimeout == that.pushFailTimeout())
           && (this.receiveFailTimeout == that.receiveFailTimeout())
           && (this.stopPlayOnPause == that.stopPlayOnPause())
           && (this.disableAudioManager == that.disableAudioManager());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= pushVideo ? 1231 : 1237;
    h *= 1000003;
    h ^= pushBaseUrl.hashCode();
    h *= 1000003;
    h ^= linkBaseUrl.hashCode();
    h *= 1000003;
    h ^= encBaseUrl.hashCode();
    h *= 1000003;
    h ^= pushMainUrlParam.hashCode();
    h *= 1000003;
    h ^= pushSubUrlParam.hashCode();
    h *= 1000003;
    h ^= linkMainUrlParam.hashCode();
    h *= 1000003;
    h ^= linkSubUrlParam.hashCode();
    h *= 1000003;
    h ^= encMainUrlParam.hashCode();
    h *= 1000003;
    h ^= encSubUrlParam.hashCode();
    h *= 1000003;
    h ^= singlePushDelay;
    h *= 1000003;
    h ^= multiPushDelay;
    h *= 1000003;
    h ^= joinResponseTimeout;
    h *= 1000003;
    h ^= joinConfirmTimeout;
    h *= 1000003;
    h ^= pushDelayThreshold;
    h *= 1000003;
    h ^= pushWarningTimeout;
    h *= 1000003;
    h ^= pushFailTimeout;
    h *= 1000003;
    h ^= receiveFailTimeout;
    h *= 1000003;
    h ^= stopPlayOnPause ? 1231 : 1237;
    h *= 1000003;
    h ^= disableAudioManager ? 1231 : 1237;
    return h;
  }

  static final class AutoConfigBuilder extends PSiRoom.Config.Builder {
    private Boolean pushVideo;
    private String pushBaseUrl;
    private String linkBaseUrl;
    private String encBaseUrl;
    private String pushMainUrlParam;
    private String pushSubUrlParam;
    private String linkMainUrlParam;
    private String linkSubUrlParam;
    private String encMainUrlParam;
    private String encSubUrlParam;
    private Integer singlePushDelay;
    private Integer multiPushDelay;
    private Integer joinResponseTimeout;
    private Integer joinConfirmTimeout;
    private Integer pushDelayThreshold;
    private Integer pushWarningTimeout;
    private Integer pushFailTimeout;
    private Integer receiveFailTimeout;
    private Boolean stopPlayOnPause;
    private Boolean disableAudioManager;

    AutoConfigBuilder() {
    }

    @Override
    public PSiRoom.Config.Builder pushVideo(boolean isPushVideo) {
      this.pushVideo = isPushVideo;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushBaseUrl(String baseUrl) {
      this.pushBaseUrl = baseUrl;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder linkBaseUrl(String baseUrl) {
      this.linkBaseUrl = baseUrl;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder encBaseUrl(String baseUrl) {
      this.encBaseUrl = baseUrl;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushMainUrlParam(String base64JsonStrParam) {
      this.pushMainUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushSubUrlParam(String base64JsonStrParam) {
      this.pushSubUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder linkMainUrlParam(String base64JsonStrParam) {
      this.linkMainUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder linkSubUrlParam(String base64JsonStrParam) {
      this.linkSubUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder encMainUrlParam(String base64JsonStrParam) {
      this.encMainUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder encSubUrlParam(String base64JsonStrParam) {
      this.encSubUrlParam = base64JsonStrParam;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder singlePushDelay(int ms) {
      this.singlePushDelay = ms;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder multiPushDelay(int ms) {
      this.multiPushDelay = ms;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder joinResponseTimeout(int timeout) {
      this.joinResponseTimeout = timeout;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder joinConfirmTimeout(int timeout) {
      this.joinConfirmTimeout = timeout;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushDelayThreshold(int threshold) {
      this.pushDelayThreshold = threshold;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushWarningTimeout(int timeout) {
      this.pushWarningTimeout = timeout;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder pushFailTimeout(int timeout) {
      this.pushFailTimeout = timeout;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder receiveFailTimeout(int timeout) {
      this.receiveFailTimeout = timeout;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder stopPlayOnPause(boolean enable) {
      this.stopPlayOnPause = enable;
      return this;
    }

    @Override
    public PSiRoom.Config.Builder disableAudioManager(boolean isDisable) {
      this.disableAudioManager = isDisable;
      return this;
    }

    @Override
    public PSiRoom.Config build() {
      String missing = "";
      if (this.pushVideo == null) {
        missing += " pushVideo";
      }
      if (this.pushBaseUrl == null) {
        missing += " pushBaseUrl";
      }
      if (this.linkBaseUrl == null) {
        missing += " linkBaseUrl";
      }
      if (this.encBaseUrl == null) {
        missing += " encBaseUrl";
      }
      if (this.pushMainUrlParam == null) {
        missing += " pushMainUrlParam";
      }
      if (this.pushSubUrlParam == null) {
        missing += " pushSubUrlParam";
      }
      if (this.linkMainUrlParam == null) {
        missing += " linkMainUrlParam";
      }
      if (this.linkSubUrlParam == null) {
        missing += " linkSubUrlParam";
      }
      if (this.encMainUrlParam == null) {
        missing += " encMainUrlParam";
      }
      if (this.encSubUrlParam == null) {
        missing += " encSubUrlParam";
      }
      if (this.singlePushDelay == null) {
        missing += " singlePushDelay";
      }
      if (this.multiPushDelay == null) {
        missing += " multiPushDelay";
      }
      if (this.joinResponseTimeout == null) {
        missing += " joinResponseTimeout";
      }
      if (this.joinConfirmTimeout == null) {
        missing += " joinConfirmTimeout";
      }
      if (this.pushDelayThreshold == null) {
        missing += " pushDelayThreshold";
      }
      if (this.pushWarningTimeout == null) {
        missing += " pushWarningTimeout";
      }
      if (this.pushFailTimeout == null) {
        missing += " pushFailTimeout";
      }
      if (this.receiveFailTimeout == null) {
        missing += " receiveFailTimeout";
      }
      if (this.stopPlayOnPause == null) {
        missing += " stopPlayOnPause";
      }
      if (this.disableAudioManager == null) {
        missing += " disableAudioManager";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoConfig(
          this.pushVideo,
          this.pushBaseUrl,
          this.linkBaseUrl,
          this.encBaseUrl,
          this.pushMainUrlParam,
          this.pushSubUrlParam,
          this.linkMainUrlParam,
          this.linkSubUrlParam,
          this.encMainUrlParam,
          this.encSubUrlParam,
          this.singlePushDelay,
          this.multiPushDelay,
          this.joinResponseTimeout,
          this.joinConfirmTimeout,
          this.pushDelayThreshold,
          this.pushWarningTimeout,
          this.pushFailTimeout,
          this.receiveFailTimeout,
          this.stopPlayOnPause,
          this.disableAudioManager);
    }
  }
}
