/*
 * Pairs a ranked user's counters and numeric id with a `BasicUser` object, as an immutable value.
 * The constructor stores the four primitives and requires a non-null user. `equals` checks the
 * primitives before delegating to `BasicUser.equals`. `hashCode` mixes the fields in the same
 * order, so the two stay consistent.
 */
package com.dalvebex.model.group;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_GroupRankUserInfo extends GroupRankUserInfo {

    private final int win_count;
    private final int total_count;
    private final int win_uid_count;
    private final long uid;
    private final BasicUser user;

    /**
     * The argument order (counts first, then uid, then user) differs from
     * `$AutoValue_GroupRankItem`, so a caller must follow this signature.
     */
    $AutoValue_GroupRankUserInfo(
            int win_count,
            int total_count,
            int win_uid_count,
            long uid,
            BasicUser user) {
        this.win_count = win_count;
        this.total_count = total_count;
        this.win_uid_count = win_uid_count;
        this.uid = uid;
        // The user is checked only after the other fields are assigned. A null user still aborts
        // construction, because the exception escapes before any object is returned.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public int win_count() {
        return win_count;
    }

    @Override
    public int total_count() {
        return total_count;
    }

    @Override
    public int win_uid_count() {
        return win_uid_count;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "GroupRankUserInfo{"
                + "win_count=" + win_count + ", "
                + "total_count=" + total_count + ", "
                + "win_uid_count=" + win_uid_count + ", "
                + "uid=" + uid + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupRankUserInfo) {
            GroupRankUserInfo that = (GroupRankUserInfo) o;
            // Cheap primitive comparisons run first. `BasicUser.equals` is reached only if they
            // all match, so this equality is only as strict as that class's `equals`.
            return (this.win_count == that.win_count())
                    && (this.total_count == that.total_count())
                    && (this.win_uid_count == that.win_uid_count())
                    && (this.uid == that.uid())
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= win_count;
        h *= 1000003;
        h ^= total_count;
        h *= 1000003;
        h ^= win_uid_count;
        h *= 1000003;
        // Narrows the folded 64-bit uid to int implicitly through the compound assignment.
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        // Uses `BasicUser.hashCode`, so this hash stays consistent with `equals` only when
        // `BasicUser` keeps `equals` and `hashCode` consistent.
        h ^= user.hashCode();
        return h;
    }

}
