package com.ixnefen.transcoder.encoder;

import javax.annotation.Nullable;

final class AutoValue_SecondaryFrameConsumer_EncoderConfig extends SecondaryFrameConsumer.EncoderConfig {

  private final boolean enabled;
  private final int type;
  private final int width;
  private final int height;
  private final int bitrate;
  private final int bitrateMode;
  private final int fps;
  private final float keyIntervalSec;
  private final boolean dualEncoder;
  private final int configVersion;

  AutoValue_SecondaryFrameConsumer_EncoderConfig(
      boolean enabled,
      int type,
      int width,
      int height,
      int bitrate,
      int bitrateMode,
      int fps,
      float keyIntervalSec,
      boolean dualEncoder,
      int configVersion) {
    this.enabled = enabled;
    this.type = type;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
    this.bitrateMode = bitrateMode;
    this.fps = fps;
    this.keyIntervalSec = keyIntervalSec;
    this.dualEncoder = dualEncoder;
    this.configVersion = configVersion;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public int getBitrateMode() {
    return bitrateMode;
  }

  @Override
  public int getFps() {
    return fps;
  }

  @Override
  public float getKeyIntervalSec() {
    return keyIntervalSec;
  }

  @Override
  public boolean isDualEncoder() {
    return dualEncoder;
  }

  @Override
  public int getConfigVersion() {
    return configVersion;
  }

  @Override
  public String toString() {
    return "EncoderConfig{"
        + "enabled=" + enabled + ", "
        + "type=" + type + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "bitrate=" + bitrate + ", "
        + "bitrateMode=" + bitrateMode + ", "
        + "fps=" + fps + ", "
        + "keyIntervalSec=" + keyIntervalSec + ", "
        + "dualEncoder=" + dualEncoder + ", "
        + "configVersion=" + configVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SecondaryFrameConsumer.EncoderConfig) {
      SecondaryFrameConsumer.EncoderConfig that = (SecondaryFrameConsumer.EncoderConfig) o;
      return this.enabled == that.isEnabled()
          && this.type == that.getType()
          && this.width == that.getWidth()
          && this.height == that.getHeight()
          && this.bitrate == that.getBitrate()
          && this.bitrateMode == that.getBitrateMode()
          && this.fps == that.getFps()
          && Float.floatToIntBits(this.keyIntervalSec) == Float.floatToIntBits(that.getKeyIntervalSec())
          && this.dualEncoder == that.isDualEncoder()
          && this.configVersion == that.getConfigVersion();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= bitrateMode;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(keyIntervalSec);
    h$ *= 1000003;
    h$ ^= dualEncoder ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= configVersion;
    return h$;
  }

  static final class Builder extends SecondaryFrameConsumer.EncoderConfig.Builder {
    private Boolean enabled;
    private Integer type;
    private Integer width;
    private Integer height;
    private Integer bitrate;
    private Integer bitrateMode;
    private Integer fps;
    private Float keyIntervalSec;
    private Boolean dualEncoder;
    private Integer configVersion;
    Builder() {
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setType(int type) {
      this.type = type;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setWidth(int width) {
      this.width = width;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setHeight(int height) {
      this.height = height;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setBitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setFps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setBitrateMode(int bitrateMode) {
      this.bitrateMode = bitrateMode;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setKeyIntervalSec(float keyIntervalSec) {
      this.keyIntervalSec = keyIntervalSec;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setDualEncoder(boolean dualEncoder) {
      this.dualEncoder = dualEncoder;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig.Builder setConfigVersion(int configVersion) {
      this.configVersion = configVersion;
      return this;
    }
    @Override
    public SecondaryFrameConsumer.EncoderConfig build() {
      String missing = "";
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (this.bitrate == null) {
        missing += " bitrate";
      }
      if (this.bitrateMode == null) {
        missing += " bitrateMode";
      }
      if (this.fps == null) {
        missing += " fps";
      }
      if (this.keyIntervalSec == null) {
        missing += " keyIntervalSec";
      }
      if (this.dualEncoder == null) {
        missing += " dualEncoder";
      }
      if (this.configVersion == null) {
        missing += " configVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SecondaryFrameConsumer_EncoderConfig(
          this.enabled,
          this.type,
          this.width,
          this.height,
          this.bitrate,
          this.bitrateMode,
          this.fps,
          this.keyIntervalSec,
          this.dualEncoder,
          this.configVersion);
    }
  }
}
