/*
 * Video encoder that takes frames from a source as OES or 2D textures, VideoFrame objects or YUV
 * buffers. It passes them to one SecondaryFrameConsumer that does the encoding and sends each
 * encoded frame to every registered sink. createConsumer chooses a software, YUV, texture or
 * surface consumer from the codec type and the codec API level. When a config change needs a new
 * codec, applyConfig either starts the replacement at once and parks the old one in oldConsumer
 * until its onEos, or, on devices limited to one video encoder, stops the old one first and builds
 * the new one inside onEos. While oldConsumer is set, all incoming frames are dropped.
 */
package com.ixnefen.transcoder.encoder;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.ixnefen.third_party.EglBase;
import com.ixnefen.third_party.VideoFrame;
import com.ixnefen.third_party.EglBase14;
import com.ixnefen.third_party.TextureBufferImpl;
import com.ixnefen.transcoder.BuildConfig;
import com.ixnefen.transcoder.PSJNILib;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.PslStreamingCallback;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.sink.MediaSink;
import com.ixnefen.transcoder.source.MediaSource;
import com.ixnefen.transcoder.utils.CodecSupport;
import com.ixnefen.transcoder.utils.FrameTimeTracker;
import com.ixnefen.transcoder.utils.RenderContext;
import com.ixnefen.utils.DeviceUtil;

import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("Duplicates")
public class VideoEncoder extends BaseEncoder implements EncoderRuntime.FrameListener {

  private static final String TAG = "VideoEncoder";
  private final Context context;
  private final EncoderSurfaceListener listener;
  private final MediaSource source;
  private final boolean useTexture;
  private final boolean dualEncoder;
  private final boolean directRender;
  private final boolean useSecondaryCodec;
  private final EglBase.Context eglContext;
  private final RenderContext renderContext;
  private final VideoFrame reusableFrame = new VideoFrame();
  /** oes texture */
  private final TextureBufferImpl textureBuffer =
      new TextureBufferImpl(0, 0, VideoFrame.TextureBuffer.Type.OES, 0, null, null, 0, null);

  private final FrameTimeTracker frameTracker;
  private final PslStreamingCallback.Cmd.VEConfig veConfig;
  /**
   * Input frame size handed to every newly created consumer; setInputSize replaces it.
   */
  private int frameWidth = 1002;
  private int frameHeight;
  /**
   * -1 on both sides means no override; createConsumer forwards an override as soon as either side
   * differs from -1.
   */
  private volatile int overrideWidth = -1;
  private volatile int overrideHeight = -1;
  /** secondary encoder */
  private volatile SecondaryFrameConsumer currentConsumer;
  /** old hw encoder is still encoding */
  private volatile SecondaryFrameConsumer oldConsumer;
  /** new hw encoder is ready, but old hw encoder is still encoding */
  private volatile SecondaryFrameConsumer newConsumer;
  private boolean trackingStarted;
  private boolean started;
  private boolean contextReady;
  /** encoder info */
  private volatile int currentBitrate;
  private int skipFrameCount;
  /**
   * Remembers that setForceKeyFrame was called, so a consumer created later by a codec swap
   * inherits the same value.
   */
  private volatile boolean hasForceKeyFrame;
  private volatile boolean forceKeyFrame;
  private volatile boolean destroyed;
  private int configVersion;
  /** debug variable */
  private FileOutputStream dumpStream;
  private int keyFrameRequestCount;
  private volatile int videoRotation = -1;
  private volatile int videoFlip = -1;
  private volatile int scaleType;
  private volatile int cropHeightRatio;
  private volatile boolean flipVertical;

  public VideoEncoder(
          int transcoderId,
          int type,
          int sourceId,
          MediaSource source,
          EncoderSurfaceListener listener,
          Context context,
          boolean dualEncoder,
          int configVersion,
          boolean useTexture,
          boolean directRender,
          PslStreamingCallback.Cmd.VEConfig veConfig,
          EglBase.Context eglContext,
          RenderContext renderContext,
          long startTimeMs) {
    super(transcoderId, type, sourceId, veConfig.getEid());
    this.source = source;
    this.listener = listener;
    this.context = context;
    this.dualEncoder = dualEncoder;
    this.configVersion = configVersion;
    this.useTexture = useTexture;
    this.directRender = directRender;
    // Type 3 selects the secondary codec path; when it is not dual-encoding, a config version
    // change alone forces a codec swap in applyConfig.
    this.useSecondaryCodec = type == 3;
    this.veConfig = veConfig;
    this.eglContext = eglContext;
    this.renderContext = renderContext;
    this.currentBitrate = veConfig.getBitrate();
    frameTracker = new FrameTimeTracker(1, startTimeMs);
    // The first consumer is built before any setInputSize call, so it receives the initial
    // frameWidth and frameHeight.
    currentConsumer = createConsumer();
  }

