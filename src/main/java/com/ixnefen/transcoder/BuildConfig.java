package com.ixnefen.transcoder;

/**
 * Build switches of the transcoder; the test switches are off in a release build.
 */
public final class BuildConfig {
  public static final boolean TEST_AUDIO_CAP_STUCK = false;
  public static final boolean TEST_DUMP_YUV = false;
  public static final boolean TEST_DUMP_H264 = false;
  public static final boolean TEST_ANALYSE_DELAY = false;
  public static final boolean TEST_DUMP_PCM = false;

  private BuildConfig() {}
}
