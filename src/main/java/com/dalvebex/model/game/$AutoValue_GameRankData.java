/*
 * Immutable pair of a required end_at string and a required list of GameRankInfo entries, with
 * value equality and hashing over both.
 */
package com.dalvebex.model.game;

import java.util.List;

abstract class $AutoValue_GameRankData extends GameRankData {

    private final String end_at;
    private final List<GameRankInfo> data;

    $AutoValue_GameRankData(
            String end_at,
            List<GameRankInfo> data) {
        // Rejecting nulls here, with a message naming the field, lets equals and hashCode call
        // methods on both fields without null checks.
        if (end_at == null) {
            throw new NullPointerException("Null end_at");
        }
        this.end_at = end_at;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        // The list reference is stored as given, so changes made later through the caller's
        // reference show up in data() and alter equals and hashCode.
        this.data = data;
    }

    @Override
    public String end_at() {
        return end_at;
    }

    @Override
    public List<GameRankInfo> data() {
        return data;
    }

    @Override
    public String toString() {
        return "GameRankData{"
                + "end_at=" + end_at + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameRankData) {
            GameRankData that = (GameRankData) o;
            return (this.end_at.equals(that.end_at()))
                    && (this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= end_at.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }

}
