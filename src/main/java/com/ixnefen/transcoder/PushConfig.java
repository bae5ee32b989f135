/*
 * Immutable settings object for one push session: a stream type, a transmission type, a target
 * delay, a rate-control mode, the audio, video and data encoder lists, a URL and an extra info
 * string. StreamingParam.toPushConfig builds it from user-facing parameters, and
 * SetPushConfigInterface.add and reset pass it to the native layer. The class has only a
 * constructor and getters, so all configuration is fixed at construction. The int constants are
 * the codes that fill the fields and the encoder parameter objects.
 */
package com.ixnefen.transcoder;

import java.util.ArrayList;

final public class PushConfig {
    public static final int TYPE_STREAMING = 0;
    public static final int TYPE_RECORDING = 1;

    /**
     * Holds TYPE_STREAMING or TYPE_RECORDING; StreamingParam passes its own type() here unchanged,
     * and its 0/1 type constants have the same values.
     */
    final int mType;
    final int mTxType;
    final int mDelayMs;
    final int mAdjustRcMode;
    /**
     * The three lists are stored by reference and returned as is by the getters, so a caller that
     * changes a list after construction changes what this config reports.
     */
    final ArrayList<AudioEncParam> mAudioParam;
    final ArrayList<VideoEncParam> mVideoParam;
    final ArrayList<DataEncParam> mDataParam;
    final String mUrl;
    final String mExtraInfo;

    /*
     * Video encoder related definitions.
     */
    public static final int FORMAT_VIDEO_NONE = 0;
    public static final int FORMAT_VIDEO_H264 = 1;
    public static final int FORMAT_VIDEO_H265 = 2;
    public static final int FORMAT_VIDEO_VP9 = 3;

    public static final int V_ENC_PROFILE_BASELINE = 1;
    public static final int V_ENC_PROFILE_HIGH = 2;

    public static final int V_ENC_BITRATE_MODE_VBR = 1;
    public static final int V_ENC_BITRATE_MODE_CBR = 2;


    public static final int RC_MODE_NORMAL = 1;
    public static final int RC_MODE_ARRC = 2;

    /**
     * StreamingParam.toPushConfig always picks TX_TYPE_SINGLE_PATH and passes 0 as the
     * rate-control mode.
     */
    public static final int TX_TYPE_SINGLE_PATH = 0;
    public static final int TX_TYPE_MULTI_PATH = 1;

    /*
     * Audio encoder related definitions.
     */

    /**
     * Audio: AAC LC
     */
    public static final int A_ENCODER_AAC = 11;
    /**
     * Audio: HEAAC
     */
    public static final int A_ENCODER_HEAAC = 12;
    /**
     * Audio: HEAAC v2
     */
    public static final int A_ENCODER_HEAAC_V2 = 13;
    /**
     * Audio: OPUS
     */
    public static final int A_ENCODER_OPUS = 14;

    /**
     * Nothing is checked or copied: out-of-range codes, null lists and a null URL are stored
     * exactly as given.
     */
    public PushConfig(int type,
                      int txType,
                      int delayMs,
                      int adjustRcMode,
                      ArrayList<AudioEncParam> A,
                      ArrayList<VideoEncParam> V,
                      ArrayList<DataEncParam> D,
                      String url,
                      String info) {
        mType = type;
        mTxType = txType;
        mDelayMs = delayMs;
        mAdjustRcMode = adjustRcMode;
        mAudioParam = A;
        mVideoParam = V;
        mDataParam = D;
        mUrl = url;
        mExtraInfo = info;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getTxType() {
        return mTxType;
    }

    public int getDelayMs() {
        return mDelayMs;
    }

    public int getAdjustRcMode() {
        return mAdjustRcMode;
    }

    public ArrayList<AudioEncParam> getAudioParam() {
        return mAudioParam;
    }

    public ArrayList<VideoEncParam> getVideoParam() {
        return mVideoParam;
    }

    public ArrayList<DataEncParam> getDataParam() {
        return mDataParam;
    }

    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public String toString() {
        // String concatenation renders each list through its own toString and prints null fields
        // as "null", so it does not throw when a field is null.
        return "PushConfig{"
                + "mType=" + mType
                + ",mTxType=" + mTxType
                + ",mDelayMs=" + mDelayMs
                + ",mAdjustRcMode=" + mAdjustRcMode
                + ",mAudioParam=" + mAudioParam
                + ",mVideoParam=" + mVideoParam
                + ",mDataParam=" + mDataParam
                + ",mUrl=" + mUrl
                + ",mExtraInfo=" + mExtraInfo
                + "}";
    }
}
