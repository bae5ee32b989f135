/*
 * Pairs a required source string with a required list of RoomItem and gives the pair value
 * semantics: the constructor rejects null for either, and equals and hashCode combine both fields
 * in the same order.
 */
package com.dalvebex.model.feed;

import com.dalvebex.model.game_live.types.RoomItem;

import java.util.List;

abstract class $$AutoValue_RecommendRoomItem extends RecommendRoomItem {

    private final String source;

    private final List<RoomItem> data;

    $$AutoValue_RecommendRoomItem(
            String source,
            List<RoomItem> data) {
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        // The list is stored by reference; an empty list is accepted, and later changes made
        // through the caller's reference alter equals and hashCode.
        this.data = data;
    }

    @Override
    public String source() {
        return source;
    }

    @Override
    public List<RoomItem> data() {
        return data;
    }

    @Override
    public String toString() {
        return "RecommendRoomItem{"
                + "source=" + source
                + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the parent type's accessors, so any RecommendRoomItem subclass with an
        // equal source and list matches.
        if (o instanceof RecommendRoomItem) {
            RecommendRoomItem that = (RecommendRoomItem) o;
            return (this.source.equals(that.source()))
                    && (this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        h ^= this.data.hashCode();
        return h;
    }

}
