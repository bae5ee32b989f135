/*
 * Mutable Gson-exposed holder for a single unread count, 0 until set or deserialized.
 */
package com.dalvebex.model;

import com.google.gson.annotations.Expose;

public class UnreadCount {

    @Expose
    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
