/*
 * Value base for an event with int duration and order, plus nullable user, word and next fields,
 * where next nests a GuessWordWord. It provides accessors, toString, equals and hashCode.
 * $AutoValue_GuessWordSpeak builds on it with the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

abstract class $$AutoValue_GuessWordSpeak extends GuessWordSpeak {

    private final int duration;
    private final int order;
    private final SenderInfo user;
    private final String word;
    private final GuessWordWord next;

    $$AutoValue_GuessWordSpeak(
            int duration,
            int order,
            @Nullable SenderInfo user,
            @Nullable String word,
            @Nullable GuessWordWord next) {
        this.duration = duration;
        this.order = order;
        this.user = user;
        this.word = word;
        this.next = next;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public int order() {
        return order;
    }

    @Nullable
    @Override
    public SenderInfo user() {
        return user;
    }

    @Nullable
    @Override
    public String word() {
        return word;
    }

    @Nullable
    @Override
    public GuessWordWord next() {
        return next;
    }

    @Override
    public String toString() {
        return "GuessWordSpeak{"
                + "duration=" + duration + ", "
                + "order=" + order + ", "
                + "user=" + user + ", "
                + "word=" + word + ", "
                + "next=" + next
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GuessWordSpeak) {
            GuessWordSpeak that = (GuessWordSpeak) o;
            // Each nullable field matches when both sides are null or when equals() agrees.
            // Comparing next delegates to its own equals, which for $$AutoValue_GuessWordWord
            // compares label, word and duration.
            return (this.duration == that.duration())
                    && (this.order == that.order())
                    && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
                    && ((this.word == null) ? (that.word() == null) : this.word.equals(that.word()))
                    && ((this.next == null) ? (that.next() == null) : this.next.equals(that.next()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies the same multiply-by-1000003-then-XOR fold over the five fields in declaration
        // order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= duration;
        h$ *= 1000003;
        h$ ^= order;
        h$ *= 1000003;
        // A null field contributes 0, so two objects that equals treats as equal always get the
        // same hash.
        h$ ^= (user == null) ? 0 : user.hashCode();
        h$ *= 1000003;
        h$ ^= (word == null) ? 0 : word.hashCode();
        h$ *= 1000003;
        h$ ^= (next == null) ? 0 : next.hashCode();
        return h$;
    }

}
