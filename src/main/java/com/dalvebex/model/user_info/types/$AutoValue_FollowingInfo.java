/*
 * Holds one long uid as an immutable value and supplies a Builder that must be given a uid before
 * build() succeeds. Two FollowingInfo objects are equal exactly when their uid() values match, and
 * hashCode folds the same uid, so equal objects hash alike.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_FollowingInfo extends FollowingInfo {

    private final long uid;

    $AutoValue_FollowingInfo(
            long uid) {
        this.uid = uid;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String toString() {
        return "FollowingInfo{"
                + "uid=" + uid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FollowingInfo, not just this class, and reads the other side through uid(),
        // so different implementations still compare by value.
        if (o instanceof FollowingInfo) {
            FollowingInfo that = (FollowingInfo) o;
            return (this.uid == that.uid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit uid into 32 bits by XOR of its two halves; for uid 5 the fold is 5, and
        // h becomes 1000003 ^ 5 = 1000006.
        h ^= (int) ((uid >>> 32) ^ uid);
        return h;
    }

    static final class Builder extends FollowingInfo.Builder {
        /**
         * Boxed so that null can mean uid() was never called on this builder.
         */
        private Long uid;
        Builder() {
        }
        /**
         * Copies the uid from an existing value, so build() succeeds straight away and yields an
         * equal object unless uid is changed.
         */
        Builder(FollowingInfo source) {
            this.uid = source.uid();
        }
        @Override
        public FollowingInfo.Builder uid(long uid) {
            this.uid = uid;
            return this;
        }
        @Override
        public FollowingInfo build() {
            // Collects the name of every unset property, so the exception message lists each one;
            // here only uid can be missing.
            String missing = "";
            if (uid == null) {
                missing += " uid";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FollowingInfo(
                    uid);
        }
    }

}
