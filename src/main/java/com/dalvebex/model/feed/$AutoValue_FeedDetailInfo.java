/*
 * Immutable value that groups one feed with the latest users who starred it and its comments. The
 * constructor rejects a null for any of the three parts. equals, hashCode and toString are each
 * built from those same three values, so two instances with equal contents compare equal and hash
 * alike.
 */
package com.dalvebex.model.feed;

import java.util.List;

abstract class $AutoValue_FeedDetailInfo extends FeedDetailInfo {

    private final FeedInfo feed;
    private final List<StarUser> feed_star_latest_user_list;
    private final List<FeedComment> feed_comments;

    $AutoValue_FeedDetailInfo(
            FeedInfo feed,
            List<StarUser> feed_star_latest_user_list,
            List<FeedComment> feed_comments) {
        // Each null check runs before its field is assigned, so a bad argument fails at once with
        // a NullPointerException that names the field. The lists are stored as the references
        // passed in, so later changes to those lists show through the accessors.
        if (feed == null) {
            throw new NullPointerException("Null feed");
        }
        this.feed = feed;
        if (feed_star_latest_user_list == null) {
            throw new NullPointerException("Null feed_star_latest_user_list");
        }
        this.feed_star_latest_user_list = feed_star_latest_user_list;
        if (feed_comments == null) {
            throw new NullPointerException("Null feed_comments");
        }
        this.feed_comments = feed_comments;
    }

    @Override
    public FeedInfo feed() {
        return feed;
    }

    @Override
    public List<StarUser> feed_star_latest_user_list() {
        return feed_star_latest_user_list;
    }

    @Override
    public List<FeedComment> feed_comments() {
        return feed_comments;
    }

    @Override
    public String toString() {
        return "FeedDetailInfo{"
                + "feed=" + feed + ", "
                + "feed_star_latest_user_list=" + feed_star_latest_user_list + ", "
                + "feed_comments=" + feed_comments
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FeedDetailInfo, not only this class, and compares through the other object's
        // accessors. The lists use List equality, so element order matters.
        if (o instanceof FeedDetailInfo) {
            FeedDetailInfo that = (FeedDetailInfo) o;
            return (this.feed.equals(that.feed()))
                    && (this.feed_star_latest_user_list.equals(that.feed_star_latest_user_list()))
                    && (this.feed_comments.equals(that.feed_comments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order by multiplying by 1000003 and then XOR-ing in the
        // next field's hash. The int arithmetic wraps on overflow, and reordering the steps
        // changes every hash value.
        int h = 1;
        h *= 1000003;
        h ^= this.feed.hashCode();
        h *= 1000003;
        h ^= this.feed_star_latest_user_list.hashCode();
        h *= 1000003;
        h ^= this.feed_comments.hashCode();
        return h;
    }

}
