/*
 * Immutable value holding a score, a slogan and a user. equals and hashCode are computed over the
 * same three fields, so the two stay consistent.
 */
package com.dalvebex.model.game_live;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_SongRecognizeResult extends SongRecognizeResult {

    private final int score;
    private final String slogan;
    private final BasicUser user;

    /**
     * Rejects a null slogan or user with a NullPointerException that names the field. score is an
     * int, so it needs no check.
     */
    $AutoValue_SongRecognizeResult(
            int score,
            String slogan,
            BasicUser user) {
        this.score = score;
        if (slogan == null) {
            throw new NullPointerException("Null slogan");
        }
        this.slogan = slogan;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public int score() {
        return score;
    }

    @Override
    public String slogan() {
        return slogan;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "SongRecognizeResult{"
                + "score=" + score
                + ", slogan=" + slogan
                + ", user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SongRecognizeResult, not only this class, and compares through its
        // accessors.
        if (o instanceof SongRecognizeResult) {
            SongRecognizeResult that = (SongRecognizeResult) o;
            return (this.score == that.score())
                    && (this.slogan.equals(that.slogan()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn. For example, score 5 gives 1000003
        // ^ 5 = 1000006 before slogan and user are mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.score;
        h *= 1000003;
        h ^= this.slogan.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        return h;
    }
}
