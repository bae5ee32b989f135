/*
 * Pairs a non-null BasicUser with an int score as an immutable value whose equality and hash cover
 * both fields.
 */
package com.dalvebex.model.game_live;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_PkRankData extends PkRankData {

    private final BasicUser user;
    private final int score;

    $AutoValue_PkRankData(
            BasicUser user,
            int score) {
        // Rejecting null here lets equals and hashCode call user methods without null checks.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.score = score;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public int score() {
        return score;
    }

    @Override
    public String toString() {
        return "PkRankData{"
                + "user=" + user + ", "
                + "score=" + score
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PkRankData) {
            PkRankData that = (PkRankData) o;
            return this.user.equals(that.user())
                    && this.score == that.score();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The user's hash is mixed in first, then the score; e.g. score 3 gives ((1000003 ^
        // user.hashCode()) * 1000003) ^ 3 in wrapping int arithmetic.
        int h = 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.score;
        return h;
    }

}
