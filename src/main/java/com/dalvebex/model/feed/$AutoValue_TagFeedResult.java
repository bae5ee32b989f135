/*
 * Immutable pairing of one TagInfo with a list of feed id strings. Neither may be null. equals,
 * hashCode and toString use both values.
 */
package com.dalvebex.model.feed;

import java.util.List;

abstract class $AutoValue_TagFeedResult extends TagFeedResult {

    private final TagInfo tag_info;
    private final List<String> feed_unique_ids;

    $AutoValue_TagFeedResult(
            TagInfo tag_info,
            List<String> feed_unique_ids) {
        // tag_info is checked first, so if both arguments are null the exception names tag_info.
        // The id list may be empty.
        if (tag_info == null) {
            throw new NullPointerException("Null tag_info");
        }
        this.tag_info = tag_info;
        if (feed_unique_ids == null) {
            throw new NullPointerException("Null feed_unique_ids");
        }
        this.feed_unique_ids = feed_unique_ids;
    }

    @Override
    public TagInfo tag_info() {
        return tag_info;
    }

    @Override
    public List<String> feed_unique_ids() {
        return feed_unique_ids;
    }

    @Override
    public String toString() {
        return "TagFeedResult{"
                + "tag_info=" + tag_info + ", "
                + "feed_unique_ids=" + feed_unique_ids
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any TagFeedResult. The TagInfo uses its own equals, and the id lists
        // must match element by element in order.
        if (o instanceof TagFeedResult) {
            TagFeedResult that = (TagFeedResult) o;
            return (this.tag_info.equals(that.tag_info()))
                    && (this.feed_unique_ids.equals(that.feed_unique_ids()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the tag's hash, then multiplies by 1000003 and XORs in the list's hash. Swapping
        // the two steps would change every result.
        int h = 1;
        h *= 1000003;
        h ^= this.tag_info.hashCode();
        h *= 1000003;
        h ^= this.feed_unique_ids.hashCode();
        return h;
    }

}
