/*
 * Immutable value holding a required list of avatar URL strings, with equals, hashCode and
 * toString all based on that list.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

abstract class $AutoValue_MatchFakeData extends MatchFakeData {
    private final List<String> avatar_urls;

    $AutoValue_MatchFakeData(List<String> avatar_urls) {
        // Null is rejected here, so avatar_urls() never returns null; the list reference is stored
        // as passed, not copied.
        if (avatar_urls == null) {
            throw new NullPointerException("Null avatar_urls");
        }
        this.avatar_urls = avatar_urls;
    }

    @Override
    public List<String> avatar_urls() {
        return avatar_urls;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchFakeData) {
            MatchFakeData that = (MatchFakeData) o;
            return (this.avatar_urls.equals(that.avatar_urls()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1, so h becomes 1 * 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.avatar_urls.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MatchFakeData{"
                + "avatar_urls=" + avatar_urls
                + "}";
    }
}
