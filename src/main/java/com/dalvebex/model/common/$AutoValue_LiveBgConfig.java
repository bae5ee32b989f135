/*
 * Holds two required strings, preview and bg, as an immutable value with toString, equals and
 * hashCode based on those fields. The constructor rejects null for either string, which lets
 * equals and hashCode call methods on both fields without null checks.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_LiveBgConfig extends LiveBgConfig {

    private final String preview;
    private final String bg;

    $AutoValue_LiveBgConfig(
            String preview,
            String bg) {
        if (preview == null) {
            throw new NullPointerException("Null preview");
        }
        this.preview = preview;
        if (bg == null) {
            throw new NullPointerException("Null bg");
        }
        this.bg = bg;
    }

    @Override
    public String preview() {
        return preview;
    }

    @Override
    public String bg() {
        return bg;
    }

    @Override
    public String toString() {
        return "LiveBgConfig{"
                + "preview=" + preview
                + ", bg=" + bg
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LiveBgConfig can be equal to this one, because its strings are read through its
        // accessors.
        if (o instanceof LiveBgConfig) {
            LiveBgConfig that = (LiveBgConfig) o;
            return (this.preview.equals(that.preview()))
                    && (this.bg.equals(that.bg()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XORing its hash, and int overflow
        // wraps. If both string hashes were 0, h would go from 1 to 1000003 and then to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= this.preview.hashCode();
        h *= 1000003;
        h ^= this.bg.hashCode();
        return h;
    }
}
