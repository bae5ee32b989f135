/*
 * Callback contract reporting, per sourceId, mixer failures as negative error codes and normal
 * completion of a source.
 */
package com.ixnefen.audio_mixer;

public interface MixerMusicCallback {
    int MIXER_ERR_BAD_SETTING = -900;
    int MIXER_ERR_EOF = -1000;
    int MIXER_ERR_INIT = -1001;
    int MIXER_ERR_DECODE = -1002;
    int MIXER_ERR_RESAMPLE = -1003;

    void onMixerMusicError(int sourceId, int error);

    void onMixerMusicFinished(int sourceId);
}
