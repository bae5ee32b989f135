/*
 * Immutable holder of a position, a source string and a list of RoomInfo entries. The source and
 * the list may not be null, though the list may be empty. All three values feed equality, hashing
 * and toString.
 */
package com.dalvebex.model.feed;

import com.dalvebex.model.game_live.RoomInfo;

import java.util.List;

abstract class $AutoValue_RecommendRoomInfo extends RecommendRoomInfo {

    private final int position;
    private final String source;
    private final List<RoomInfo> data;

    $AutoValue_RecommendRoomInfo(
            int position,
            String source,
            List<RoomInfo> data) {
        // position is a primitive int and is stored without any range check. The list is kept as
        // the reference passed in.
        this.position = position;
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public String source() {
        return source;
    }

    @Override
    public List<RoomInfo> data() {
        return data;
    }

    @Override
    public String toString() {
        return "RecommendRoomInfo{"
                + "position=" + position + ", "
                + "source=" + source + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any RecommendRoomInfo. The data lists use List equality, so they must
        // hold equal rooms in the same order.
        if (o instanceof RecommendRoomInfo) {
            RecommendRoomInfo that = (RecommendRoomInfo) o;
            return (this.position == that.position())
                    && (this.source.equals(that.source()))
                    && (this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // position is XOR-ed in as a raw int, and then the source and list hashes follow, each
        // after another multiply by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.position;
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        h ^= this.data.hashCode();
        return h;
    }

}
