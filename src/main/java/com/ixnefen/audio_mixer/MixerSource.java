package com.ixnefen.audio_mixer;

/**
 * One input of the audio mixer: music file (type 1), microphone (2), metronome (3) or online
 * music (4), with its volumes, routing flags and, for raw inputs, its sample format.
 */
public class MixerSource {
    public static final int TYPE_MUSIC = 1;
    public static final int TYPE_REC = 2;
    public static final int TYPE_METRONOME = 3;
    public static final int TYPE_ONLINE_MUSIC = 4;

    private final int mType;
    private final int mSsrc;
    private int mLeftVolume;
    private int mRightVolume;
    private int mStartVolume;
    private int mEndVolume;
    private boolean mEnabled;
    private boolean mToStreaming;
    private boolean mToLocal;
    private final boolean mLoop;
    private final String mPath;
    private final int mSampleRate;
    private final int mChannelNum;
    private boolean mPaused;

    public MixerSource(int type, int ssrc, int leftVolume, int rightVolume, int startVolume,
            int endVolume, boolean enabled, boolean toStreaming, boolean toLocal, boolean loop,
            String path, int sampleRate, int channelNum) {
        mType = type;
        mSsrc = ssrc;
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        mStartVolume = startVolume;
        mEndVolume = endVolume;
        mEnabled = enabled;
        mToStreaming = toStreaming;
        mToLocal = toLocal;
        mLoop = loop;
        mPath = path;
        mSampleRate = sampleRate;
        mChannelNum = channelNum;
    }

    public int getType() {
        return mType;
    }

    public int getSsrc() {
        return mSsrc;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannelNum() {
        return mChannelNum;
    }

    public int getLeftVolume() {
        return mLeftVolume;
    }

    public int getRightVolume() {
        return mRightVolume;
    }

    public int getStartVolume() {
        return mStartVolume;
    }

    public int getEndVolume() {
        return mEndVolume;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isToStreaming() {
        return mToStreaming;
    }

    public boolean isToLocal() {
        return mToLocal;
    }

    public boolean isPaused() {
        return mPaused;
    }

    void setVolumes(int leftVolume, int rightVolume, int startVolume, int endVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        mStartVolume = startVolume;
        mEndVolume = endVolume;
    }

    void setToStreaming(boolean toStreaming) {
        mToStreaming = toStreaming;
    }

    void setToLocal(boolean toLocal) {
        mToLocal = toLocal;
    }

    void setPaused(boolean paused) {
        mPaused = paused;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{mType=" + mType + ", mSsrc=" + mSsrc
                + ", mVolume=" + mLeftVolume + "/" + mRightVolume + "/" + mStartVolume + "/" + mEndVolume
                + ", mEnabled=" + mEnabled + ", mToStreaming=" + mToStreaming
                + ", mToLocal=" + mToLocal + ", mLoop=" + mLoop + ", mPath=" + mPath
                + ", mPaused=" + mPaused + "}";
    }
}
