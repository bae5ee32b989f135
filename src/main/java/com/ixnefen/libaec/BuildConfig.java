package com.ixnefen.libaec;

/**
 * Build switches of the echo canceller; the test switches are off in a release build.
 */
public final class BuildConfig {
  public static final boolean TEST_DUMP_PCM = false;
  public static final boolean TEST_FORCE_V16 = false;
  public static final boolean TEST_FORCE_NGL = false;
  public static final boolean TEST_FORCE_VBR = false;
  public static final boolean TEST_AEC_NO_AC_RESTART = false;
  public static final boolean TEST_FORCE_IPV6 = false;
  public static final boolean TEST_FORCE_SUPPORT_UAC_A50 = false;
  public static final boolean TEST_FORCE_SUPPORT_UAC_A40 = false;
  public static final boolean TEST_FORCE_SUPPORT_BUILT_IN_A50 = false;
  public static final boolean TEST_FORCE_HP = false;

  private BuildConfig() {}
}
