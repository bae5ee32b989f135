package com.dalvebex.model.game;


abstract class $AutoValue_GamePlayCount extends GamePlayCount {

    private final int playing_count;
    private final String id;

    $AutoValue_GamePlayCount(
            int playing_count,
            String id) {
        this.playing_count = playing_count;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public int playing_count() {
        return playing_count;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "GamePlayCount{"
                + "playing_count=" + playing_count + ", "
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GamePlayCount) {
            GamePlayCount that = (GamePlayCount) o;
            return (this.playing_count == that.playing_count())
                    && (this.id.equals(that.id()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= playing_count;
        h *= 1000003;
        h ^= id.hashCode();
        return h;
    }

}
