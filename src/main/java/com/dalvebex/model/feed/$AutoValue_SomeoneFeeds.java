/*
 * Immutable wrapper around a non-null list of FeedInfo. Equality and hashing come from that list
 * alone.
 */
package com.dalvebex.model.feed;

import java.util.List;

abstract class $AutoValue_SomeoneFeeds extends SomeoneFeeds {

    private final List<FeedInfo> feeds;

    $AutoValue_SomeoneFeeds(
            List<FeedInfo> feeds) {
        // Rejects a null list; an empty list is accepted. The reference is stored as given.
        if (feeds == null) {
            throw new NullPointerException("Null feeds");
        }
        this.feeds = feeds;
    }

    @Override
    public List<FeedInfo> feeds() {
        return feeds;
    }

    @Override
    public String toString() {
        return "SomeoneFeeds{"
                + "feeds=" + feeds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal exactly when their lists are equal under List equality, element
        // by element and in order.
        if (o instanceof SomeoneFeeds) {
            SomeoneFeeds that = (SomeoneFeeds) o;
            return (this.feeds.equals(that.feeds()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a single field the hash is 1000003 XOR the list's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.feeds.hashCode();
        return h;
    }

}
