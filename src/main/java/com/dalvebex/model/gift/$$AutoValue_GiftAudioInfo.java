/*
 * Pairs a gift id with an audio URL, and both are required. The constructor throws a
 * NullPointerException naming whichever is null, so equals and hashCode can dereference both
 * freely.
 */
package com.dalvebex.model.gift;

abstract class $$AutoValue_GiftAudioInfo extends GiftAudioInfo {

    private final String gift_id;
    private final String audio_url;

    $$AutoValue_GiftAudioInfo(
            String gift_id,
            String audio_url) {
        if (gift_id == null) {
            throw new NullPointerException("Null gift_id");
        }
        this.gift_id = gift_id;
        if (audio_url == null) {
            throw new NullPointerException("Null audio_url");
        }
        this.audio_url = audio_url;
    }

    @Override
    public String gift_id() {
        return gift_id;
    }

    @Override
    public String audio_url() {
        return audio_url;
    }

    @Override
    public String toString() {
        return "GiftAudioInfo{"
                + "gift_id=" + gift_id
                + ", audio_url=" + audio_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any GiftAudioInfo through its accessors, not only this class, and compares both
        // strings by value.
        if (o instanceof GiftAudioInfo) {
            GiftAudioInfo that = (GiftAudioInfo) o;
            return (this.gift_id.equals(that.gift_id()))
                    && (this.audio_url.equals(that.audio_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // Int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= gift_id.hashCode();
        h *= 1000003;
        h ^= audio_url.hashCode();
        return h;
    }

}
