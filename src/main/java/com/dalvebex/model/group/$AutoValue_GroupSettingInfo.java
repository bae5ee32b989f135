/*
 * Holds two int group settings as an immutable value. The constructor stores them, and the
 * accessors, `equals` and `hashCode` all work on the same pair.
 */
package com.dalvebex.model.group;

abstract class $AutoValue_GroupSettingInfo extends GroupSettingInfo {

    /**
     * Both settings are plain ints, not booleans, so any int value is stored and compared as it
     * is.
     */
    private final int is_recommended;
    private final int need_apply;

    $AutoValue_GroupSettingInfo(
            int is_recommended,
            int need_apply) {
        this.is_recommended = is_recommended;
        this.need_apply = need_apply;
    }

    @Override
    public int is_recommended() {
        return is_recommended;
    }

    @Override
    public int need_apply() {
        return need_apply;
    }

    @Override
    public String toString() {
        return "GroupSettingInfo{"
                + "is_recommended=" + is_recommended + ", "
                + "need_apply=" + need_apply
                + "}";
    }

    /**
     * Matches any `GroupSettingInfo` by comparing both values with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupSettingInfo) {
            GroupSettingInfo that = (GroupSettingInfo) o;
            return (this.is_recommended == that.is_recommended())
                    && (this.need_apply == that.need_apply());
        }
        return false;
    }

    /**
     * Example: with both values at 0, h = 1 * 1000003 = 1000003. XOR with 0 leaves it unchanged,
     * and the second multiply wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= is_recommended;
        h *= 1000003;
        h ^= need_apply;
        return h;
    }

}
