/*
 * Immutable image descriptor with a URL and int width and height. The URL must not be null, and
 * all three values decide equality and hashing.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_GifInfo extends GifInfo {

    private final String url;
    private final int width;
    private final int height;

    $AutoValue_GifInfo(
            String url,
            int width,
            int height) {
        // Only the URL is checked; width and height are primitives and accept any int, including 0
        // or a negative one.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return "GifInfo{"
                + "url=" + url + ", "
                + "width=" + width + ", "
                + "height=" + height
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any GifInfo through its accessors, so two objects match only if the URL
        // and both dimensions match.
        if (o instanceof GifInfo) {
            GifInfo that = (GifInfo) o;
            return (this.url.equals(that.url()))
                    && (this.width == that.width())
                    && (this.height == that.height());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width and height are XOR-ed in as their raw int values. Swapping them changes the hash,
        // because each is multiplied by a different number of 1000003 steps.
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.height;
        return h;
    }

}
