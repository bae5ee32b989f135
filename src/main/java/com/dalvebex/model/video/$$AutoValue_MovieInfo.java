/*
 * Base implementation of MovieInfo holding seven properties in final fields, with accessors,
 * toString, equals and hashCode built from all of them. The constructor refuses null for
 * cover_image_url, name and origin_url, which lets equals and hashCode call methods on those three
 * directly; origin_text is the only nullable field and is null-guarded in both.
 */
package com.dalvebex.model.video;

import android.support.annotation.Nullable;

abstract class $$AutoValue_MovieInfo extends MovieInfo {

    private final long movie_id;
    private final String cover_image_url;
    private final String name;
    private final String origin_url;
    private final long duration;
    private final long played_seconds;
    private final String origin_text;

    /**
     * Null checks run in parameter order, so the NullPointerException message names the first
     * missing required string; the longs and origin_text are stored as given.
     */
    $$AutoValue_MovieInfo(
            long movie_id,
            String cover_image_url,
            String name,
            String origin_url,
            long duration,
            long played_seconds,
            @Nullable String origin_text) {
        this.movie_id = movie_id;
        if (cover_image_url == null) {
            throw new NullPointerException("Null cover_image_url");
        }
        this.cover_image_url = cover_image_url;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (origin_url == null) {
            throw new NullPointerException("Null origin_url");
        }
        this.origin_url = origin_url;
        this.duration = duration;
        this.played_seconds = played_seconds;
        this.origin_text = origin_text;
    }

    @Override
    public long movie_id() {
        return movie_id;
    }

    @Override
    public String cover_image_url() {
        return cover_image_url;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String origin_url() {
        return origin_url;
    }

    @Override
    public long duration() {
        return duration;
    }

    @Override
    public long played_seconds() {
        return played_seconds;
    }

    @Nullable
    @Override
    public String origin_text() {
        return origin_text;
    }

    @Override
    public String toString() {
        return "MovieInfo{"
                + "movie_id=" + movie_id
                + ", cover_image_url=" + cover_image_url
                + ", name=" + name
                + ", origin_url=" + origin_url
                + ", duration=" + duration
                + ", played_seconds=" + played_seconds
                + ", origin_text=" + origin_text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MovieInfo, not only this class, and compares through the other object's
        // accessors, so two implementations with the same seven values are equal.
        if (o instanceof MovieInfo) {
            MovieInfo that = (MovieInfo) o;
            return (this.movie_id == that.movie_id())
                    && (this.cover_image_url.equals(that.cover_image_url()))
                    && (this.name.equals(that.name()))
                    && (this.origin_url.equals(that.origin_url()))
                    && (this.duration == that.duration())
                    && (this.played_seconds == that.played_seconds())
                    && ((this.origin_text == null) ? (that.origin_text() == null) : this.origin_text.equals(that.origin_text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash in declaration order; a
        // long contributes its high and low halves XORed and cast to int, e.g. movie_id 5 adds 5,
        // and a null origin_text adds 0, keeping hashCode consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (movie_id >>> 32) ^ movie_id;
        h *= 1000003;
        h ^= cover_image_url.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= origin_url.hashCode();
        h *= 1000003;
        h ^= (duration >>> 32) ^ duration;
        h *= 1000003;
        h ^= (played_seconds >>> 32) ^ played_seconds;
        h *= 1000003;
        h ^= (origin_text == null) ? 0 : origin_text.hashCode();
        return h;
    }

}
