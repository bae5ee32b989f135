/*
 * Holds the single audio URL that the audio upload endpoint returns in its JSON reply.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class AudioUrl {

    @Expose
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
