// Plain stand-in for the native audio mixer (its mixing runs in the native audio libraries, not
// to be had here): it keeps the sources it is built and set with, mixes nothing, and has no native
// source handles (0), so music length and progress read 0.
package com.ixnefen.audio_mixer;

import java.util.ArrayList;
import java.util.List;

public class AudioMixer {
    private final MixerConfig config;
    private final MixerMusicCallback callback;
    private List<MixerSource> sources;
    private MixerSourceMetronome metronome;

    public AudioMixer(MixerConfig config, MixerMusicCallback callback) {
        this.config = config;
        this.callback = callback;
        this.sources = new ArrayList<>(config.getSources());
    }

    public static void nativeSetOnlineMusicSourceDuration(long nativeSource, long durationMs) {
    }

    public void createMetronome(MixerSourceMetronome metronome) {
        this.metronome = metronome;
    }

    public long getNativeMixer() {
        return 0;
    }

    public long getNativeSource(int ssrc) {
        return 0;
    }

    public void applyMixerSettings(List<MixerSource> sources) {
        this.sources = new ArrayList<>(sources);
    }

    public long getLengthMs(int ssrc) {
        return 0;
    }

    public long getProgressMs(int ssrc) {
        return 0;
    }

    public void seek(int ssrc, long ms) {
    }

    public void destroy() {
        sources.clear();
        metronome = null;
    }
}
