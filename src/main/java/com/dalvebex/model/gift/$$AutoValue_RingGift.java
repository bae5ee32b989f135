/*
 * Holds a ring gift. ring_id, name and icon_url are required, the three scores are plain ints, and
 * webp_url and description may be null. Required fields are checked once in the constructor, so
 * equals and hashCode call methods on them directly. The optional fields are compared and hashed
 * behind a null guard.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

abstract class $$AutoValue_RingGift extends RingGift {

    private final String ring_id;
    private final String name;
    private final String icon_url;
    private final String webp_url;
    private final int rank_score;
    private final int love_score;
    private final int remainder;
    private final String description;

    $$AutoValue_RingGift(
            String ring_id,
            String name,
            String icon_url,
            @Nullable String webp_url,
            int rank_score,
            int love_score,
            int remainder,
            @Nullable String description) {
        // Throws a NullPointerException naming the first missing required field, checked in the
        // order ring_id, name, icon_url.
        if (ring_id == null) {
            throw new NullPointerException("Null ring_id");
        }
        this.ring_id = ring_id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        this.webp_url = webp_url;
        // rank_score, love_score and remainder accept any int, including zero and negatives, and
        // nothing bounds them.
        this.rank_score = rank_score;
        this.love_score = love_score;
        this.remainder = remainder;
        this.description = description;
    }

    @Override
    public String ring_id() {
        return ring_id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String webp_url() {
        return webp_url;
    }

    @Override
    public int rank_score() {
        return rank_score;
    }

    @Override
    public int love_score() {
        return love_score;
    }

    @Override
    public int remainder() {
        return remainder;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order; a null prints as null.
        return "RingGift{"
                + "ring_id=" + ring_id
                + ", name=" + name
                + ", icon_url=" + icon_url
                + ", webp_url=" + webp_url
                + ", rank_score=" + rank_score
                + ", love_score=" + love_score
                + ", remainder=" + remainder
                + ", description=" + description
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RingGift matches when all eight values match, read through its accessors. A missing
        // webp_url or description equals only another missing one.
        if (o instanceof RingGift) {
            RingGift that = (RingGift) o;
            return (this.ring_id.equals(that.ring_id()))
                    && (this.name.equals(that.name()))
                    && (this.icon_url.equals(that.icon_url()))
                    && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()))
                    && (this.rank_score == that.rank_score())
                    && (this.love_score == that.love_score())
                    && (this.remainder == that.remainder())
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as the other gift types: multiply by 1000003, then XOR in the next
        // field. A null optional field contributes 0, and the int scores are XORed in unchanged.
        int h = 1;
        h *= 1000003;
        h ^= ring_id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= (webp_url == null) ? 0 : webp_url.hashCode();
        h *= 1000003;
        h ^= rank_score;
        h *= 1000003;
        h ^= love_score;
        h *= 1000003;
        h ^= remainder;
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }

}
