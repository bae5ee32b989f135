/*
 * Holds a fixed set of transcoder settings, covering video sizes, bit-rate and frame-rate limits,
 * audio encoding values and a local recording path, together with the Builder that assembles it.
 * Callers fill the Builder through chained setters. autoBuild then checks that every property is
 * set and passes them all to the private constructor. Equality, hashing and the string form all
 * cover the same twenty-one properties, so configs built from equal values are interchangeable as
 * map keys.
 */
package com.ixnefen.transcoder;

final class AutoValue_TranscoderConfig extends TranscoderConfig {

  /**
   * Every field is final and set once by the constructor. No units or ranges are checked anywhere
   * in this class, so any int given to the Builder is stored exactly as given.
   */
  private final int mode;
  private final int orientation;
  private final int defaultCamera;
  private final int previewWidth;
  private final int previewHeight;
  private final int outputWidth;
  private final int outputHeight;
  private final int bitRate;
  private final int bitRateMaxPercent;
  private final int bitRateMinPercent;
  private final int fps;
  private final int fpsMinPercent;
  private final int iFrameInterval;
  private final int maxDelayThreshold;
  private final int audioSampleRate;
  private final int audioChannelNum;
  private final int audioElementSize;
  private final int audioEncodeBitrate;
  private final int audioEncoderType;
  /**
   * Never null, because both the Builder setter and autoBuild reject null before the constructor
   * is reached.
   */
  private final String localRecordPath;
  private final int localRecordResetSize;

  /**
   * Private, so instances come only from Builder.autoBuild. The parameter order must match the
   * order autoBuild passes its values in; all but one parameter are ints, so swapping two of them
   * would still compile.
   */
  private AutoValue_TranscoderConfig(
      int mode,
      int orientation,
      int defaultCamera,
      int previewWidth,
      int previewHeight,
      int outputWidth,
      int outputHeight,
      int bitRate,
      int bitRateMaxPercent,
      int bitRateMinPercent,
      int fps,
      int fpsMinPercent,
      int iFrameInterval,
      int maxDelayThreshold,
      int audioSampleRate,
      int audioChannelNum,
      int audioElementSize,
      int audioEncodeBitrate,
      int audioEncoderType,
      String localRecordPath,
      int localRecordResetSize) {
    this.mode = mode;
    this.orientation = orientation;
    this.defaultCamera = defaultCamera;
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
    this.outputWidth = outputWidth;
    this.outputHeight = outputHeight;
    this.bitRate = bitRate;
    this.bitRateMaxPercent = bitRateMaxPercent;
    this.bitRateMinPercent = bitRateMinPercent;
    this.fps = fps;
    this.fpsMinPercent = fpsMinPercent;
    this.iFrameInterval = iFrameInterval;
    this.maxDelayThreshold = maxDelayThreshold;
    this.audioSampleRate = audioSampleRate;
    this.audioChannelNum = audioChannelNum;
    this.audioElementSize = audioElementSize;
    this.audioEncodeBitrate = audioEncodeBitrate;
    this.audioEncoderType = audioEncoderType;
    this.localRecordPath = localRecordPath;
    this.localRecordResetSize = localRecordResetSize;
  }

  /**
   * The accessors return the stored values unchanged and neither recompute nor validate them.
   */
  @Override
  public int mode() {
    return mode;
  }

  @Override
  public int orientation() {
    return orientation;
  }

  @Override
  public int defaultCamera() {
    return defaultCamera;
  }

  @Override
  public int previewWidth() {
    return previewWidth;
  }

  @Override
  public int previewHeight() {
    return previewHeight;
  }

  @Override
  public int outputWidth() {
    return outputWidth;
  }

  @Override
  public int outputHeight() {
    return outputHeight;
  }

  @Override
  public int bitRate() {
    return bitRate;
  }

  @Override
  public int bitRateMaxPercent() {
    return bitRateMaxPercent;
  }

  @Override
  public int bitRateMinPercent() {
    return bitRateMinPercent;
  }

  @Override
  public int fps() {
    return fps;
  }

  @Override
  public int fpsMinPercent() {
    return fpsMinPercent;
  }

  @Override
  public int iFrameInterval() {
    return iFrameInterval;
  }

  @Override
  public int maxDelayThreshold() {
    return maxDelayThreshold;
  }

  @Override
  public int audioSampleRate() {
    return audioSampleRate;
  }

