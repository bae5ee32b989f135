/*
 * Builds a MixerSource from a URL, passing 4 as the first argument and zero for both trailing
 * values.
 */
package com.ixnefen.audio_mixer;

public class MixerSourceOnlineMusic extends MixerSource {
    public MixerSourceOnlineMusic(final int sourceId, final int volume, final boolean loop, final String url) {
        // The one-volume form repeats that value for left, right, start and end volume.
        super(4, sourceId, volume, volume, volume, volume, true, true, true, loop, url, 0, 0);
    }

    public MixerSourceOnlineMusic(final int sourceId, final int leftVolume, final int rightVolume, final int startVolume, final int endVolume, final boolean loop, final String url) {
        super(4, sourceId, leftVolume, rightVolume, startVolume, endVolume, true, true, true, loop, url, 0, 0);
    }
}