  public interface EncoderSurfaceListener {
    void onSurfaceRemoved(VideoEncoder encoder, Surface surface);

    void onSurfaceCreated(VideoEncoder encoder, Surface surface);
  }

  private void trackFrame() {
    // trackingStarted is set only here, so the first-frame tracking event goes to the sinks
    // present at the first frame; sinks added later never receive it.
    boolean first = !trackingStarted;
    trackingStarted = true;
    synchronized (sinks) {
      for (MediaSink sink : sinks) {
        if (first) {
          PSJNILib.InsertEventTrackingData2(
              sink.getId(), 12, System.currentTimeMillis());
        }
        // Every frame passed to a consumer updates the frame timing for each sink.
        frameTracker.track(sink.getId());
      }
    }
  }

  /**
   * A non-hardware codec returns a SoftwareFrameConsumer at once and skips the size, override,
   * key-frame and frame-rate steps below. Otherwise API level 16 or transcoder id 7 or 10 gives
   * YUV input, level 19 gives texture input and level 21 gives surface input. Any other level, or
   * a texture-capable codec without an EglBase14 context, yields null. For example, id 7 at level
   * 21 still gets a YuvFrameConsumer because that branch is tested first.
   */
  private SecondaryFrameConsumer createConsumer() {
    SecondaryFrameConsumer.EncoderConfig config =
            SecondaryFrameConsumer.EncoderConfig.fromVEConfig(veConfig, dualEncoder).setConfigVersion(configVersion)
            .setBitrateMode(veConfig.getBitrateMode())
            .setFps(veConfig.getFps())
            .build();
    SecondaryFrameConsumer newConsumer;
    if (!CodecSupport.isHardwareCodec(transcoderId)) {
      return new SoftwareFrameConsumer(config);
    } else {
      int apiLevel = DeviceUtil.codecApiLevel(context);
      if (apiLevel == 16
              || transcoderId == 7
              || transcoderId == 10) {
        newConsumer =
                new YuvFrameConsumer(renderContext, config, veConfig.getV_enc_input_yuv_format(), veConfig.getFormat(), this);
      } else if (apiLevel == 19) {
        if (!CodecSupport.supportsTexture(transcoderId)) {
          newConsumer = new TextureFrameConsumer(renderContext, config, null, this, false, directRender, false);
        } else {
          if (eglContext instanceof EglBase14.Context) {
            newConsumer =
                new TextureFrameConsumer(
                    renderContext,
                    config,
                    (EglBase14.Context) eglContext,
                    this,
                    useTexture,
                    directRender,
                    false);
          } else {
            newConsumer = null;
          }
        }
      } else if (apiLevel == 21) {
        if (!CodecSupport.supportsTexture(transcoderId)) {
          newConsumer = new SurfaceFrameConsumer(renderContext, config, null, this, useTexture, directRender, false, veConfig.getFormat());
        } else {
          if (eglContext instanceof EglBase14.Context) {
            newConsumer =
                new SurfaceFrameConsumer(
                    renderContext,
                    config,
                    (EglBase14.Context) eglContext,
                    this,
                    useTexture,
                    directRender,
                    useSecondaryCodec, veConfig.getFormat());
          } else {
            newConsumer = null;
          }
        }
      } else {
        newConsumer = null;
      }
    }

    if (newConsumer != null) {
      // A replacement consumer must learn the current input size, override and forced key-frame
      // state here, because the setters only reached the consumer that existed when they were
      // called.
      newConsumer.setInputSize(frameWidth, frameHeight);
      if (overrideWidth != -1 || overrideHeight != -1) {
        newConsumer.setOverrideSize(overrideWidth, overrideHeight);
      }
      if (hasForceKeyFrame) {
        newConsumer.setForceKeyFrame(forceKeyFrame);
      }
    }

    // Reached only on the hardware path; it publishes the configured fps to a global on
    // Transcoder.
    Transcoder.sMeasuredFrameRate = config.getFps();
    return newConsumer;
  }