  @Override
  public int audioChannelNum() {
    return audioChannelNum;
  }

  @Override
  public int audioElementSize() {
    return audioElementSize;
  }

  @Override
  public int audioEncodeBitrate() {
    return audioEncodeBitrate;
  }

  @Override
  public int audioEncoderType() {
    return audioEncoderType;
  }

  @Override
  public String localRecordPath() {
    return localRecordPath;
  }

  @Override
  public int localRecordResetSize() {
    return localRecordResetSize;
  }

  /**
   * Prints every property in declaration order inside TranscoderConfig{...}, with the path printed
   * without quotes.
   */
  @Override
  public String toString() {
    return "TranscoderConfig{"
        + "mode=" + mode + ", "
        + "orientation=" + orientation + ", "
        + "defaultCamera=" + defaultCamera + ", "
        + "previewWidth=" + previewWidth + ", "
        + "previewHeight=" + previewHeight + ", "
        + "outputWidth=" + outputWidth + ", "
        + "outputHeight=" + outputHeight + ", "
        + "bitRate=" + bitRate + ", "
        + "bitRateMaxPercent=" + bitRateMaxPercent + ", "
        + "bitRateMinPercent=" + bitRateMinPercent + ", "
        + "fps=" + fps + ", "
        + "fpsMinPercent=" + fpsMinPercent + ", "
        + "iFrameInterval=" + iFrameInterval + ", "
        + "maxDelayThreshold=" + maxDelayThreshold + ", "
        + "audioSampleRate=" + audioSampleRate + ", "
        + "audioChannelNum=" + audioChannelNum + ", "
        + "audioElementSize=" + audioElementSize + ", "
        + "audioEncodeBitrate=" + audioEncodeBitrate + ", "
        + "audioEncoderType=" + audioEncoderType + ", "
        + "localRecordPath=" + localRecordPath + ", "
        + "localRecordResetSize=" + localRecordResetSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips comparing all twenty-one properties.
    if (o == this) {
      return true;
    }
    // Accepts any TranscoderConfig, not only this class, and reads the other object through its
    // accessors, so equality is by value across implementations.
    if (o instanceof TranscoderConfig) {
      TranscoderConfig that = (TranscoderConfig) o;
      // Ints compare with ==. The path uses String.equals, which cannot throw here because
      // this.localRecordPath is never null.
      return (this.mode == that.mode())
          && (this.orientation == that.orientation())
          && (this.defaultCamera == that.defaultCamera())
          && (this.previewWidth == that.previewWidth())
          && (this.previewHeight == that.previewHeight())
          && (this.outputWidth == that.outputWidth())
          && (this.outputHeight == that.outputHeight())
          && (this.bitRate == that.bitRate())
          && (this.bitRateMaxPercent == that.bitRateMaxPercent())
          && (this.bitRateMinPercent == that.bitRateMinPercent())
          && (this.fps == that.fps())
          && (this.fpsMinPercent == that.fpsMinPercent())
          && (this.iFrameInterval == that.iFrameInterval())
          && (this.maxDelayThreshold == that.maxDelayThreshold())
          && (this.audioSampleRate == that.audioSampleRate())
          && (this.audioChannelNum == that.audioChannelNum())
          && (this.audioElementSize == that.audioElementSize())
          && (this.audioEncodeBitrate == that.audioEncodeBitrate())
          && (this.audioEncoderType == that.audioEncoderType())
          && (this.localRecordPath.equals(that.localRecordPath()))
          && (this.localRecordResetSize == that.localRecordResetSize());
    }
    // Anything that is not a TranscoderConfig, including null, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR mix over every property in the same order as equals, so equal configs give
    // equal hashes. Overflow wraps silently: with mode 0, h1 is 1000003 after the first XOR, and
    // the next multiply already wraps it to -721379959.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= mode;
    h1 *= 1000003;
    h1 ^= orientation;
    h1 *= 1000003;
    h1 ^= defaultCamera;
    h1 *= 1000003;
    h1 ^= previewWidth;
    h1 *= 1000003;
    h1 ^= previewHeight;
    h1 *= 1000003;
    h1 ^= outputWidth;
    h1 *= 1000003;
    h1 ^= outputHeight;
    h1 *= 1000003;
    h1 ^= bitRate;
    h1 *= 1000003;
    h1 ^= bitRateMaxPercent;
    h1 *= 1000003;
    h1 ^= bitRateMinPercent;
    h1 *= 1000003;
    h1 ^= fps;
    h1 *= 1000003;
    h1 ^= fpsMinPercent;
    h1 *= 1000003;
    h1 ^= iFrameInterval;
    h1 *= 1000003;
    h1 ^= maxDelayThreshold;
    h1 *= 1000003;
    h1 ^= audioSampleRate;
    h1 *= 1000003;
    h1 ^= audioChannelNum;
    h1 *= 1000003;
    h1 ^= audioElementSize;
    h1 *= 1000003;
    h1 ^= audioEncodeBitrate;
    h1 *= 1000003;
    h1 ^= audioEncoderType;
    h1 *= 1000003;
    // Uses the String hash of the path, which cannot throw NullPointerException for the same
    // reason as in equals.
    h1 ^= localRecordPath.hashCode();
    h1 *= 1000003;
    h1 ^= localRecordResetSize;
    return h1;
  }

