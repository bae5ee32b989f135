/*
 * Holds the top_users list of a WebPkUpdateData and gives it value semantics: equality, hash code
 * and text form all come from that one list.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

abstract class $AutoValue_WebPkUpdateData extends WebPkUpdateData {

    private final List<String> top_users;

    $AutoValue_WebPkUpdateData(
            List<String> top_users) {
        // Rejects null at construction so the accessor, equals and hashCode can use the list
        // without null checks.
        if (top_users == null) {
            throw new NullPointerException("Null top_users");
        }
        this.top_users = top_users;
    }

    @Override
    public List<String> top_users() {
        return top_users;
    }

    @Override
    public String toString() {
        return "WebPkUpdateData{"
                + "top_users=" + top_users
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WebPkUpdateData through its accessor, not only against this
        // subclass.
        if (o instanceof WebPkUpdateData) {
            WebPkUpdateData that = (WebPkUpdateData) o;
            return (this.top_users.equals(that.top_users()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= top_users.hashCode();
        return h;
    }

}
