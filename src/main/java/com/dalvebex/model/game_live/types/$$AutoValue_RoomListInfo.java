/*
 * Holds three optional lists for a room listing: RoomInfo recommendations and two lists of
 * RoomSummary. Besides storing and returning them unchanged, it defines value equality and a
 * matching hash over all three, so two instances with equal lists compare equal.
 */
package com.dalvebex.model.game_live.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.game_live.RoomInfo;

import java.util.List;

abstract class $$AutoValue_RoomListInfo extends RoomListInfo {

    private final List<RoomInfo> recommendation;
    private final List<RoomSummary> list;
    private final List<RoomSummary> recommend_list;

    $$AutoValue_RoomListInfo(
            @Nullable List<RoomInfo> recommendation,
            @Nullable List<RoomSummary> list,
            @Nullable List<RoomSummary> recommend_list) {
        this.recommendation = recommendation;
        this.list = list;
        this.recommend_list = recommend_list;
    }

    @Nullable
    @Override
    public List<RoomInfo> recommendation() {
        return recommendation;
    }

    @Nullable
    @Override
    public List<RoomSummary> list() {
        return list;
    }

    @Nullable
    @Override
    public List<RoomSummary> recommend_list() {
        return recommend_list;
    }

    @Override
    public String toString() {
        return "RoomListInfo{"
                + "recommendation=" + recommendation + ", "
                + "list=" + list + ", "
                + "recommend_list=" + recommend_list
                + "}";
    }

    /**
     * Accepts any RoomListInfo and reads the other side through its accessors; a null field
     * matches only a null field, so a null list and an empty list are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomListInfo) {
            RoomListInfo that = (RoomListInfo) o;
            return ((this.recommendation == null) ? (that.recommendation() == null) : this.recommendation.equals(that.recommendation()))
                    && ((this.list == null) ? (that.list() == null) : this.list.equals(that.list()))
                    && ((this.recommend_list == null) ? (that.recommend_list() == null) : this.recommend_list.equals(that.recommend_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, using 0 for null; with all three null the result is 1000003 cubed wrapped to int.
        // It agrees with equals because the same three fields feed both.
        int h = 1;
        h *= 1000003;
        h ^= (recommendation == null) ? 0 : this.recommendation.hashCode();
        h *= 1000003;
        h ^= (list == null) ? 0 : this.list.hashCode();
        h *= 1000003;
        h ^= (recommend_list == null) ? 0 : this.recommend_list.hashCode();
        return h;
    }

}
