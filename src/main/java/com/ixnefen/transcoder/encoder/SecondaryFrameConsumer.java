/*
 * Abstract base for the frame consumers that VideoEncoder drives, each wrapping one concrete codec
 * path. It holds the EncoderConfig, a frame-rate limiter with an interval of 1000/fps
 * milliseconds, the output size, an optional override size, a config version and key-frame forcing
 * flags. These are volatile so a control thread can change them while an encoding thread reads
 * them. Subclasses do the real encoding, flushing, draining and Surface handling. The @CallSuper
 * setters here only record state, so an override that skips super leaves the shared fields stale.
 * EncoderConfig is an AutoValue value type built from defaults or from a VEConfig command.
 */
package com.ixnefen.transcoder.encoder;

import android.opengl.EGLContext;
import android.support.annotation.CallSuper;
import android.view.Surface;

import com.google.auto.value.AutoValue;
import com.ixnefen.third_party.VideoFrame;
import com.ixnefen.transcoder.PslStreamingCallback;
import com.ixnefen.transcoder.utils.ThrottleLogger;

public abstract class SecondaryFrameConsumer {
  public static final int STATE_RUNNING = 1;
  public static final int STATE_STOPPED = 2;
  public static final int DEFAULT_QUEUE_SIZE = 125;
  public static final int LOG_THROTTLE_INTERVAL = 25;

  /**
   * Frame listener supplied by the owner; it is stored for subclasses and is not called in this
   * class.
   */
  protected final EncoderRuntime.FrameListener listener;

  protected volatile int frameCounter;
  protected volatile int droppedFrames;
  protected volatile int pendingFrames;
  protected volatile boolean forceKeyFrame;
  protected volatile boolean forceKeyFramePending;
  protected final FrameRateLimiter frameRateLimiter;
  protected final EncoderConfig config;
  protected volatile int lastTimestamp;
  protected volatile int width;
  protected volatile int height;
  /**
   * -1 on both sides means no override size, the same marker VideoEncoder uses before forwarding
   * an override.
   */
  protected volatile int overrideWidth = -1;
  protected volatile int overrideHeight = -1;
  protected volatile int configVersion;
  protected final ThrottleLogger logThrottle = new ThrottleLogger(LOG_THROTTLE_INTERVAL);
  private volatile boolean paused;

  protected SecondaryFrameConsumer(EncoderConfig config, EncoderRuntime.FrameListener listener) {
    this.config = config;
    // The interval uses integer milliseconds, so fps 30 gives 33 ms and fps 0 throws
    // ArithmeticException; the config must carry a non-zero fps.
    frameRateLimiter = new FrameRateLimiter(1000 / config.getFps());
    // Starts from the config's version; setConfigVersion later replaces it without rebuilding the
    // config.
    configVersion = config.getConfigVersion();
    width = config.getWidth();
    height = config.getHeight();
    this.listener = listener;
  }

  public abstract void start(boolean retry);

  public abstract void stop();

  @CallSuper
  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  @CallSuper
  public void setKeyIntervalSec(float keyIntervalSec) {}

  public abstract void setBitrate(int bitrate);

  public abstract void encodeFrame(VideoFrame frame);

  public abstract void requestKeyFrame();

  @CallSuper
  public void setFps(int fps) {
    // Same integer division as the constructor: fps 25 gives 40 ms, fps above 1000 gives 0 ms, and
    // fps 0 throws.
    frameRateLimiter.setIntervalMs(1000 / fps);
  }

  public abstract void flush();

  public abstract void release(int inputOrOutput);

  public abstract void drainEncoder();

  @CallSuper
  public void setOverrideSize(int w, int h) {
    overrideWidth = w;
    overrideHeight = h;
  }

  @CallSuper
  public void setInputSize(int w, int h) {}

  @CallSuper
  public void setConfigVersion(int configVersion) {
    this.configVersion = configVersion;
  }

  @CallSuper
  public void reset() {
    // Only the limiter's timing state is cleared; sizes, flags and config stay as they are.
    frameRateLimiter.reset();
  }

  public abstract Surface getEncoderSurface();

  public int outputHeight() {
    // Starts at the config height and changes only through setOutputSize, not when the config
    // object is rebuilt.
    return height;
  }

  public int outputWidth() {
    return width;
  }

  @Override
  public String toString() {
    return "SecondaryFrameConsumer{" + "mConfig=" + config + '}';
  }

  @CallSuper
  public void setOutputSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public void start(EGLContext context) {}

  @CallSuper
  public void setForceKeyFrame(boolean v) {
    // The pending flag records that a value was set at all, so a later false can be told apart
    // from never having been set.
    forceKeyFramePending = true;
    forceKeyFrame = v;
  }

  @AutoValue
  public abstract static class EncoderConfig {
    public abstract boolean isEnabled();

    public abstract int getType();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getBitrate();

    public abstract int getBitrateMode();

    public abstract int getFps();

    public abstract float getKeyIntervalSec();

    public abstract boolean isDualEncoder();

    public abstract int getConfigVersion();

    /**
     * Width, height, bitrate, bitrate mode, fps, key interval and config version are left unset,
     * and AutoValue's build throws for any required property still missing.
     */
    public static EncoderConfig.Builder defaultConfig() {
      return new AutoValue_SecondaryFrameConsumer_EncoderConfig.Builder()
          .setType(1)
          .setEnabled(true)
          .setDualEncoder(true);
    }

    /**
     * The bitrate mode and config version are not copied here; createConsumer in VideoEncoder sets
     * both, and resets fps, before calling build.
     */
    public static EncoderConfig.Builder fromVEConfig(PslStreamingCallback.Cmd.VEConfig config, boolean isDualEncoder) {
      return new AutoValue_SecondaryFrameConsumer_EncoderConfig.Builder()
              .setType(1)
              .setEnabled(true)
              .setWidth(config.getWidth())
              .setHeight(config.getHeight())
              .setBitrate(config.getBitrate())
              .setFps(config.getFps())
              .setKeyIntervalSec(config.getKeyinterval_sec())
              .setDualEncoder(isDualEncoder);
    }

    @AutoValue.Builder
    public abstract static class Builder {
      public abstract EncoderConfig build();

      public abstract Builder setEnabled(boolean v);

      public abstract Builder setType(int v);

      public abstract Builder setWidth(int v);

      public abstract Builder setHeight(int v);

      public abstract Builder setBitrate(int v);

      public abstract Builder setFps(int v);

      public abstract Builder setBitrateMode(int bitrateMode);

      public abstract Builder setKeyIntervalSec(float v);

      public abstract Builder setDualEncoder(boolean v);

      public abstract Builder setConfigVersion(int v);
    }
  }
}
