/*
 * Carries a user id and user name as one event object; both are set only in the constructor and
 * read through getters.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.event;

public class UpdateRemarkEvent {
    private long userId;
    private String userName;

    public UpdateRemarkEvent(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserId() {
        return userId;
    }
}
