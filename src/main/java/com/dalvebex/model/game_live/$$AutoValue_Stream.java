/*
 * Holds the three URLs of a stream. push_url and pull_url are required and are rejected when null
 * at construction; audio_pull_new_url is optional. Because the constructor guarantees the two
 * required fields, equals and hashCode call methods on them directly and guard only the optional
 * one.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Stream extends Stream {

    private final String push_url;
    private final String pull_url;
    private final String audio_pull_new_url;

    $$AutoValue_Stream(
            String push_url,
            String pull_url,
            @Nullable String audio_pull_new_url) {
        // Each required field is checked before it is assigned, and the exception message names
        // the field. A missing URL therefore fails here, at construction, instead of later inside
        // equals or hashCode.
        if (push_url == null) {
            throw new NullPointerException("Null push_url");
        }
        this.push_url = push_url;
        if (pull_url == null) {
            throw new NullPointerException("Null pull_url");
        }
        this.pull_url = pull_url;
        this.audio_pull_new_url = audio_pull_new_url;
    }

    @Override
    public String push_url() {
        return push_url;
    }

    @Override
    public String pull_url() {
        return pull_url;
    }

    @Nullable
    @Override
    public String audio_pull_new_url() {
        return audio_pull_new_url;
    }

    @Override
    public String toString() {
        return "Stream{"
            + "push_url=" + push_url
            + ", pull_url=" + pull_url
            + ", audio_pull_new_url=" + audio_pull_new_url
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Stream) {
            Stream that = (Stream) o;
            // No null guard is needed on this side for push_url and pull_url, since the
            // constructor refused nulls; audio_pull_new_url still gets the null-safe comparison.
            return (this.push_url.equals(that.push_url()))
                && (this.pull_url.equals(that.pull_url()))
                && ((this.audio_pull_new_url == null) ? (that.audio_pull_new_url() == null) : this.audio_pull_new_url.equals(that.audio_pull_new_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.push_url.hashCode();
        h *= 1000003;
        h ^= this.pull_url.hashCode();
        h *= 1000003;
        // A null optional URL contributes 0, so two instances with no audio URL hash alike.
        h ^= (audio_pull_new_url == null) ? 0 : this.audio_pull_new_url.hashCode();
        return h;
    }
}
