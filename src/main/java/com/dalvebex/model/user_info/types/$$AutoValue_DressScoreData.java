/*
 * Holds an immutable pair of long scores with value-based equals, hashCode and toString. equals
 * compares both longs directly, and hashCode folds each one into 32 bits.
 */
package com.dalvebex.model.user_info.types;

/**
 * Abstract and package-private; a subclass in this package supplies the instances.
 */
abstract class $$AutoValue_DressScoreData extends DressScoreData {

    private final long dress_score;
    private final long total_dress_score;

    $$AutoValue_DressScoreData(
            long dress_score,
            long total_dress_score) {
        this.dress_score = dress_score;
        this.total_dress_score = total_dress_score;
    }

    @Override
    public long dress_score() {
        return dress_score;
    }

    @Override
    public long total_dress_score() {
        return total_dress_score;
    }

    @Override
    public String toString() {
        return "DressScoreData{"
                + "dress_score=" + dress_score + ", "
                + "total_dress_score=" + total_dress_score
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DressScoreData) {
            DressScoreData that = (DressScoreData) o;
            return (this.dress_score == that.dress_score())
                    && (this.total_dress_score == that.total_dress_score());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The long is folded by XOR-ing its high half onto its low half, and the compound
        // assignment keeps the low 32 bits. For example, 5 gives 0 ^ 5 = 5, while -1 gives
        // 0xFFFFFFFF00000000, whose low 32 bits are 0.
        h ^= (this.dress_score >>> 32) ^ this.dress_score;
        h *= 1000003;
        h ^= (this.total_dress_score >>> 32) ^ this.total_dress_score;
        return h;
    }

}
