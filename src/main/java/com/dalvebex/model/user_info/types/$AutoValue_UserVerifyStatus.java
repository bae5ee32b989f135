package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UserVerifyStatus extends UserVerifyStatus {

    private final int status;

    $AutoValue_UserVerifyStatus(
            int status) {
        this.status = status;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public String toString() {
        return "UserVerifyStatus{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserVerifyStatus) {
            UserVerifyStatus that = (UserVerifyStatus) o;
            return this.status == that.status();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= status;
        return h;
    }
}
