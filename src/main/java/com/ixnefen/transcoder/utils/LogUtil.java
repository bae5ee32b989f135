/*
 * Turns integer codes from MediaRecorder, PushConfig, Transcoder, PslStreamingCallback,
 * TranscoderConfigV2 and UAC errors into fixed names for log lines, and formats floats for those
 * logs. Every method is a stateless static switch or comparison. Unmatched codes fall back to a
 * value that differs by method: "UNKNOWN" in most, but "FIT_XY", "NONE", "STOP_STREAMING" or
 * "OTHER" in others.
 */
package com.ixnefen.transcoder.utils;

import android.media.MediaRecorder;

import com.ixnefen.transcoder.PslStreamingCallback;
import com.ixnefen.transcoder.PushConfig;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderConfigV2;

import java.util.Locale;

/**
 * Converts integer codes to string names
 */
public final class LogUtil {

  private LogUtil() {}

  /**
   * Locale.ENGLISH forces '.' as the decimal separator whatever the device locale, so string(2.5f,
   * 2) gives "2.50".
   */
  public static String string(float value, int decimalPlaces) {
    return String.format(Locale.ENGLISH, "%." + decimalPlaces + "f", value);
  }

  public static String audioSource(int audioSourceId) {
    switch (audioSourceId) {
      case MediaRecorder.AudioSource.MIC:
        return "MIC";
      case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
        return "VOICE_COMMUNICATION";
      default:
        return "UNKNOWN";
    }
  }

  public static String bitrateMode(int bitrateModeValue) {
    switch (bitrateModeValue) {
      case PushConfig.V_ENC_BITRATE_MODE_VBR:
        return "VBR";
      case PushConfig.V_ENC_BITRATE_MODE_CBR:
        return "CBR";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Uses the raw codes 0 and 1, not named constants.
   */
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
   * FLIP_NONE and any unrecognised value both give "NONE".
   */
  public static String flip(int flipTypeId) {
    switch (flipTypeId) {
      case Transcoder.FLIP_HORIZONTAL:
        return "HORIZONTAL";
      case Transcoder.FLIP_VERTICAL:
        return "VERTICAL";
      case Transcoder.FLIP_HORIZONTAL_VERTICAL:
        return "HORIZONTAL_VERTICAL";
      case Transcoder.FLIP_NONE:
      default:
        return "NONE";
    }
  }

  /**
   * Codes are matched as raw integers, and 2 is AUDIO, not the value between the two video codes.
   */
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
      case Transcoder.MODE_NORMAL:
        return "NORMAL";
      case Transcoder.MODE_AV_ENCODE_ONLY_YUV:
        return "AV_ENCODE_ONLY_YUV";
      case Transcoder.MODE_AV_ENCODE_ONLY_TEX:
        return "AV_ENCODE_ONLY_TEX";
      case Transcoder.MODE_V_ENCODE_ONLY_TEX:
        return "V_ENCODE_ONLY_TEX";
      case Transcoder.MODE_V_ENCODE_ONLY_YUV:
        return "V_ENCODE_ONLY_YUV";
      case Transcoder.MODE_A_ENCODE_V_SEND:
        return "A_ENCODE_V_SEND";
      case Transcoder.MODE_A_ENCODE_ONLY:
        return "A_ENCODE_ONLY";
      case Transcoder.MODE_AUDIO_ONLY:
        return "AUDIO_ONLY";
      case Transcoder.MODE_VIDEO_ONLY:
        return "VIDEO_ONLY";
      case Transcoder.MODE_COCOS_GAME: // GAME
        return "COCOS_GAME";
      case Transcoder.MODE_COCOS_GAME_WITH_CAMERA: // GAME
        return "COCOS_GAME_WITH_CAMERA";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Any event code not listed gives "UNKNOWN".
   */
  public static String pslEvent(int pslEventId) {
    switch (pslEventId) {
      case PslStreamingCallback.PSL_CMD_CONNECT_SUCCEED:
        return "CONNECT_SUCCEED";
      case PslStreamingCallback.PSL_CMD_PUSH_SUCCEED:
        return "PUSH_SUCCEED";
      case PslStreamingCallback.PSL_CMD_FOUND_KEY_FRAME:
        return "FOUND_KEY_FRAME";
      case PslStreamingCallback.PSL_CMD_EXT:
        return "EXT";
      case PslStreamingCallback.PSL_CMD_MSC_STATUS:
        return "MSC_STATUS";
      case PslStreamingCallback.PSL_CMD_CONNECT_START:
      return "CONNECT_START";
      case PslStreamingCallback.PSL_CMD_USER_MESSAGE:
      return "USER_MESSAGE";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Any value not listed, including one that may itself mean fit-XY, gives "FIT_XY", so this
   * method never returns "UNKNOWN".
   */
  public static String scaleType(int scaleTypeId) {
    switch (scaleTypeId) {
      case Transcoder.SCALE_TYPE_CENTER_CROP:
        return "CENTER_CROP";
      case Transcoder.SCALE_TYPE_CENTER_INSIDE:
        return "CENTER_INSIDE";
      case Transcoder.SCALE_TYPE_TOP_CROP:
        return "TOP_CROP";
      case Transcoder.SCALE_TYPE_BOTTOM_CROP:
        return "BOTTOM_CROP";
      case Transcoder.SCALE_TYPE_CUSTOM_VERTICAL_CROP:
        return "CUSTOM_VERTICAL_CROP";
      default:
        return "FIT_XY";
    }
  }

  /**
   * Only 1 maps to "EOS"; every other value, including 0 and negatives, gives "OTHER".
   */
  public static String stopReason(int stopReasonValue) {
    if (stopReasonValue == 1) {
      return "EOS";
    } else {
      return "OTHER";
    }
  }

  /**
   * Unrecognised values get the same name as STOP_ACTION_STOP_STREAMING, so the log cannot tell
   * the two apart.
   */
  public static String stopAction(int stopActionValue) {
    switch (stopActionValue) {
      case Transcoder.STOP_ACTION_KEEP_AUDIO:
        return "KEEP_AUDIO";
      case Transcoder.STOP_ACTION_KEEP_ALL:
        return "KEEP_ALL";
      case Transcoder.STOP_ACTION_STOP_STREAMING:
        return "STOP_STREAMING";
      default:
        return "STOP_STREAMING";
    }
  }

  public static String sinkType(int sinkTypeValue) {
    switch (sinkTypeValue) {
      case TranscoderConfigV2.SINK_TYPE_STREAMING:
        return "STREAMING";
      case TranscoderConfigV2.SINK_TYPE_RECORDING:
        return "RECORDING";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Raw codes 1 to 3 name UAC failures; anything else gives "UNKNOWN".
   */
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
