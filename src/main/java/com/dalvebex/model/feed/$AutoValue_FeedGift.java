/*
 * Immutable description of a gift: an icon URL, a name and a count. Neither string may be null,
 * and all three values take part in equality and hashing.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_FeedGift extends FeedGift {

    private final String icon_url;
    private final String name;
    private final int count;

    $AutoValue_FeedGift(
            String icon_url,
            String name,
            int count) {
        // The strings are checked in order, so if both are null the exception names icon_url. The
        // count is a primitive int and accepts any value, including 0 or a negative one.
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.count = count;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public String toString() {
        return "FeedGift{"
                + "icon_url=" + icon_url + ", "
                + "name=" + name + ", "
                + "count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any FeedGift through its accessors. The strings use equals and the
        // count uses ==.
        if (o instanceof FeedGift) {
            FeedGift that = (FeedGift) o;
            return (this.icon_url.equals(that.icon_url()))
                    && (this.name.equals(that.name()))
                    && (this.count == that.count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The int count is XOR-ed in directly as its own hash, after the running value has been
        // multiplied by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.icon_url.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.count;
        return h;
    }

}
