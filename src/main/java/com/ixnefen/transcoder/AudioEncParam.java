/*
 * Immutable holder for seven integer encoding settings, set once by the constructor and read
 * through the getters or, by code in this package, directly through the package-private final
 * fields. PslStreamingCallback.Cmd.AEConfig.fromPushConfig4Rec copies five of them: every field
 * except mADatasource and mAElementSize.
 */
package com.ixnefen.transcoder;

public final class AudioEncParam {

    final int mADatasource;
    final int mAFormat;
    final int mASampleRate;
    final int mAChannelNum;
    final int mAElementSize;
    final int mABitrate;
    final int mASamplesPerFrame;

    /**
     * The seven ints are positional and unchecked, so swapping two arguments still compiles and
     * silently stores the wrong values.
     */
    public AudioEncParam(
            int aDatasource,
            int AFormat,
            int aSampleRate,
            int aChannelNum,
            int aElementSize,
            int aBitrate,
            int aSamplesPerFrame) {
        mADatasource = aDatasource;
        mAFormat = AFormat;
        mASampleRate = aSampleRate;
        mAChannelNum = aChannelNum;
        mAElementSize = aElementSize;
        mABitrate = aBitrate;
        mASamplesPerFrame = aSamplesPerFrame;
    }

    public int getABitrate() {
        return mABitrate;
    }

    public int getAChannelNum() {
        return mAChannelNum;
    }

    public int getADatasource() {
        return mADatasource;
    }

    public int getAElementSize() {
        return mAElementSize;
    }

    public int getAFormat() {
        return mAFormat;
    }

    public int getASampleRate() {
        return mASampleRate;
    }

    public int getASamplesPerFrame() {
        return mASamplesPerFrame;
    }

    @Override
    public String toString() {
        StringBuilder t = new StringBuilder();
        t.append("AudioEncParam{");
        t.append("mADatasource=").append(mADatasource);
        t.append(",mAFormat=").append(mAFormat);
        t.append(",mASampleRate=").append(mASampleRate);
        t.append(",mAChannelNum=").append(mAChannelNum);
        t.append(",mAElementSize=").append(mAElementSize);
        t.append(",mABitrate=").append(mABitrate);
        t.append(",mASamplesPerFrame=").append(mASamplesPerFrame);
        t.append("}");
        return t.toString();
    }
}
