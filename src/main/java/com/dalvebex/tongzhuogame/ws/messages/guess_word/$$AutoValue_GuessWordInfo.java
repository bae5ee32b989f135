/*
 * Value base holding a required SenderInfo user plus int order and score. It supplies accessors,
 * toString, equals and hashCode over all three. $AutoValue_GuessWordInfo extends it and adds the
 * Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

abstract class $$AutoValue_GuessWordInfo extends GuessWordInfo {

    private final SenderInfo user;
    private final int order;
    private final int score;

    $$AutoValue_GuessWordInfo(
            SenderInfo user,
            int order,
            int score) {
        // user is the only reference field and must be non-null, so equals and hashCode can call
        // it without checks.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.order = order;
        this.score = score;
    }

    @Override
    public SenderInfo user() {
        return user;
    }

    @Override
    public int order() {
        return order;
    }

    @Override
    public int score() {
        return score;
    }

    @Override
    public String toString() {
        return "GuessWordInfo{"
                + "user=" + user + ", "
                + "order=" + order + ", "
                + "score=" + score
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GuessWordInfo) {
            GuessWordInfo that = (GuessWordInfo) o;
            // Comparison goes through the accessors of that, so any GuessWordInfo implementation
            // with an equal user, order and score counts as equal.
            return (this.user.equals(that.user()))
                    && (this.order == that.order())
                    && (this.score == that.score());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash. Because field order matters, swapping the order and score
        // values generally gives a different hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= user.hashCode();
        h$ *= 1000003;
        h$ ^= order;
        h$ *= 1000003;
        h$ ^= score;
        return h$;
    }

}
