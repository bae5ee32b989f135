/*
 * Holds one rank entry, made of a user id and three int counters, as an immutable value. All four
 * fields are primitives, so there is no null handling. `equals` compares every field and
 * `hashCode` mixes them in declaration order.
 */
package com.dalvebex.model.group;

abstract class $AutoValue_GroupRankItem extends GroupRankItem {

    private final long uid;
    private final int win_count;
    private final int total_count;
    private final int win_user_count;

    /**
     * Stores the counters as given, without any range check. Negative values or a `win_count`
     * above `total_count` are therefore accepted.
     */
    $AutoValue_GroupRankItem(
            long uid,
            int win_count,
            int total_count,
            int win_user_count) {
        this.uid = uid;
        this.win_count = win_count;
        this.total_count = total_count;
        this.win_user_count = win_user_count;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int win_count() {
        return win_count;
    }

    @Override
    public int total_count() {
        return total_count;
    }

    @Override
    public int win_user_count() {
        return win_user_count;
    }

    @Override
    public String toString() {
        return "GroupRankItem{"
                + "uid=" + uid + ", "
                + "win_count=" + win_count + ", "
                + "total_count=" + total_count + ", "
                + "win_user_count=" + win_user_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupRankItem) {
            GroupRankItem that = (GroupRankItem) o;
            // `uid` is compared first; the && chain stops at the first field that differs.
            return (this.uid == that.uid())
                    && (this.win_count == that.win_count())
                    && (this.total_count == that.total_count())
                    && (this.win_user_count == that.win_user_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The folded long is narrowed to int by the compound `^=`. Example: uid = 7 folds to 7, so
        // h goes from 1000003 to 1000003 ^ 7 = 1000004.
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        h ^= win_count;
        h *= 1000003;
        h ^= total_count;
        h *= 1000003;
        h ^= win_user_count;
        return h;
    }

}