  @Override
  public void start(boolean retry) {
    // Returns without starting anything unless the codec supports texture input or the transcoder
    // id is 7 or 10.
    if (!CodecSupport.supportsTexture(transcoderId)
        && transcoderId != 7
        && transcoderId != 10) {
      return;
    }

    // The retry flag is kept so that consumers created later by applyConfig or onEos are started
    // the same way.
    started = retry;
    SecondaryFrameConsumer consumer = currentConsumer;
    if (consumer != null) {
      consumer.start(started);
    }
  }

  @Override
  public void stop() {
    SecondaryFrameConsumer consumer = currentConsumer;
    if (consumer != null) {
      // The consumer is flushed, not stopped or released, so it can still be reused or released
      // later.
      consumer.flush();
    }
  }

  @Override
  public void release() {
    // The sinks are released and cleared first, so no encoded frame reaches them during the
    // teardown below.
    super.release();
    destroyed = true;
    // destroyed is set first so a late onEos will not start a new encoder.
    if (currentConsumer != null) {
      currentConsumer.release(1);
    }
    if (dumpStream != null) {
      try {
        dumpStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    currentConsumer = null;
  }

  public void drainEncoder() {
    SecondaryFrameConsumer consumer;
    if ((consumer = currentConsumer) != null) {
      consumer.drainEncoder();
    }
  }

  public void reset() {
    SecondaryFrameConsumer consumer;
    if ((consumer = currentConsumer) != null) {
      consumer.reset();
    }
  }

  public synchronized Surface getEncoderSurface() {
    // A pending newConsumer wins over currentConsumer; with neither present the result is null.
    return newConsumer == null ? currentConsumer == null ? null : currentConsumer.getEncoderSurface() : newConsumer.getEncoderSurface();
  }

  public int getOutputHeight() {
    // The output size is read from veConfig, which applyConfig and setOutputSize keep updated, not
    // from the consumer.
    return veConfig.getHeight();
  }

  public int getOutputWidth() {
    return veConfig.getWidth();
  }

  public void requestKeyFrame() {
    SecondaryFrameConsumer consumer;
    if ((consumer = currentConsumer) == null) {
      return;
    }
    keyFrameRequestCount++;
    int responseDelay = Transcoder.getKeyFrameResponseDelay();
    // With a delay N above 1, only every Nth request reaches the codec: N = 3 forwards requests 3,
    // 6 and 9. N of 0 or 1 forwards every request.
    if (responseDelay > 1 && keyFrameRequestCount % responseDelay != 0) {
      return;
    }
    consumer.requestKeyFrame();
  }

  public int getConfigVersion() {
    return configVersion;
  }

  public MediaSource getSource() {
    return source;
  }

  @Override
  public void onFrame(VideoFrame frame) {
    if (oldConsumer != null) {
      // the old encoder is still draining while a new one is being set up
      return;
    }
    // skipFrameCount shares this lock with setSkipFrames, so a new count and a decrement cannot
    // interleave.
    synchronized (this) {
      if (skipFrameCount > 0) {
        skipFrameCount--;
        PSLog.s(TAG, "onFrame skipNextFrame");
        return;
      }
    }
    SecondaryFrameConsumer consumer = currentConsumer;
    if (consumer != null) {
      // Frames are tracked only when a consumer exists to take them; skipped and dropped frames
      // are not counted.
      trackFrame();
      consumer.encodeFrame(frame);
    }
  }

  @Override
  public void setOverrideSize(int w, int h) {
    overrideWidth = w;
    overrideHeight = h;
    if (currentConsumer != null) {
      currentConsumer.setOverrideSize(overrideWidth, overrideHeight);
    }
  }

  public void startWithContext(EGLContext sharedContext, int width, int height) {
    // Only transcoder ids 6 and 9 use a shared EGL context. Setting contextReady disables the
    // codec swap in applyConfig, so later resolution or mode changes go through the in-place
    // setters only.
    if (transcoderId == 6 || transcoderId == 9) {
      contextReady = true;
      SecondaryFrameConsumer consumer = currentConsumer;
      if (consumer != null) {
        // The shared texture buffer is sized to the incoming frames before the consumer starts
        // drawing from that context.
        textureBuffer.resize(width, height, null);
        consumer.start(sharedContext);
      }
    }
  }

  public void setForceKeyFrame(boolean v) {
    hasForceKeyFrame = true;
    forceKeyFrame = v;
    SecondaryFrameConsumer consumer = currentConsumer;
    if (consumer != null) {
      // Stored above as well, so a consumer created later gets the same forced key-frame setting.
      consumer.setForceKeyFrame(v);
    }
  }

  @Override
  public void setInputSize(int width, int height) {
    // The size is kept even when no consumer exists, because createConsumer reads these fields for
    // the next consumer.
    frameWidth = width;
    frameHeight = height;
    if (currentConsumer != null) {
      currentConsumer.setInputSize(width, height);
    }
  }

  /**
   * Each call overwrites the same textureBuffer and reusableFrame, so a frame must be fully
   * consumed before the next call. Texture formats other than OES and 2D are ignored.
   */
  public void onTextureFrame(int textureId, int format, int rotation, long presentationTimeNs) {
    switch (format) {
      case GLES11Ext.GL_TEXTURE_EXTERNAL_OES:
        textureBuffer.setTexture(textureId, VideoFrame.TextureBuffer.Type.OES);
        break;
      case GLES20.GL_TEXTURE_2D:
        textureBuffer.setTexture(textureId, VideoFrame.TextureBuffer.Type.RGB);
        break;
      default:
        return;
    }
    reusableFrame.reset(textureBuffer, rotation, 0, presentationTimeNs);
    onFrame(reusableFrame);
  }

  public void setBitrate(int bitrate) {
    // Precondition: a current consumer exists, that is, the encoder has not been released.
    currentConsumer.setBitrate(bitrate);
  }

  public void setFps(int fps) {
    currentConsumer.setFps(fps);
  }

  public synchronized void setSkipFrames(int skipFrameCount) {
    // The count replaces any remaining count instead of adding to it; onFrame drops that many of
    // the next frames.
    this.skipFrameCount = skipFrameCount;
  }

  @Override
  public void setOutputSize(int w, int h) {
    // A size equal to the one already in veConfig is ignored; otherwise veConfig, the pending
    // consumer and the current consumer all take the new size.
    if (w != veConfig.getWidth() || h != veConfig.getHeight()) {
      veConfig.setWidth(w);
      veConfig.setHeight(h);
      SecondaryFrameConsumer pendingConsumer = newConsumer;
      if (pendingConsumer != null) {
        pendingConsumer.setOutputSize(w, h);
      }
      SecondaryFrameConsumer consumer = currentConsumer;
      if (consumer != null) {
        consumer.setOutputSize(w, h);
      }
    }
  }

  @Override
  public void onEncodedFrame(
      byte[] encodedData,
      int encodedLength,
      boolean isKeyFrame,
      long presentationTime,
      long swPts,
      long swDts) {
    // Build-time switch; when it is on, every encoded frame is appended raw to a dump file opened
    // on first use.
    if (BuildConfig.TEST_DUMP_H264) {
      if (dumpStream == null) {
        try {
          dumpStream = new FileOutputStream("/sdcard/powerinfo/dump.h264");
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (dumpStream != null) {
        try {
          dumpStream.write(encodedData, 0, encodedLength);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    synchronized (sinks) {
      // Frames go to the sinks in registration order under the sinks lock, so the list cannot
      // change during delivery.
      for (int i = 0, n = sinks.size(); i < n; i++) {
        MediaSink sink = sinks.get(i);
        sink.onEncodedFrame(
            encodedData, encodedLength, isKeyFrame, presentationTime, swPts, swDts);
      }
    }
  }

  @Override
  public void onEos() {
    SecondaryFrameConsumer downgradeConsumer = oldConsumer;
    PSLog.s(
        TAG,
        "old encoder "
            + (downgradeConsumer == null ? "null" : downgradeConsumer.hashCode())
            + " onEos");
    // An EOS with no codec swap in progress is only logged.
    if (downgradeConsumer == null) {
      return;
    }
    // One-encoder devices: the old codec is released first, then the replacement is created and
    // started here, and the frame state is carried over from the old consumer.
    if (DeviceUtil.disableMultipleVencSimultaneously() || com.ixnefen.transcoder.utils.DeviceUtil.isIntelEncoder()) {
      // stop old encoder
      downgradeConsumer.release(1);
      if (destroyed) {
        PSLog.e(TAG, "onEos but VideoEncoder already destroyed");
        return;
      }
      // start new encoder
      newConsumer = createConsumer();
      try {
        newConsumer.start(started);
        listener.onSurfaceCreated(VideoEncoder.this, newConsumer.getEncoderSurface());
      } catch (Exception e) {
        // On a failed start the replacement is released and an error is reported. oldConsumer
        // stays set, so onFrame keeps dropping frames.
        newConsumer.release(1);
        Transcoder.onError(e, 1008);
        return;
      }
      if (newConsumer instanceof ReusableFrameConsumer
          && downgradeConsumer instanceof ReusableFrameConsumer) {
        ((ReusableFrameConsumer) newConsumer)
            .setFrameState(((ReusableFrameConsumer) downgradeConsumer).getFrameState());
      }
      // Clearing oldConsumer after the new consumer is installed is what lets onFrame resume
      // encoding.
      currentConsumer = newConsumer;
      newConsumer = null;
      oldConsumer = null;
    } else {
      // The replacement is already running here, so oldConsumer is cleared before the release and
      // frames flow again at once.
      oldConsumer = null;
      // now we can safely release the old encoder
      downgradeConsumer.release(1);
    }
  }

  @Override
  public void onFrame(
      byte[] data, int outSize, int width, int height, int rotation, int format, long timeUs) {
    if (oldConsumer != null) {
      // the old encoder is still draining while a new one is being set up
      return;
    }
    synchronized (this) {
      if (skipFrameCount > 0) {
        skipFrameCount--;
        PSLog.s(TAG, "onFrame skipNextFrame");
        return;
      }
    }
    SecondaryFrameConsumer consumer = currentConsumer;
    YuvFrameConsumer yuvFrameConsumer = consumer instanceof YuvFrameConsumer ? (YuvFrameConsumer) consumer : null;
    // Only a YUV consumer accepts raw buffers; with any other consumer type these frames are
    // silently dropped.
    if (yuvFrameConsumer != null) {
      trackFrame();
      yuvFrameConsumer.encodeFrame(data, width, height, rotation, format, timeUs);
    }
  }

  @Override
  public void onFloatParam(int key, float value, int msgId) {

  }

  private void setKeyIntervalSec(float keyIntervalSec) {
    currentConsumer.setKeyIntervalSec(keyIntervalSec);
  }

  public void updateConfig(PslStreamingCallback.Cmd.VEConfig config, int version) {
    // A version that differs from the stored one counts as a change, which can force a codec swap
    // on the secondary codec path.
    boolean updateConfigVersion = configVersion != version;
    configVersion = version;
    applyConfig(config, updateConfigVersion);
  }

  private void applyConfig(PslStreamingCallback.Cmd.VEConfig veConfig, boolean updateConfigVersion) {

    // The old values are saved before merging, because the in-place branch compares the request
    // against these saved values rather than the merged config.
    int currentBr = this.veConfig.getBitrate();
    int currentFps = this.veConfig.getFps();
    int currentWidth = this.veConfig.getWidth();
    int currentHeight = this.veConfig.getHeight();
    float currentKeyInterval = this.veConfig.getKeyinterval_sec();
    int currentBrMode = this.veConfig.getBitrateMode();

    // A zero field in the request means keep the current value. For example, {bitrate 800000, fps
    // 0} changes only the bitrate.
    if (veConfig.getBitrateMode() != 0) {
      this.veConfig.setBitrateMode(veConfig.getBitrateMode());
    }

    if (veConfig.getBitrate() != 0) {
      currentBitrate = veConfig.getBitrate();
      Transcoder.sExpectBr = veConfig.getBitrate();
      this.veConfig.setBitrate(veConfig.getBitrate());
    }

    if (veConfig.getFps() != 0) {
      this.veConfig.setFps(veConfig.getFps());
    }

    if (veConfig.getKeyinterval_sec() > 0.01f) {
      this.veConfig.setKeyinterval_sec(veConfig.getKeyinterval_sec());
    }

    // The width and height are applied only as a pair with non-zero area; 1280 by 0 leaves both
    // unchanged.
    if (veConfig.getWidth() * veConfig.getHeight() != 0) {
      this.veConfig.setWidth(veConfig.getWidth());
      this.veConfig.setHeight(veConfig.getHeight());
    }

    boolean brModeChanged = currentBrMode != this.veConfig.getBitrateMode();
    // It uses the same non-zero area test, so a request for 1280 by 0 never counts as a resolution
    // change.
    boolean resChanged =
        veConfig.getWidth() * veConfig.getHeight() != 0
            && (veConfig.getWidth() != currentWidth || veConfig.getHeight() != currentHeight);
    boolean swapEncoder = useSecondaryCodec && !dualEncoder && updateConfigVersion;
    // veConfig is merged even without a consumer, so the next createConsumer picks up the new
    // values.
    if (currentConsumer == null) {
      return;
    }

    // A rebuild is needed for an explicit reset request, a new resolution, a new bitrate mode or a
    // secondary-codec version change, but never once a shared EGL context is in use.
    if (!contextReady
        && (veConfig.getNeed_reset() == 1 || resChanged || brModeChanged || swapEncoder)) {

      // The surface is announced as removed before any stop, so the listener stops rendering into
      // a codec that is about to go away.
      listener.onSurfaceRemoved(VideoEncoder.this, currentConsumer.getEncoderSurface());

      // if only one venc may run at a time, only stop the old encoder here;
      // the new one is started from onEos
      if (DeviceUtil.disableMultipleVencSimultaneously() || com.ixnefen.transcoder.utils.DeviceUtil.isIntelEncoder()) {
        oldConsumer = currentConsumer;
        currentConsumer.stop();
      } else {
        newConsumer = createConsumer();
        try {
          newConsumer.start(started);
          listener.onSurfaceCreated(VideoEncoder.this, newConsumer.getEncoderSurface());
        } catch (Exception e) {
          // On failure the current consumer stays in place and keeps encoding; only the failed
          // replacement is released.
          newConsumer.release(1);
          Transcoder.onError(e, 1008);
          return;
        }
        if (newConsumer instanceof ReusableFrameConsumer
                && currentConsumer instanceof ReusableFrameConsumer) {
          ((ReusableFrameConsumer) newConsumer)
                  .setFrameState(((ReusableFrameConsumer) currentConsumer).getFrameState());
        }
        // The old codec is stopped only after the replacement is running and its surface is
        // published. It stays in oldConsumer until its onEos releases it.
        oldConsumer = currentConsumer;
        currentConsumer.stop();
        currentConsumer = newConsumer;
        newConsumer = null;
      }

    } else {

      currentConsumer.setConfigVersion(configVersion);

      // The in-place branch compares against the saved values, so unchanged settings never reach
      // the codec.
      if (veConfig.getBitrate() != 0 && veConfig.getBitrate() != currentBr) {
        setBitrate(veConfig.getBitrate());
      }

      if (veConfig.getFps() != 0 && veConfig.getFps() != currentFps) {
        setFps(veConfig.getFps());
      }

      // A 0.01 s tolerance keeps float noise from resetting the codec: moving from 2.0 to 2.005 is
      // ignored.
      if (veConfig.getKeyinterval_sec() > 0.01f && Math.abs(veConfig.getKeyinterval_sec() - currentKeyInterval) > 0.01f) {
        setKeyIntervalSec(veConfig.getKeyinterval_sec());
      }

    }
  }

  /**
   * Rotation and flip forced on the encoded video (-1: follow the source); applied where the
   * frames are drawn for the codec.
   */
  public void setVideoRotationFlip(int videoRotation, int videoFlip) {
    this.videoRotation = videoRotation;
    this.videoFlip = videoFlip;
  }

  /**
   * Scale type of the encoded picture, or a custom crop width with its height ratio.
   */
  public void setScaleType(int scaleTypeOrCropWidth, int cropHeightRatio) {
    this.scaleType = scaleTypeOrCropWidth;
    this.cropHeightRatio = cropHeightRatio;
  }

  public void setFlipVertical(boolean flipVertical) {
    this.flipVertical = flipVertical;
  }

  public void setCallbacks(TranscoderCallbacks.EncoderControl callbacks) {
    // Only software consumers take these callbacks; other consumer types ignore the call, and a
    // consumer created later by a swap does not get them.
    if (currentConsumer instanceof SoftwareFrameConsumer) {
      ((SoftwareFrameConsumer) currentConsumer).setCallbacks(callbacks);
    }
  }
}
