/*
 * Wraps one user id, created by the public constructor or of(). No member changes the id after
 * construction.
 */
package com.dalvebex.tongzhuogame.ui.profile;

public class UserIdWrapper {

    private long userId;

    public UserIdWrapper(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public static UserIdWrapper of(long userId){
        return new UserIdWrapper(userId);
    }
}
