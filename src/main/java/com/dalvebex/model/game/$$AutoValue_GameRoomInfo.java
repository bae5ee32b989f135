/*
 * Immutable pair of two room ids, a live room id and a voice room id. Equality and hashing use
 * both ids.
 */
package com.dalvebex.model.game;

abstract class $$AutoValue_GameRoomInfo extends GameRoomInfo {

    private final long live_room_id;
    private final long voice_room_id;

    $$AutoValue_GameRoomInfo(
        long live_room_id,
        long voice_room_id) {
        // Both ids are stored unchecked, so 0 or negative values are accepted.
        this.live_room_id = live_room_id;
        this.voice_room_id = voice_room_id;
    }

    @Override
    public long live_room_id() {
        return live_room_id;
    }

    @Override
    public long voice_room_id() {
        return voice_room_id;
    }

    @Override
    public String toString() {
        return "GameRoomInfo{"
            + "live_room_id=" + live_room_id + ", "
            + "voice_room_id=" + voice_room_id
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameRoomInfo) {
            GameRoomInfo that = (GameRoomInfo) o;
            // Equal only when both ids match, read from the other side through its accessors.
            return (this.live_room_id == that.live_room_id())
                && (this.voice_room_id == that.voice_room_id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded by XORing its upper and lower 32 bits. A small id such as 5 stays 5,
        // while 2^32 + 1 folds to 0.
        h$ ^= (int) ((live_room_id >>> 32) ^ live_room_id);
        h$ *= 1000003;
        h$ ^= (int) ((voice_room_id >>> 32) ^ voice_room_id);
        return h$;
    }

}
