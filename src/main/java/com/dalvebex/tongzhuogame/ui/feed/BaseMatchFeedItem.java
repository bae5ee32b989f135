/*
 * Pairs a feed entry value with the MatchUser it came from, as an immutable FeedItem. Both parts
 * are required, and equality, hashing and the text form are built from just these two.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

abstract class BaseMatchFeedItem extends FeedItem {

    BaseMatchFeedItem(FeedItemValue feed, MatchUser from_user) {
        // Each argument is checked before it is stored, so a null fails construction with a
        // NullPointerException that names the argument.
        if (feed == null) {
            throw new NullPointerException("Null feed");
        }
        this.feed = feed;
        if (from_user == null) {
            throw new NullPointerException("Null from_user");
        }
        this.from_user = from_user;
    }

    private final FeedItemValue feed;
    private final MatchUser from_user;

    @Override
    public FeedItemValue getItemValue() {
        return feed;
    }

    @Override
    public MatchUser getMatchUser() {
        return from_user;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FeedItem whose value and user are equal matches, compared through its getters.
        if (o instanceof FeedItem) {
            FeedItem that = (FeedItem) o;
            return (this.feed.equals(that.getItemValue()))
                    && (this.from_user.equals(that.getMatchUser()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the value class, over feed and then
        // from_user.
        int h = 1;
        h *= 1000003;
        h ^= this.feed.hashCode();
        h *= 1000003;
        h ^= this.from_user.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FeedCmdInfo{"
                + "feed=" + feed + ", "
                + "from_user=" + from_user
                + "}";
    }
}
