/*
 * Holds an immutable voice message made of a voice URL and a text content, both of which the
 * constructor requires to be non-null. equals and hashCode compare and mix both strings without
 * null guards, which relies on those constructor checks.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_RoomVoiceData extends RoomVoiceData {

    private final String voice_url;

    private final String content;

    $AutoValue_RoomVoiceData(
            final String voice_url,
            final String content) {
        // A null voice_url throws before content is checked, so only the first null argument is
        // reported.
        if (voice_url == null) {
            throw new NullPointerException("Null voice_url");
        }
        this.voice_url = voice_url;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
    }

    @Override
    public String voice_url() {
        return voice_url;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String toString() {
        return "RoomVoiceData{"
                + "voice_url=" + voice_url
                + ", content=" + content
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomVoiceData) {
            RoomVoiceData that = (RoomVoiceData) o;
            // Equality holds for any RoomVoiceData whose two accessors return equal strings,
            // compared by string value rather than by reference.
            return (this.voice_url.equals(that.voice_url()))
                    && (this.content.equals(that.content()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= voice_url.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        return h;
    }

}
