package com.ixnefen.audio_mixer;

import java.util.List;

/**
 * What an audio mixer is built with: its sources and the engine's audio format.
 */
public class MixerConfig {
    private final List<MixerSource> mSources;
    private final int mSampleRate;
    private final int mChannelNum;
    private final int mProcessFrameSamples;
    private final boolean mEnableMusicSyncFix;

    public MixerConfig(List<MixerSource> sources, int sampleRate, int channelNum,
            int processFrameSamples, boolean enableMusicSyncFix) {
        mSources = sources;
        mSampleRate = sampleRate;
        mChannelNum = channelNum;
        mProcessFrameSamples = processFrameSamples;
        mEnableMusicSyncFix = enableMusicSyncFix;
    }

    public List<MixerSource> getSources() {
        return mSources;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannelNum() {
        return mChannelNum;
    }

    public int getProcessFrameSamples() {
        return mProcessFrameSamples;
    }

    public boolean isEnableMusicSyncFix() {
        return mEnableMusicSyncFix;
    }
}
