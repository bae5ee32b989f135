/*
 * Measures audio round-trip latency by setting up a native audio engine, optionally moving PCM
 * between Android capture or playback and native code on worker threads, and sampling the native
 * latency value on the main looper. start() picks the internal sound card or UAC from
 * LibUAC.available(), configures native code through setParam, and starts doStart on a new thread.
 * It also schedules a collector every 2200 ms and a cleaner after 39600 ms. stop() averages the
 * collected samples, posts the final level, and switches native code off and reports on a
 * background thread. Echo mode is a separate path through startEcho and stopEcho. The audio
 * parameters are static, so all instances share them.
 */
package com.ixnefen.transcoder.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.ixnefen.ps_native.PIiLiveBaseJNI;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.uac.LibUAC;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for audio latency test
 *
 * <pre>
 *     {@link #start()} will return test results to {@link LatencyTest.Callback}
 *     {@link #startEcho(boolean)} and {@link #stopEcho()} control the audio echo
 * </pre>
 */
public class LatencyTest {
  private static final String TAG = "LatencyTest";

  /**
   * The cleaner at 111 fires after 39600 ms, roughly 18 collector ticks, so a run gets about 8
   * spare ticks for non-positive readings before it ends short of MAX_LATENCY_COUNT samples.
   */
  private static final int COLLECT_INTERVAL_MS = 2200;
  private static final int MAX_TEST_DURATION_MS = 39600;
  private static final int MAX_LATENCY_COUNT = 10;

  /**
   * toLevel compares native latency() values with these bounds: 30 or less is LOW, 31 to 50 is
   * MEDIUM, and anything above 50 is HIGH.
   */
  private static final int LATENCY_LOW_THRESHOLD = 30;
  private static final int LATENCY_MEDIUM_THRESHOLD = 50;

  // possible values for android AudioSource
  public static final int RECORD_AUDIO_SOURCE = 1;

  // possible values for android AudioTrack stream type
  public static final int PLAY_STREAM_TYPE = 3;

  // audio capture mode
  public static final int CAP_AUDIO_RECORD = 1;
  public static final int CAP_OPEN_SL = 2;
  public static final int CAP_AAUDIO = 3;
  public static final int CAP_ALSA = 4;
  public static final int CAP_UAC = 5;

  // playback mode
  public static final int PLAY_AUDIO_TRACK = 1;
  public static final int PLAY_OPEN_SL = 2;
  public static final int PLAY_AAUDIO = 3;
  public static final int PLAY_ALSA = 4;
  public static final int PLAY_UAC = 5;

  // latency levels
  public static final int LATENCY_RESULT_FAIL = -1;
  public static final int LATENCY_RESULT_MEASURING = 0;
  public static final int LATENCY_RESULT_LOW = 1;
  public static final int LATENCY_RESULT_MEDIUM = 2;
  public static final int LATENCY_RESULT_HIGH = 3;

  /**
   * Written only by setParam and read by the doStart worker threads and the getters; every
   * instance shares these values.
   */
  private static int sCapMode;
  private static int sPlayMode;
  private static int sChannelNum = 2;
  private static int sSampleRate = 48000;
  private static int sSampleCount;

  /**
   * Passed unchanged to PIiLiveBaseJNI.latencyReport when a result is reported.
   */
  private final int mNdSelect;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final List<Integer> mLatencyList = new ArrayList<>();

  private final Callback mCallback;
  /**
   * Volatile because it is written by worker threads and by stop() and read by the main-thread
   * collector and the audio loops.
   */
  private volatile boolean mRunning;

  private final Runnable mTestCleaner = LatencyTest.this::stop;

  /**
   * Runs on the main looper and reschedules itself while mRunning is true. It keeps only positive
   * readings and calls stop() once ten are stored. A tick that finds mRunning false ends the
   * chain.
   */
  private final Runnable mLatencyCollector =
      new Runnable() {
        @Override
        public void run() {
          if (mRunning) {
            int latency = getLatency();
            PSLog.s(TAG, "onTestResult with latency " + latency);
            // Every tick is reported, including non-positive readings: toLevel passes 0 through as
            // MEASURING and -1 as FAIL.
            mCallback.onTestResult(toLevel(latency));
            if (latency > 0) {
              mLatencyList.add(latency);
              if (mLatencyList.size() >= MAX_LATENCY_COUNT) {
                stop();
              } else {
                mMainHandler.postDelayed(this, COLLECT_INTERVAL_MS);
              }
            } else {
              mMainHandler.postDelayed(this, COLLECT_INTERVAL_MS);
            }
          }
        }
      };

  public LatencyTest(Callback callback, int ndSelect) {
    mCallback = callback;
    mNdSelect = ndSelect;
  }

  public int getLatency() {
    return latency();
  }

  /**
   * Any value not listed, such as -2 or 7, maps to "FAIL".
   */
  public static String levelName(int level) {
    switch (level) {
      case LATENCY_RESULT_MEASURING:
        return "MEASURING";
      case LATENCY_RESULT_LOW:
        return "LOW";
      case LATENCY_RESULT_MEDIUM:
        return "MEDIUM";
      case LATENCY_RESULT_HIGH:
        return "HIGH";
      default:
        return "FAIL";
    }
  }

  /**
   * Worked examples: 30 gives LOW, 31 gives MEDIUM and 51 gives HIGH. Values of 0 or less are
   * returned unchanged, not mapped.
   */
  private int toLevel(int latency) {
    if (latency <= 0) {
      return latency;
    }
    if (latency <= LATENCY_LOW_THRESHOLD) {
      return LATENCY_RESULT_LOW;
    }
    if (latency <= LATENCY_MEDIUM_THRESHOLD) {
      return LATENCY_RESULT_MEDIUM;
    }
    return LATENCY_RESULT_HIGH;
  }

  public int getSampleCount() {
    return sSampleCount;
  }

  public int getSampleRate() {
    return sSampleRate;
  }

  public boolean running() {
    return mRunning;
  }

  /**
   * Only OpenSL or UAC is ever chosen here, so doStart's AudioTrack and AudioRecord branches run
   * only if those modes were set elsewhere. The sample count works out to 48000 × 0.005 = 240
   * frames. The native init call always gets true as its first argument.
   */
  public void setParam(boolean internalSoundCard) {
    sCapMode = internalSoundCard ? CAP_OPEN_SL : CAP_UAC;
    sPlayMode = internalSoundCard ? PLAY_OPEN_SL : PLAY_UAC;
    sChannelNum = 2;
    sSampleRate = 48000;
    // sample count = 5ms
    sSampleCount = (int) (sSampleRate * 0.005);
    PSLog.s(TAG, "setParam internalSoundCard " + internalSoundCard);
    init(true, sCapMode, sPlayMode, sChannelNum, sSampleRate, sSampleCount);
  }

  public void start() {
    PSLog.s(TAG, "start");
    // Clearing the list before scheduling keeps samples from an earlier run out of this run's
    // average.
    setParam(!LibUAC.available());
    mLatencyList.clear();
    new Thread(this::doStart).start();
    mMainHandler.postDelayed(mLatencyCollector, COLLECT_INTERVAL_MS);
    mMainHandler.postDelayed(mTestCleaner, MAX_TEST_DURATION_MS);
  }

  // pass recorded pcm data to native code and fetch pcm data for playout
  private static native int onRecorded(byte[] data, int size);

  private static native int getPlayout(byte[] data, int size);

  public static native boolean supportAAudio();

  public static native boolean supportALSA();

  public static native void testAlsaPlayback(int sampleCount, int channelCount, int sampleRate);

  public static native void testOpenSLPlayback(int sampleCount, int channelCount, int sampleRate);

  /**
   * Runs doStartEcho on its own thread, so setParam and the native echo call stay off the caller's
   * thread.
   */
  public void startEcho(boolean start) {
    new Thread(() -> doStartEcho(start)).start();
  }

  /**
   * Can be reached from the cleaner, from the collector after ten samples, or from a caller.
   * Removing both callbacks keeps the other path from firing another stop later.
   */
  public void stop() {
    PSLog.s(TAG, "stop");
    mRunning = false;
    mMainHandler.removeCallbacks(mLatencyCollector);
    mMainHandler.removeCallbacks(mTestCleaner);

    // averageLatency stays 0 when fewer than ten samples were collected, and that 0 makes the
    // background thread skip the report.
    int averageLatency = 0;
    int result = LatencyTest.LATENCY_RESULT_FAIL;
    if (mLatencyList.size() >= MAX_LATENCY_COUNT) {
      int sum = 0;
      for (int latency : mLatencyList) {
        sum += latency;
      }
      // Uses integer division, so ten samples summing to 347 give 34, which maps to MEDIUM.
      averageLatency = sum / mLatencyList.size();
      PSLog.s(TAG, "onTestFinished with averageLatency " + averageLatency);
      result = toLevel(averageLatency);
    } else {
      PSLog.s(TAG, "onTestFinished with failure, partial result " + mLatencyList);
    }

    int finalResult = result;
    // Posted even when stop() already runs on the main looper, so onTestFinished always arrives on
    // the main thread after stop() returns.
    mMainHandler.post(() -> mCallback.onTestFinished(finalResult));

    final int finalLatency = averageLatency;
    // The native toggle and the report calls run here, off the main thread.
    new Thread(
            () -> {
              toggle(false);
              if (finalLatency != 0) {
                PSLog.s(
                    TAG,
                    "report result to PIS: "
                        + com.ixnefen.utils.DeviceUtil.getDeviceId()
                        + ", "
                        + LibUAC.connectedDeviceManufacturer()
                        + ", "
                        + LibUAC.connectedDeviceProduct()
                        + ", "
                        + finalLatency);
                PIiLiveBaseJNI.latencyReport(
                    com.ixnefen.utils.DeviceUtil.getDeviceId(),
                    LibUAC.connectedDeviceManufacturer(),
                    LibUAC.connectedDeviceProduct(),
                    finalLatency,
                    mNdSelect,
                    8000);
              }
            })
        .start();
  }

  private void doStart() {
    if (sPlayMode == PLAY_AUDIO_TRACK) {
      new Thread(
              () -> {
                int channelMask =
                    sChannelNum == 1
                        ? AudioFormat.CHANNEL_IN_MONO
                        : AudioFormat.CHANNEL_OUT_STEREO;
                int aBufferSize =
                    AudioTrack.getMinBufferSize(
                        sSampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
                AudioTrack audioTrack =
                    new AudioTrack(
                        PLAY_STREAM_TYPE,
                        sSampleRate,
                        channelMask,
                        AudioFormat.ENCODING_PCM_16BIT,
                        aBufferSize,
                        AudioTrack.MODE_STREAM);
                audioTrack.play();

                // Buffer size is frames × channels × 2 bytes per 16-bit sample: 240 × 2 × 2 = 960
                // bytes.
                byte[] audioPlayBuffer = new byte[sSampleCount * sChannelNum * 2];
                while (mRunning) {
                  // A non-zero return from getPlayout ends playback and clears mRunning, which
                  // also stops the collector at its next tick.
                  if (getPlayout(audioPlayBuffer, audioPlayBuffer.length) == 0) {
                    audioTrack.write(audioPlayBuffer, 0, audioPlayBuffer.length);
                  } else {
                    break;
                  }
                }
                audioTrack.stop();
                mRunning = false;
              })
          .start();
    }

    if (sCapMode == CAP_AUDIO_RECORD) {
      new Thread(
              () -> {
                int channelMask =
                    sChannelNum == 1
                        ? AudioFormat.CHANNEL_IN_MONO
                        : AudioFormat.CHANNEL_IN_STEREO;
                int aBufferSize =
                    AudioRecord.getMinBufferSize(
                        sSampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
                AudioRecord audioRecord =
                    new AudioRecord(
                        RECORD_AUDIO_SOURCE,
                        sSampleRate,
                        channelMask,
                        AudioFormat.ENCODING_PCM_16BIT,
                        aBufferSize);
                audioRecord.startRecording();

                byte[] audioRecordBuffer = new byte[sSampleCount * sChannelNum * 2];
                while (mRunning) {
                  int readSize =
                      audioRecord.read(audioRecordBuffer, 0, audioRecordBuffer.length);
                  // A short or negative read ends capture and clears mRunning, just as a playback
                  // failure does.
                  if (readSize == audioRecordBuffer.length) {
                    onRecorded(audioRecordBuffer, audioRecordBuffer.length);
                  } else {
                    // error
                    break;
                  }
                }
                audioRecord.stop();
                mRunning = false;
              })
          .start();
    }
    mRunning = true;
    toggle(true);
  }

  /**
   * Reconfigures native audio with setParam before echo(), because echo uses the modes and sizes
   * set by init.
   */
  private void doStartEcho(boolean start) {
    setParam(!LibUAC.available());
    echo(start);
    mRunning = true;
  }

  /**
   * Clears mRunning before the native echo(false) call, which also ends any collector chain still
   * scheduled.
   */
  public void stopEcho() {
    mRunning = false;
    echo(false);
  }

  private static native int init(
      boolean btConnected,
      int captureMode,
      int playMode,
      int chanelNum,
      int sampleRate,
      int sampleCount);

  private static native int toggle(boolean start);

  private static native int echo(boolean start);

  private static native int latency();

  /**
   * Both methods are called on the main looper: onTestResult from the collector and onTestFinished
   * from the Runnable that stop() posts.
   */
  public interface Callback {
    void onTestResult(int level);

    void onTestFinished(int level);
  }
}
