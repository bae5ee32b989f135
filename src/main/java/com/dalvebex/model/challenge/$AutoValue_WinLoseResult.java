package com.dalvebex.model.challenge;


abstract class $AutoValue_WinLoseResult extends WinLoseResult {

    private final long with_uid;
    private final int win;
    private final int lose;
    private final int draw;

    $AutoValue_WinLoseResult(
            long with_uid,
            int win,
            int lose,
            int draw) {
        this.with_uid = with_uid;
        this.win = win;
        this.lose = lose;
        this.draw = draw;
    }

    @Override
    public long with_uid() {
        return with_uid;
    }

    @Override
    public int win() {
        return win;
    }

    @Override
    public int lose() {
        return lose;
    }

    @Override
    public int draw() {
        return draw;
    }

    @Override
    public String toString() {
        return "WinLoseResult{"
                + "with_uid=" + with_uid + ", "
                + "win=" + win + ", "
                + "lose=" + lose + ", "
                + "draw=" + draw
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WinLoseResult) {
            WinLoseResult that = (WinLoseResult) o;
            return (this.with_uid == that.with_uid())
                    && (this.win == that.win())
                    && (this.lose == that.lose())
                    && (this.draw == that.draw());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((with_uid >>> 32) ^ with_uid);
        h *= 1000003;
        h ^= win;
        h *= 1000003;
        h ^= lose;
        h *= 1000003;
        h ^= draw;
        return h;
    }

}
