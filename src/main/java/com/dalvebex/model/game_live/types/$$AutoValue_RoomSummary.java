/*
 * Holds one room entry of a list: a required String id plus a uid and three int values, stored
 * unchanged and exposed through accessors and a toString.
 */
package com.dalvebex.model.game_live.types;

abstract class $$AutoValue_RoomSummary extends RoomSummary {

    private final String id;
    private final long uid;
    private final int recommend;
    private final int position;
    private final int is_reduction;

    $$AutoValue_RoomSummary(
            String id,
            long uid,
            int recommend,
            int position,
            int is_reduction) {
        // A null id fails construction with NullPointerException "Null id", so id() never returns
        // null; the int fields accept any value, zero included.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.uid = uid;
        this.recommend = recommend;
        this.position = position;
        this.is_reduction = is_reduction;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int recommend() {
        return recommend;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public int is_reduction() {
        return is_reduction;
    }

    @Override
    public String toString() {
        return "RoomSummary{"
                + "id=" + id + ", "
                + "uid=" + uid + ", "
                + "recommend=" + recommend + ", "
                + "position=" + position + ", "
                + "is_reduction=" + is_reduction
                + "}";
    }

}
