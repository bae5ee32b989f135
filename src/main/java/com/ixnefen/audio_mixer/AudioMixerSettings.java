package com.ixnefen.audio_mixer;

import java.util.ArrayList;
import java.util.List;

/**
 * The mixer's sources and their current volumes, routing and pause state, kept apart from the
 * native mixer so they survive its re-creation and can be applied again.
 */
public class AudioMixerSettings {
    private final boolean mEnableMusicSyncFix;
    private final List<MixerSource> mSources = new ArrayList<>();
    private boolean mStartRequested;

    public AudioMixerSettings(boolean enableMusicSyncFix, List<MixerSource> sources) {
        mEnableMusicSyncFix = enableMusicSyncFix;
        if (sources != null) {
            mSources.addAll(sources);
        }
    }

    public boolean isEnableMusicSyncFix() {
        return mEnableMusicSyncFix;
    }

    /**
     * Adds the microphone as source 0 with the engine's format, once.
     */
    public void addRecSource(int sampleRate, int channelNum, int micVolume, int micVolumeLocal) {
        if (getSource(MixerSource.TYPE_REC) != null) {
            return;
        }
        mSources.add(0, new MixerSource(MixerSource.TYPE_REC, 0, micVolume, micVolume,
                micVolumeLocal, micVolumeLocal, true, true, false, false, "", sampleRate, channelNum));
    }

    /**
     * The sources that play now: all but the paused ones.
     */
    public List<MixerSource> getMixerSources() {
        return getMixerSources(true);
    }

    public List<MixerSource> getMixerSources(boolean activeOnly) {
        List<MixerSource> result = new ArrayList<>();
        for (MixerSource source : mSources) {
            if (!activeOnly || !source.isPaused()) {
                result.add(source);
            }
        }
        return result;
    }

    public MixerSourceMetronome getMetronome() {
        return (MixerSourceMetronome) getSource(MixerSource.TYPE_METRONOME);
    }

    public MixerSource getOnlineMusic() {
        return getSource(MixerSource.TYPE_ONLINE_MUSIC);
    }

    /**
     * The ssrc of the music (file or online), or -1 when there is none.
     */
    public int getMusicSsrc() {
        MixerSource music = getSource(MixerSource.TYPE_MUSIC);
        if (music == null) {
            music = getSource(MixerSource.TYPE_ONLINE_MUSIC);
        }
        return music == null ? -1 : music.getSsrc();
    }

    public boolean isStartRequested() {
        return mStartRequested;
    }

    public void setStartRequested(boolean startRequested) {
        mStartRequested = startRequested;
    }

    public void pause() {
        for (MixerSource source : mSources) {
            if (source.getType() != MixerSource.TYPE_REC) {
                source.setPaused(true);
            }
        }
    }

    public void resume() {
        for (MixerSource source : mSources) {
            source.setPaused(false);
        }
    }

    public void pauseSsrc(int ssrc) {
        MixerSource source = getSourceBySsrc(ssrc);
        if (source != null) {
            source.setPaused(true);
        }
    }

    public void resumeSsrc(int ssrc) {
        MixerSource source = getSourceBySsrc(ssrc);
        if (source != null) {
            source.setPaused(false);
        }
    }

    public void setMusicStreaming(boolean toStreaming) {
        for (MixerSource source : mSources) {
            if (isMusic(source)) {
                source.setToStreaming(toStreaming);
            }
        }
    }

    public void setMetronomeStreaming(boolean toStreaming) {
        MixerSource metronome = getSource(MixerSource.TYPE_METRONOME);
        if (metronome != null) {
            metronome.setToStreaming(toStreaming);
        }
    }

    /**
     * Whether the microphone is heard locally too (in-ear monitoring).
     */
    public void setMicEcho(boolean show) {
        MixerSource rec = getSource(MixerSource.TYPE_REC);
        if (rec != null) {
            rec.setToLocal(show);
        }
    }

    public void setMicVolume(int volume, int volumeLocal) {
        MixerSource rec = getSource(MixerSource.TYPE_REC);
        if (rec != null) {
            rec.setVolumes(volume, volume, volumeLocal, volumeLocal);
        }
    }

    public void setMetronomeVolume(int streaming, int local) {
        MixerSource metronome = getSource(MixerSource.TYPE_METRONOME);
        if (metronome != null) {
            metronome.setVolumes(streaming, streaming, local, local);
        }
    }

    public void setMusicVolume(int leftVolume, int rightVolume, int startVolume, int endVolume) {
        for (MixerSource source : mSources) {
            if (isMusic(source)) {
                source.setVolumes(leftVolume, rightVolume, startVolume, endVolume);
            }
        }
    }

    private static boolean isMusic(MixerSource source) {
        return source.getType() == MixerSource.TYPE_MUSIC
                || source.getType() == MixerSource.TYPE_ONLINE_MUSIC;
    }

    private MixerSource getSource(int type) {
        for (MixerSource source : mSources) {
            if (source.getType() == type) {
                return source;
            }
        }
        return null;
    }

    private MixerSource getSourceBySsrc(int ssrc) {
        for (MixerSource source : mSources) {
            if (source.getSsrc() == ssrc) {
                return source;
            }
        }
        return null;
    }
}