  /**
   * Keeps properties in boxed fields where null means not yet set. Each setter returns this for
   * chaining, and calling the same setter again overwrites the earlier value.
   */
  static final class Builder extends TranscoderConfig.Builder {
    private Integer mode;
    private Integer orientation;
    private Integer defaultCamera;
    private Integer previewWidth;
    private Integer previewHeight;
    private Integer outputWidth;
    private Integer outputHeight;
    private Integer bitRate;
    private Integer bitRateMaxPercent;
    private Integer bitRateMinPercent;
    private Integer fps;
    private Integer fpsMinPercent;
    private Integer iFrameInterval;
    private Integer maxDelayThreshold;
    private Integer audioSampleRate;
    private Integer audioChannelNum;
    private Integer audioElementSize;
    private Integer audioEncodeBitrate;
    private Integer audioEncoderType;
    private String localRecordPath;
    private Integer localRecordResetSize;
    /**
     * Package-private, and it starts with every property unset.
     */
    Builder() {
    }
    @Override
    public TranscoderConfig.Builder mode(int mode) {
      // Autoboxes the int, so from here on mode counts as set for autoBuild.
      this.mode = mode;
      return this;
    }
    @Override
    public TranscoderConfig.Builder orientation(int orientation) {
      this.orientation = orientation;
      return this;
    }
    @Override
    int orientation() {
      if (orientation == null) {
        throw new IllegalStateException("Property \"orientation\" has not been set");
      }
      return orientation;
    }
    @Override
    public TranscoderConfig.Builder defaultCamera(int defaultCamera) {
      this.defaultCamera = defaultCamera;
      return this;
    }
    @Override
    public TranscoderConfig.Builder previewWidth(int previewWidth) {
      this.previewWidth = previewWidth;
      return this;
    }
    @Override
    public TranscoderConfig.Builder previewHeight(int previewHeight) {
      this.previewHeight = previewHeight;
      return this;
    }
    @Override
    public TranscoderConfig.Builder outputWidth(int outputWidth) {
      this.outputWidth = outputWidth;
      return this;
    }
    @Override
    int outputWidth() {
      if (outputWidth == null) {
        throw new IllegalStateException("Property \"outputWidth\" has not been set");
      }
      return outputWidth;
    }
    @Override
    public TranscoderConfig.Builder outputHeight(int outputHeight) {
      this.outputHeight = outputHeight;
      return this;
    }
    @Override
    int outputHeight() {
      if (outputHeight == null) {
        throw new IllegalStateException("Property \"outputHeight\" has not been set");
      }
      return outputHeight;
    }
    @Override
    public TranscoderConfig.Builder bitRate(int bitRate) {
      this.bitRate = bitRate;
      return this;
    }
    @Override
    public TranscoderConfig.Builder bitRateMaxPercent(int bitRateMaxPercent) {
      this.bitRateMaxPercent = bitRateMaxPercent;
      return this;
    }
    @Override
    public TranscoderConfig.Builder bitRateMinPercent(int bitRateMinPercent) {
      this.bitRateMinPercent = bitRateMinPercent;
      return this;
    }
    @Override
    public TranscoderConfig.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public TranscoderConfig.Builder fpsMinPercent(int fpsMinPercent) {
      this.fpsMinPercent = fpsMinPercent;
      return this;
    }
    @Override
    public TranscoderConfig.Builder iFrameInterval(int iFrameInterval) {
      this.iFrameInterval = iFrameInterval;
      return this;
    }
    @Override
    public TranscoderConfig.Builder maxDelayThreshold(int maxDelayThreshold) {
      this.maxDelayThreshold = maxDelayThreshold;
      return this;
    }
    @Override
    public TranscoderConfig.Builder audioSampleRate(int audioSampleRate) {
      this.audioSampleRate = audioSampleRate;
      return this;
    }
    @Override
    public TranscoderConfig.Builder audioChannelNum(int audioChannelNum) {
      this.audioChannelNum = audioChannelNum;
      return this;
    }
    @Override
    public TranscoderConfig.Builder audioElementSize(int audioElementSize) {
      this.audioElementSize = audioElementSize;
      return this;
    }
    @Override
    public TranscoderConfig.Builder audioEncodeBitrate(int audioEncodeBitrate) {
      this.audioEncodeBitrate = audioEncodeBitrate;
      return this;
    }
    @Override
    public TranscoderConfig.Builder audioEncoderType(int audioEncoderType) {
      this.audioEncoderType = audioEncoderType;
      return this;
    }
    @Override
    public TranscoderConfig.Builder localRecordPath(String localRecordPath) {
      // Rejects null at once with NullPointerException rather than at autoBuild, so a null path
      // never enters the builder.
      if (localRecordPath == null) {
        throw new NullPointerException("Null localRecordPath");
      }
      this.localRecordPath = localRecordPath;
      return this;
    }
    @Override
    public TranscoderConfig.Builder localRecordResetSize(int localRecordResetSize) {
      this.localRecordResetSize = localRecordResetSize;
      return this;
    }
    @Override
    TranscoderConfig autoBuild() {
      // Collects the name of each unset property, each with a leading space, so every gap is
      // reported at once. For example, with only mode and fps unset the message is "Missing
      // required properties: mode fps".
      String missing = "";
      if (mode == null) {
        missing += " mode";
      }
      if (orientation == null) {
        missing += " orientation";
      }
      if (defaultCamera == null) {
        missing += " defaultCamera";
      }
      if (previewWidth == null) {
        missing += " previewWidth";
      }
      if (previewHeight == null) {
        missing += " previewHeight";
      }
      if (outputWidth == null) {
        missing += " outputWidth";
      }
      if (outputHeight == null) {
        missing += " outputHeight";
      }
      if (bitRate == null) {
        missing += " bitRate";
      }
      if (bitRateMaxPercent == null) {
        missing += " bitRateMaxPercent";
      }
      if (bitRateMinPercent == null) {
        missing += " bitRateMinPercent";
      }
      if (fps == null) {
        missing += " fps";
      }
      if (fpsMinPercent == null) {
        missing += " fpsMinPercent";
      }
      if (iFrameInterval == null) {
        missing += " iFrameInterval";
      }
      if (maxDelayThreshold == null) {
        missing += " maxDelayThreshold";
      }
      if (audioSampleRate == null) {
        missing += " audioSampleRate";
      }
      if (audioChannelNum == null) {
        missing += " audioChannelNum";
      }
      if (audioElementSize == null) {
        missing += " audioElementSize";
      }
      if (audioEncodeBitrate == null) {
        missing += " audioEncodeBitrate";
      }
      if (audioEncoderType == null) {
        missing += " audioEncoderType";
      }
      if (localRecordPath == null) {
        missing += " localRecordPath";
      }
      if (localRecordResetSize == null) {
        missing += " localRecordResetSize";
      }
      // Any unset property stops the build, and no default values are filled in.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes each Integer, which cannot throw because the checks above rule out null. The
      // builder keeps its values afterwards, so building again gives a separate but equal config.
      return new AutoValue_TranscoderConfig(
          this.mode,
          this.orientation,
          this.defaultCamera,
          this.previewWidth,
          this.previewHeight,
          this.outputWidth,
          this.outputHeight,
          this.bitRate,
          this.bitRateMaxPercent,
          this.bitRateMinPercent,
          this.fps,
          this.fpsMinPercent,
          this.iFrameInterval,
          this.maxDelayThreshold,
          this.audioSampleRate,
          this.audioChannelNum,
          this.audioElementSize,
          this.audioEncodeBitrate,
          this.audioEncoderType,
          this.localRecordPath,
          this.localRecordResetSize);
    }
  }

}
