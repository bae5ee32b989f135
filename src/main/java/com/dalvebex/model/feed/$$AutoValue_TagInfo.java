/*
 * Holds an immutable tag record with an id, the tag text, an optional banner_url and desc, and a
 * feed_count, and gives it value semantics. The constructor rejects a null tag, which lets equals
 * and hashCode call methods on tag directly. banner_url and desc go through null-safe branches in
 * both methods, and both methods cover the same five fields.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

abstract class $$AutoValue_TagInfo extends TagInfo {

    private final long id;
    private final String tag;
    private final String banner_url;
    private final String desc;
    private final int feed_count;

    $$AutoValue_TagInfo(
            long id,
            String tag,
            @Nullable String banner_url,
            @Nullable String desc,
            int feed_count) {

        this.id = id;
        // tag is the only reference field that must be present; a null banner_url or desc is
        // stored as is and later prints as "null" in toString.
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tag = tag;
        this.banner_url = banner_url;
        this.desc = desc;
        this.feed_count = feed_count;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Nullable
    @Override
    public String banner_url() {
        return banner_url;
    }

    @Nullable
    @Override
    public String desc() {
        return desc;
    }

    @Override
    public int feed_count() {
        return feed_count;
    }

    @Override
    public String toString() {
        return "TagInfo{"
                + "id=" + id + ", "
                + "tag=" + tag + ", "
                + "banner_url=" + banner_url + ", "
                + "desc=" + desc + ", "
                + "feed_count=" + feed_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the accessors of any TagInfo rather than this class's
        // fields, so a different TagInfo implementation holding the same five values also counts
        // as equal.
        if (o instanceof TagInfo) {
            TagInfo that = (TagInfo) o;
            return (this.id == that.id())
                    && (this.tag.equals(that.tag()))
                    && ((this.banner_url == null) ? (that.banner_url() == null) : this.banner_url.equals(that.banner_url()))
                    && ((this.desc == null) ? (that.desc() == null) : this.desc.equals(that.desc()))
                    && (this.feed_count == that.feed_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The long is folded into 32 bits: for id 4294967298 (upper half 1, lower half 2), 1 ^
        // 4294967298 = 4294967299, and the compound xor keeps only the low 32 bits, so 3 is mixed
        // in.
        h ^= (this.id >>> 32) ^ this.id;
        h *= 1000003;
        h ^= this.tag.hashCode();
        h *= 1000003;
        h ^= (banner_url == null) ? 0 : this.banner_url.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : this.desc.hashCode();
        h *= 1000003;
        h ^= this.feed_count;
        return h;
    }

}
