package com.ixnefen.transcoder.utils;

import java.util.Locale;

/**
 * Converts integer codes to string names
 */
public final class LogUtil {

  private LogUtil() {}

  public static String string(float value, int decimalPlaces) {
    // Locale.ENGLISH keeps '.' as the decimal separator on every device; for example, string(1.5f,
    // 2) gives "1.50".
    return String.format(Locale.ENGLISH, "%." + decimalPlaces + "f", value);
  }

  public static String audioSource(int audioSourceId) {
    switch (audioSourceId) {
      case 1:
        return "MIC";
      case 7:
        return "VOICE_COMMUNICATION";
      default:
        return "UNKNOWN";
    }
  }

  public static String bitrateMode(int bitrateModeValue) {
    switch (bitrateModeValue) {
      case 1:
        return "VBR";
      case 2:
        return "CBR";
      default:
        return "UNKNOWN";
    }
  }

  public static String cameraFace(int faceId) {
    switch (faceId) {
      case 0:
        return "BACK";
      case 1:
        return "FRONT";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Code 2001 and any unlisted code both map to NONE.
   */
  public static String flip(int flipTypeId) {
    switch (flipTypeId) {
      case 2002:
        return "HORIZONTAL";
      case 2003:
        return "VERTICAL";
      case 2004:
        return "HORIZONTAL_VERTICAL";
      case 2001:
      default:
        return "NONE";
    }
  }

  public static String mediaType(int mediaTypeId) {
    switch (mediaTypeId) {
      case 1:
        return "VIDEO_CAMERA";
      case 3:
        return "VIDEO_SCREEN";
      case 2:
        return "AUDIO";
      default:
        return "UNKNOWN";
    }
  }

  public static String tcsMode(int modeId) {
    switch (modeId) {
      case 1:
        return "NORMAL";
      case 7:
        return "AV_ENCODE_ONLY_YUV";
      case 6:
        return "AV_ENCODE_ONLY_TEX";
      case 9:
        return "V_ENCODE_ONLY_TEX";
      case 10:
        return "V_ENCODE_ONLY_YUV";
      case 5:
        return "A_ENCODE_V_SEND";
      case 4:
        return "A_ENCODE_ONLY";
      case 8:
        return "AUDIO_ONLY";
      case 2:
        return "VIDEO_ONLY";
      case 20: // GAME
        return "COCOS_GAME";
      case 21: // GAME
        return "COCOS_GAME_WITH_CAMERA";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Codes not listed here, such as 3, 4, 5 and 8, map to UNKNOWN.
   */
  public static String pslEvent(int pslEventId) {
    switch (pslEventId) {
      case 1:
        return "CONNECT_SUCCEED";
      case 2:
        return "PUSH_SUCCEED";
      case 6:
        return "FOUND_KEY_FRAME";
      case 7:
        return "EXT";
      case 9:
        return "MSC_STATUS";
      case 10:
      return "CONNECT_START";
      case 11:
      return "USER_MESSAGE";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Unlisted codes map to FIT_XY, not UNKNOWN.
   */
  public static String scaleType(int scaleTypeId) {
    switch (scaleTypeId) {
      case 1002:
        return "CENTER_CROP";
      case 1003:
        return "CENTER_INSIDE";
      case 1004:
        return "TOP_CROP";
      case 1005:
        return "BOTTOM_CROP";
      case 1006:
        return "CUSTOM_VERTICAL_CROP";
      default:
        return "FIT_XY";
    }
  }

  /**
   * Only 1 maps to EOS; every other value maps to OTHER.
   */
  public static String stopReason(int stopReasonValue) {
    if (stopReasonValue == 1) {
      return "EOS";
    } else {
      return "OTHER";
    }
  }

  /**
   * Both 0 and any unlisted value map to STOP_STREAMING.
   */
  public static String stopAction(int stopActionValue) {
    switch (stopActionValue) {
      case 1:
        return "KEEP_AUDIO";
      case 2:
        return "KEEP_ALL";
      case 0:
        return "STOP_STREAMING";
      default:
        return "STOP_STREAMING";
    }
  }

  public static String sinkType(int sinkTypeValue) {
    switch (sinkTypeValue) {
      case 0:
        return "STREAMING";
      case 1:
        return "RECORDING";
      default:
        return "UNKNOWN";
    }
  }

  public static String uacErr(int uacErrValue) {
    switch (uacErrValue) {
      case 1:
        return "DETACHED";
      case 2:
        return "RECORD_FAIL";
      case 3:
        return "PLAY_FAIL";
      default:
        return "UNKNOWN";
    }
  }
}
