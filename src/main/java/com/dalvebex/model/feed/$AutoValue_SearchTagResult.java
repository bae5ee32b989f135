/*
 * Immutable result that pairs a boolean flag with a list of similar TagInfo entries. The list may
 * not be null, and both values decide equality and hashing.
 */
package com.dalvebex.model.feed;

import java.util.List;

abstract class $AutoValue_SearchTagResult extends SearchTagResult {

    private final boolean is_repeat;
    private final List<TagInfo> similar_tags;

    $AutoValue_SearchTagResult(
            boolean is_repeat,
            List<TagInfo> similar_tags) {
        // The flag is a primitive boolean and needs no check. Only the list is tested for null.
        this.is_repeat = is_repeat;
        if (similar_tags == null) {
            throw new NullPointerException("Null similar_tags");
        }
        this.similar_tags = similar_tags;
    }

    @Override
    public boolean is_repeat() {
        return is_repeat;
    }

    @Override
    public List<TagInfo> similar_tags() {
        return similar_tags;
    }

    @Override
    public String toString() {
        return "SearchTagResult{"
                + "is_repeat=" + is_repeat + ", "
                + "similar_tags=" + similar_tags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchTagResult) {
            SearchTagResult that = (SearchTagResult) o;
            // Compares against any SearchTagResult: the flags with == and the lists by List
            // equality, which depends on order.
            return (this.is_repeat == that.is_repeat())
                    && (this.similar_tags.equals(that.similar_tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the
        // flag changes the hash.
        h ^= this.is_repeat ? 1231 : 1237;
        h *= 1000003;
        h ^= this.similar_tags.hashCode();
        return h;
    }

}
