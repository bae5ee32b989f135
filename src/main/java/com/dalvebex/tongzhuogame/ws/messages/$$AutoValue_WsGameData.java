/*
 * Wraps a game_id that may not be null, supplying an accessor, equality on game_id alone, a
 * matching hashCode and a toString. An empty string passes the constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_WsGameData extends WsGameData {

    private final String game_id;

    $$AutoValue_WsGameData(
            String game_id) {
        if (game_id == null) {
            throw new NullPointerException("Null game_id");
        }
        this.game_id = game_id;
    }

    @Override
    public String game_id() {
        return game_id;
    }

    @Override
    public String toString() {
        return "WsGameData{"
                + "game_id=" + game_id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WsGameData) {
            WsGameData that = (WsGameData) o;
            // No null guard is needed here because the constructor keeps game_id non-null; a null
            // from the other side makes equals return false.
            return (this.game_id.equals(that.game_id()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= game_id.hashCode();
        return h;
    }

}
