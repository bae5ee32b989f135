package com.dalvebex.model.challenge;

import android.support.annotation.Nullable;

abstract class $AutoValue_WinLoseRecord extends WinLoseRecord {

    private final int win;
    private final int lose;
    private final int draw;
    private final String type;

    $AutoValue_WinLoseRecord(
            int win,
            int lose,
            int draw,
            @Nullable String type) {
        this.win = win;
        this.lose = lose;
        this.draw = draw;
        this.type = type;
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

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        return "WinLoseRecord{"
                + "win=" + win + ", "
                + "lose=" + lose + ", "
                + "draw=" + draw + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WinLoseRecord) {
            WinLoseRecord that = (WinLoseRecord) o;
            return (this.win == that.win())
                    && (this.lose == that.lose())
                    && (this.draw == that.draw())
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= win;
        h *= 1000003;
        h ^= lose;
        h *= 1000003;
        h ^= draw;
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        return h;
    }

}
