package com.dalvebex.model.common;


abstract class $AutoValue_AppStartUser extends AppStartUser {

    private final int register_days;

    $AutoValue_AppStartUser(
            int register_days) {
        this.register_days = register_days;
    }

    @Override
    public int register_days() {
        return register_days;
    }

    @Override
    public String toString() {
        return "AppStartUser{"
                + "register_days=" + register_days
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppStartUser) {
            AppStartUser that = (AppStartUser) o;
            return (this.register_days == that.register_days());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= register_days;
        return h;
    }

}
