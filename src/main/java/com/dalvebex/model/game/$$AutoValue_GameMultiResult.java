/*
 * Immutable value holding the results of one multi-player round: a game id, a room id, a round id
 * and a list of per-player result entries. The game id and list must be non-null, while the two
 * ids are primitives.
 */
package com.dalvebex.model.game;

import java.util.List;

abstract class $$AutoValue_GameMultiResult extends GameMultiResult {

    private final String game_id;
    private final long game_room_id;
    private final long round_id;
    private final List<MultiResultData> result;

    $$AutoValue_GameMultiResult(
        String game_id,
        long game_room_id,
        long round_id,
        List<MultiResultData> result) {
        // Only game_id and result are checked. Any long is accepted for the room and round ids,
        // including 0.
        if (game_id == null) {
            throw new NullPointerException("Null game_id");
        }
        this.game_id = game_id;
        this.game_room_id = game_room_id;
        this.round_id = round_id;
        if (result == null) {
            throw new NullPointerException("Null result");
        }
        // The list reference is kept exactly as given and returned by result(). This means equals
        // and hashCode use whatever the list contains at the moment they are called.
        this.result = result;
    }

    @Override
    public String game_id() {
        return game_id;
    }

    @Override
    public long game_room_id() {
        return game_room_id;
    }

    @Override
    public long round_id() {
        return round_id;
    }

    @Override
    public List<MultiResultData> result() {
        return result;
    }

    @Override
    public String toString() {
        return "GameMultiResult{"
            + "game_id=" + game_id + ", "
            + "game_room_id=" + game_room_id + ", "
            + "round_id=" + round_id + ", "
            + "result=" + result
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameMultiResult) {
            GameMultiResult that = (GameMultiResult) o;
            // The result lists are compared with List.equals, so they must hold equal elements in
            // the same order.
            return (this.game_id.equals(that.game_id()))
                && (this.game_room_id == that.game_room_id())
                && (this.round_id == that.round_id())
                && (this.result.equals(that.result()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= game_id.hashCode();
        h$ *= 1000003;
        // The long is folded to an int by XORing its upper and lower 32 bits, the same way
        // Long.hashCode does. For example, 2^32 + 1 folds as 1 ^ (2^32 + 1) and then casts to int
        // as 0.
        h$ ^= (int) ((game_room_id >>> 32) ^ game_room_id);
        h$ *= 1000003;
        h$ ^= (int) ((round_id >>> 32) ^ round_id);
        h$ *= 1000003;
        h$ ^= result.hashCode();
        return h$;
    }

}
