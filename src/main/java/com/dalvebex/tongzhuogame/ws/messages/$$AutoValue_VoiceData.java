/*
 * Holds voice_url and seconds, both compared in equals and both hashed. The constructor throws a
 * NullPointerException for a null voice_url and accepts any int for seconds, including zero or a
 * negative number.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_VoiceData extends VoiceData {

    private final String voice_url;
    private final int seconds;

    $$AutoValue_VoiceData(
            String voice_url,
            int seconds) {
        if (voice_url == null) {
            throw new NullPointerException("Null voice_url");
        }
        this.voice_url = voice_url;
        this.seconds = seconds;
    }

    @Override
    public String voice_url() {
        return voice_url;
    }

    @Override
    public int seconds() {
        return seconds;
    }

    @Override
    public String toString() {
        return "VoiceData{"
                + "voice_url=" + voice_url + ", "
                + "seconds=" + seconds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoiceData) {
            VoiceData that = (VoiceData) o;
            return (this.voice_url.equals(that.voice_url()))
                    && (this.seconds == that.seconds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The non-null voice_url from the constructor lets this hash without a null check.
        h ^= voice_url.hashCode();
        h *= 1000003;
        // seconds is XORed in directly; seconds = 0 leaves the multiplied value unchanged.
        h ^= seconds;
        return h;
    }

}
