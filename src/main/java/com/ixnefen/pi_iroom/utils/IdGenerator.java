package com.ixnefen.pi_iroom.utils;

/**
 * The platform the SDK runs on, set once at start, and the os code the room server gets for it.
 */
public final class IdGenerator {

  public static final int OS_UNKNOWN = 0;
  public static final int OS_ANDROID = 1;
  public static final int OS_IOS = 2;

  private static volatile String sPlatform;

  private IdGenerator() {}

  public static void setPlatform(String platform) {
    sPlatform = platform;
  }

  public static int generate() {
    if ("Android".equalsIgnoreCase(sPlatform)) {
      return OS_ANDROID;
    }
    if ("iOS".equalsIgnoreCase(sPlatform)) {
      return OS_IOS;
    }
    return OS_UNKNOWN;
  }

  public static int osType() {
    return generate();
  }
}
