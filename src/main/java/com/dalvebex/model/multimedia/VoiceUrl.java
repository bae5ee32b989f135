/*
 * Carries the voice URL returned by the voice, street voice and danmu voice upload endpoints.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class VoiceUrl {

    @Expose String voice_url;

    public VoiceUrl(String voiceUrl) {
        this.voice_url = voiceUrl;
    }

    public String getVoice_url() {
        return voice_url;
    }
}
