/*
 * Holds four nullable values (content, audio_url, type and a nested AIGameInfo) as an immutable
 * value object. equals and hashCode compare field by field, and two null fields count as equal.
 * toString lists the fields in declaration order.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $AutoValue_AiResponseInfo extends AiResponseInfo {

    private final String content;
    private final String audio_url;
    private final String type;
    private final AIGameInfo game_info;

    $AutoValue_AiResponseInfo(@Nullable String content, @Nullable String audio_url, @Nullable String type, @Nullable AIGameInfo game_info) {
        this.content = content;
        this.audio_url = audio_url;
        this.type = type;
        this.game_info = game_info;
    }

    @Nullable
    @Override
    public String content() {
        return content;
    }

    @Nullable
    @Override
    public String audio_url() {
        return audio_url;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public AIGameInfo game_info() {
        return game_info;
    }

    @Override
    public String toString() {
        return "AiResponseInfo{"
                + "content=" + content + ", "
                + "audio_url=" + audio_url + ", "
                + "type=" + type + ", "
                + "game_info=" + game_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AiResponseInfo) {
            AiResponseInfo that = (AiResponseInfo) o;
            // Fields are compared in declaration order, and the && chain stops at the first
            // mismatch. A null field matches only a null from the other object's accessor. The
            // nested game_info is compared through its own equals.
            return ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
                    && ((this.audio_url == null) ? (that.audio_url() == null) : this.audio_url.equals(that.audio_url()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.game_info == null) ? (that.game_info() == null) : this.game_info.equals(that.game_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in one field's hash and then multiplies by 1000003 before the next field,
        // so the same value in a different field changes the result. A null field contributes 0.
        // With all four fields null, the result is 1000003 to the fourth power, wrapped to 32
        // bits.
        int h = 1000003;
        h ^= (content == null) ? 0 : this.content.hashCode();
        h *= 1000003;
        h ^= (audio_url == null) ? 0 : this.audio_url.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (game_info == null) ? 0 : this.game_info.hashCode();
        return h;
    }

}
