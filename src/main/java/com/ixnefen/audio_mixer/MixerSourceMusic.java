/*
 * Builds a MixerSource from a source string, passing 1 as the first argument and zero for both
 * trailing values.
 */
package com.ixnefen.audio_mixer;

public class MixerSourceMusic extends MixerSource {

    public MixerSourceMusic(final int sourceId, final int volume, final boolean loop, final String source) {
        // The one-volume form repeats that value for left, right, start and end volume.
        super(1, sourceId, volume, volume, volume, volume, true, true, true, loop, source, 0, 0);
    }

    public MixerSourceMusic(final int sourceId, final int leftVolume, final int rightVolume, final int startVolume, final int endVolume, final boolean loop, final String source) {
        super(1, sourceId, leftVolume, rightVolume, startVolume, endVolume, true, true, true, loop, source, 0, 0);
    }
}
