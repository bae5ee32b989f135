/*
 * Immutable record of a long uid and an optional remark, with value-based equality and a Builder.
 * Instances come either from the constructor or from Builder.build, which requires uid to be set
 * and leaves remark null when it is never given.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_UserExtraInfo extends UserExtraInfo {

    private final long uid;
    private final String remark;

    $$AutoValue_UserExtraInfo(
            long uid,
            @Nullable String remark)
    {
        this.uid = uid;
        // Remark may be null, unlike most string fields here, so equals and hashCode below treat
        // null as a value of its own.
        this.remark = remark;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Nullable
    @Override
    public String remark() {
        return remark;
    }

    @Override
    public String toString() {
        return "UserExtraInfo{"
                + "uid=" + uid
                + ", remark=" + remark
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserExtraInfo) {
            UserExtraInfo that = (UserExtraInfo) o;
            // Two null remarks count as equal. A null remark never equals a non-null one.
            return (this.uid == that.uid())
                    && ((this.remark == null) ? (that.remark() == null) : this.remark.equals(that.remark()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A uid is folded to int as high 32 bits XOR low 32 bits, and a null remark contributes 0
        // to the hash.
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        h ^= (remark == null) ? 0 : this.remark.hashCode();
        return h;
    }

    static final class Builder extends UserExtraInfo.Builder {
        /**
         * A boxed Long lets build tell an unset uid (null) from a uid explicitly set to 0.
         */
        private Long uid;
        private String remark;
        Builder() {
        }
        /**
         * Starts from an existing value's uid and remark, so a caller can change one property and
         * build a modified copy.
         */
        Builder(UserExtraInfo source) {
            this.uid = source.uid();
            this.remark = source.remark();
        }
        @Override
        public UserExtraInfo.Builder uid(long uid) {
            this.uid = uid;
            return this;
        }
        @Override
        public UserExtraInfo.Builder remark(@Nullable String remark) {
            this.remark = remark;
            return this;
        }
        @Override
        public UserExtraInfo build() {
            // Collects the names of unset required properties and throws IllegalStateException
            // listing them. Only uid is checked, so a builder with just uid set succeeds.
            String missing = "";
            if (this.uid == null) {
                missing += " uid";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_UserExtraInfo(
                this.uid,
                this.remark);
        }
    }

}
