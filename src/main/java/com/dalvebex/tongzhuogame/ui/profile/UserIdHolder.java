/*
 * Wraps one user id. The private constructor means instances come only from of(), and nothing
 * changes the id afterward.
 */
package com.dalvebex.tongzhuogame.ui.profile;

public final class UserIdHolder {

    private long userId;

    private UserIdHolder(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public static UserIdHolder of(long userId) {
        return new UserIdHolder(userId);
    }
}
