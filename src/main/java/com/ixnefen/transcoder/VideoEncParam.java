/*
 * Immutable holder for a full set of video encoding settings: input data type and size, output
 * size ratios, bitrate, frame rate, key-frame interval, profile, B-frame flag, bitrate mode and
 * YUV input format, plus lower and upper bounds for adaptive bitrate, frame rate and quality.
 * Every field is final and set once in the constructor, read back through plain getters and
 * printed by toString. The class does no range checking, so whoever builds it must supply
 * consistent values.
 */
package com.ixnefen.transcoder;

/**
 * 功能描述:视频编码参数
 */
public final class VideoEncParam {
    /**
     * Data source kind; it is stored and returned unchanged, and nothing here gives it a meaning.
     */
    final int mVDatasource;
    /**
     * 视频编码输入数据类型
     */
    final int mVFormat;
    /**
     * 输入宽(像素)
     */
    final int mVWidth;
    /**
     * 输入高(像素)
     */
    final int mVHeight;
    /**
     * 输出宽比
     */
    final int mVRatioWidth;
    /**
     * 输出高比
     */
    final int mVRatioHeight;
    /**
     * 编码码率
     */
    final int mVBitrate;
    /**
     * 编码目标帧率
     */
    final int mVFps;
    /**
     * 编码关键帧间隔(秒)
     */
    final float mVKeyintervalSec;
    /**
     * 软编profile类型
     */
    final int mVEncProfile;
    /**
     * 启用B帧
     */
    final int mVEncBframeFlag;
    /**
     * 码率模式
     */
    final int mVEncBitrateMode;
    /**
     * 输入YUV编码格式
     */
    final int mVEncInputYuvFormat;
    /**
     * 自适应码率算法下限
     */
    final int mAdjustBrMinRatio;
    /**
     * 自适应码率算法上限
     */
    final int mAdjustBrMaxRatio;
    /**
     * 自适应帧率算法下限
     */
    final int mAdjustFpsMinRatio;
    /**
     * 自适应质量比例
     */
    final int mAdjustQualityRatio;

    /**
     * All arguments are positional and all but one are int, so swapping two of them (width and
     * height, or the min and max bitrate ratios) still compiles; every call site must follow this
     * exact order.
     */
    public VideoEncParam(int mVDatasource, int mVFormat, int mVWidth, int mVHeight, int mVRatioWidth,
                         int mVRatioHeight, int mVBitrate, int mVFps, float mVKeyintervalSec,
                         int mVEncProfile, int mVEncBframeFlag, int mVEncBitrateMode,
                         int mVEncInputYuvFormat, int mAdjustBrMinRatio, int mAdjustBrMaxRatio,
                         int mAdjustFpsMinRatio, int mAdjustQualityRatio) {
        this.mVDatasource = mVDatasource;
        this.mVFormat = mVFormat;
        this.mVWidth = mVWidth;
        this.mVHeight = mVHeight;
        this.mVRatioWidth = mVRatioWidth;
        this.mVRatioHeight = mVRatioHeight;
        this.mVBitrate = mVBitrate;
        this.mVFps = mVFps;
        // The key interval is the only float, so fractional values such as 0.5 seconds are kept
        // exactly as passed.
        this.mVKeyintervalSec = mVKeyintervalSec;
        this.mVEncProfile = mVEncProfile;
        this.mVEncBframeFlag = mVEncBframeFlag;
        this.mVEncBitrateMode = mVEncBitrateMode;
        this.mVEncInputYuvFormat = mVEncInputYuvFormat;
        this.mAdjustBrMinRatio = mAdjustBrMinRatio;
        this.mAdjustBrMaxRatio = mAdjustBrMaxRatio;
        this.mAdjustFpsMinRatio = mAdjustFpsMinRatio;
        this.mAdjustQualityRatio = mAdjustQualityRatio;
    }

    public int getVDatasource() {
        return mVDatasource;
    }

    public int getVFormat() {
        return mVFormat;
    }

    public int getVWidth() {
        return mVWidth;
    }

    public int getVHeight() {
        return mVHeight;
    }

    public int getVRatioWidth() {
        return mVRatioWidth;
    }

    public int getVRatioHeight() {
        return mVRatioHeight;
    }

    public int getVBitrate() {
        return mVBitrate;
    }

    public int getVFps() {
        return mVFps;
    }

    public float getVKeyintervalSec() {
        return mVKeyintervalSec;
    }

    public int getVEncProfile() {
        return mVEncProfile;
    }

    public int getVEncBframeFlag() {
        return mVEncBframeFlag;
    }

    public int getVEncBitrateMode() {
        return mVEncBitrateMode;
    }

    public int getVEncInputYuvFormat() {
        return mVEncInputYuvFormat;
    }

    public int getAdjustBrMinRatio() {
        return mAdjustBrMinRatio;
    }

    public int getAdjustBrMaxRatio() {
        return mAdjustBrMaxRatio;
    }

    public int getAdjustFpsMinRatio() {
        return mAdjustFpsMinRatio;
    }

    public int getAdjustQualityRatio() {
        return mAdjustQualityRatio;
    }


    @Override
    public String toString() {
        // Builds one log line with every field in declaration order; a field added to the class is
        // missing from logs until it is added here too.
        return "VideoEncParam{" +
                "mVDatasource=" + mVDatasource +
                ",mVFormat=" + mVFormat +
                ",mVWidth=" + mVWidth +
                ",mVHeight=" + mVHeight +
                ",mVRatioWidth=" + mVRatioWidth +
                ",mVRatioHeight=" + mVRatioHeight +
                ",mVBitrate=" + mVBitrate +
                ",mVFps=" + mVFps +
                ",mVKeyintervalSec=" + mVKeyintervalSec +
                ",mVEncProfile=" + mVEncProfile +
                ",mVEncBframeFlag=" + mVEncBframeFlag +
                ",mVEncBitrateMode=" + mVEncBitrateMode +
                ",mVEncInputYuvFormat=" + mVEncInputYuvFormat +
                ",mAdjustBrMinRatio=" + mAdjustBrMinRatio +
                ",mAdjustBrMaxRatio=" + mAdjustBrMaxRatio +
                ",mAdjustFpsMinRatio=" + mAdjustFpsMinRatio +
                ",mAdjustQualityRatio=" + mAdjustQualityRatio +
                '}';
    }
}
