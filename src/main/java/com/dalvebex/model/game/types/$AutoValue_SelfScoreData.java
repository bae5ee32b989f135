/*
 * Immutable pair of a float score and an int rank; since both are primitives there are no null
 * checks, and equals and hashCode agree on both fields.
 */
package com.dalvebex.model.game.types;

abstract class $AutoValue_SelfScoreData extends SelfScoreData {

    private final float score;
    private final int rank;

    $AutoValue_SelfScoreData(
            float score,
            int rank) {
        this.score = score;
        this.rank = rank;
    }

    @Override
    public float score() {
        return score;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public String toString() {
        return "SelfScoreData{"
                + "score=" + score + ", "
                + "rank=" + rank
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SelfScoreData) {
            SelfScoreData that = (SelfScoreData) o;
            // Scores are compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f;
            // rank is compared by value.
            return (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
                    && (this.rank == that.rank());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(score);
        h *= 1000003;
        // rank is XORed in unchanged, so negative or zero ranks are accepted as they are.
        h ^= rank;
        return h;
    }

}
