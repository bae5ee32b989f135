/*
 * Wraps a single user_list that may not be null and compares instances by that list. The list is
 * stored as passed, not copied, so changes to it alter later equals and hashCode results.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

abstract class $$AutoValue_VoiceListData extends VoiceListData {

    private final List<Long> user_list;

    $$AutoValue_VoiceListData(
            List<Long> user_list) {
        if (user_list == null) {
            throw new NullPointerException("Null user_list");
        }
        this.user_list = user_list;
    }

    @Override
    public List<Long> user_list() {
        return user_list;
    }

    @Override
    public String toString() {
        return "VoiceListData{"
                + "user_list=" + user_list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoiceListData) {
            VoiceListData that = (VoiceListData) o;
            // Equality follows List.equals, so element order matters and two empty lists are
            // equal.
            return (this.user_list.equals(that.user_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.user_list.hashCode();
        return h;
    }

}
