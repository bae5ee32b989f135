/*
 * Holds seven values: four nullable strings and three ints. They are set once in the constructor
 * and exposed by accessors. equals compares all seven, the strings null-safely and the ints with
 * ==. hashCode mixes the same seven fields in the same order, so equal instances hash alike.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_WebPkPreData extends WebPkPreData {

    private final String title;
    private final String brief;
    private final String type;
    private final String start_at_txt;
    private final int rank_fighting_remaining;
    private final int rank_displaying_remaining;
    private final int mode;

    /**
     * Stores the arguments as given. The strings may be null, and the ints accept any value
     * including negatives, since nothing here checks a range.
     */
    $$AutoValue_WebPkPreData(
            @Nullable String title,
            @Nullable String brief,
            @Nullable String type,
            @Nullable String start_at_txt,
            int rank_fighting_remaining,
            int rank_displaying_remaining,
            int mode) {
        this.title = title;
        this.brief = brief;
        this.type = type;
        this.start_at_txt = start_at_txt;
        this.rank_fighting_remaining = rank_fighting_remaining;
        this.rank_displaying_remaining = rank_displaying_remaining;
        this.mode = mode;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String brief() {
        return brief;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public String start_at_txt() {
        return start_at_txt;
    }

    @Override
    public int rank_fighting_remaining() {
        return rank_fighting_remaining;
    }

    @Override
    public int rank_displaying_remaining() {
        return rank_displaying_remaining;
    }

    @Override
    public int mode() {
        return mode;
    }

    @Override
    public String toString() {
        return "WebPkPreData{"
            + "title=" + title
            + ", brief=" + brief
            + ", type=" + type
            + ", start_at_txt=" + start_at_txt
            + ", rank_fighting_remaining=" + rank_fighting_remaining
            + ", rank_displaying_remaining=" + rank_displaying_remaining
            + ", mode=" + mode
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebPkPreData) {
            WebPkPreData that = (WebPkPreData) o;
            // Works against any WebPkPreData through its accessors. Two instances that differ only
            // in mode, for example 0 versus 1, compare unequal because the last term fails.
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                && ((this.brief == null) ? (that.brief() == null) : this.brief.equals(that.brief()))
                && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                && ((this.start_at_txt == null) ? (that.start_at_txt() == null) : this.start_at_txt.equals(that.start_at_txt()))
                && (this.rank_fighting_remaining == that.rank_fighting_remaining())
                && (this.rank_displaying_remaining == that.rank_displaying_remaining())
                && (this.mode == that.mode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the other holders here. Each null
        // string adds 0 and each int is XORed in directly. Overflow wraps in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (brief == null) ? 0 : this.brief.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (start_at_txt == null) ? 0 : this.start_at_txt.hashCode();
        h *= 1000003;
        // The two remaining-count ints are mixed in the same order equals checks them; reordering
        // these lines would change every hash, but not equality.
        h ^= rank_fighting_remaining;
        h *= 1000003;
        h ^= rank_displaying_remaining;
        h *= 1000003;
        h ^= mode;
        return h;
    }
}
