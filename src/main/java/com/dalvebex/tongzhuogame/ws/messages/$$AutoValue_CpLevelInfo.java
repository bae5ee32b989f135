/*
 * Wraps a single int love_level, compared and hashed by value.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_CpLevelInfo extends CpLevelInfo {

    private final int love_level;

    $$AutoValue_CpLevelInfo(
            int love_level) {
        this.love_level = love_level;
    }

    @Override
    public int love_level() {
        return love_level;
    }

    @Override
    public String toString() {
        return "CpLevelInfo{"
                + "love_level=" + love_level
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CpLevelInfo instance and compares love_level alone.
        if (o instanceof CpLevelInfo) {
            CpLevelInfo that = (CpLevelInfo) o;
            return this.love_level == that.love_level();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives (1 * 1000003) ^ love_level; for love_level 3, 1000003 ^ 3 is 1000000, because the
        // low byte 0x43 becomes 0x40.
        int h = 1;
        h *= 1000003;
        h ^= love_level;
        return h;
    }

}
