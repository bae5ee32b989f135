/*
 * Holds one immutable feed comment of sixteen values and gives it value semantics. The constructor
 * requires created_at, from_user, to_user and sub_comments, and rejects each with a
 * NullPointerException if it is null. content, voice_url, gift, gif_data and pic_url may be
 * absent. sub_comments holds further FeedComment values, so equals, hashCode and toString recurse
 * through the whole reply tree, and their cost grows with its size. The float pic_scale is
 * compared and hashed by its bit pattern so that the two methods agree.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_FeedComment extends FeedComment {
    private final long feed_id;
    private final long id;
    private final long comment_id;
    private final String content;
    private final String voice_url;
    private final int voice_second;
    private final ZonedDateTime created_at;
    private final long from_uid;
    private final long to_uid;
    /**
     * Both users are CommentUser values, so comparing two comments also compares every field of
     * both authors.
     */
    private final com.dalvebex.model.feed.CommentUser from_user;
    private final com.dalvebex.model.feed.CommentUser to_user;
    /**
     * Replies are nested as FeedComment values, so a comment's identity covers its entire subtree.
     */
    private final List<FeedComment> sub_comments;
    private final FeedGift gift;
    private final GifInfo gif_data;
    private final String pic_url;
    private final float pic_scale;

    /**
     * The required checks run in field order, so when several values are null the exception names
     * created_at first, then from_user, to_user and sub_comments.
     */
    $AutoValue_FeedComment(
            final long feed_id,
            final long id,
            final long comment_id,
            @Nullable final String content,
            @Nullable final String voice_url,
            final int voice_second,
            final ZonedDateTime created_at,
            final long from_uid,
            final long to_uid,
            final com.dalvebex.model.feed.CommentUser from_user,
            final com.dalvebex.model.feed.CommentUser to_user,
            final List<FeedComment> sub_comments,
            @Nullable final FeedGift gift,
            @Nullable final GifInfo gif_data,
            @Nullable final String pic_url,
            final float pic_scale) {
        this.feed_id = feed_id;
        this.id = id;
        this.comment_id = comment_id;
        this.content = content;
        this.voice_url = voice_url;
        this.voice_second = voice_second;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        this.from_uid = from_uid;
        this.to_uid = to_uid;
        if (from_user == null) {
            throw new NullPointerException("Null from_user");
        }
        this.from_user = from_user;
        if (to_user == null) {
            throw new NullPointerException("Null to_user");
        }
        this.to_user = to_user;
        // An empty list is accepted; only a null reference is rejected, so a comment without
        // replies must be given an empty list.
        if (sub_comments == null) {
            throw new NullPointerException("Null sub_comments");
        }
        // The caller's list instance is kept as is, so changes to it after construction show
        // through sub_comments() and alter the results of equals and hashCode.
        this.sub_comments = sub_comments;
        this.gift = gift;
        this.gif_data = gif_data;
        this.pic_url = pic_url;
        // pic_scale is a primitive, so a comment without a picture still carries a scale, and that
        // value takes part in equals and hashCode.
        this.pic_scale = pic_scale;
    }

    @Override
    public long feed_id() {
        return feed_id;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long comment_id() {
        return comment_id;
    }

    @Nullable
    @Override
    public String content() {
        return content;
    }

    @Nullable
    @Override
    public String voice_url() {
        return voice_url;
    }

    @Override
    public int voice_second() {
        return voice_second;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public long from_uid() {
        return from_uid;
    }

    @Override
    public long to_uid() {
        return to_uid;
    }

    @Override
    public com.dalvebex.model.feed.CommentUser from_user() {
        return from_user;
    }

    @Override
    public com.dalvebex.model.feed.CommentUser to_user() {
        return to_user;
    }

    @Override
    public List<FeedComment> sub_comments() {
        return sub_comments;
    }

    @Nullable
    @Override
    public FeedGift gift() {
        return gift;
    }

    @Nullable
    @Override
    public GifInfo gif_data() {
        return gif_data;
    }

    @Nullable
    @Override
    public String pic_url() {
        return pic_url;
    }

    @Override
    public float pic_scale() {
        return pic_scale;
    }

    @Override
    public String toString() {
        return "FeedComment{"
                + "feed_id=" + feed_id + ", "
                + "id=" + id + ", "
                + "comment_id=" + comment_id + ", "
                + "content=" + content + ", "
                + "voice_url=" + voice_url + ", "
                + "voice_second=" + voice_second + ", "
                + "created_at=" + created_at + ", "
                + "from_uid=" + from_uid + ", "
                + "to_uid=" + to_uid + ", "
                + "from_user=" + from_user + ", "
                + "to_user=" + to_user + ", "
                + "sub_comments=" + sub_comments + ", "
                + "gift=" + gift + ", "
                + "gif_data=" + gif_data + ", "
                + "pic_url=" + pic_url + ", "
                + "pic_scale=" + pic_scale
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only FeedComment values can match, and they are read through accessors, so another
        // implementation with the same sixteen values also counts as equal.
        if (o instanceof FeedComment) {
            FeedComment that = (FeedComment) o;
            // The conditions short-circuit in field order, so cheap id comparisons decide most
            // mismatches before the user and sub_comments comparisons recurse. created_at uses
            // ZonedDateTime.equals, which also compares offset and zone, so the same instant
            // expressed in two zones is not equal. pic_scale is matched on identical float bits,
            // so NaN equals NaN while 0.0f and -0.0f differ.
            return (this.feed_id == that.feed_id())
                    && (this.id == that.id())
                    && (this.comment_id == that.comment_id())
                    && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
                    && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
                    && (this.voice_second == that.voice_second())
                    && (this.created_at.equals(that.created_at()))
                    && (this.from_uid == that.from_uid())
                    && (this.to_uid == that.to_uid())
                    && (this.from_user.equals(that.from_user()))
                    && (this.to_user.equals(that.to_user()))
                    && (this.sub_comments.equals(that.sub_comments()))
                    && ((this.gift == null) ? (that.gift() == null) : this.gift.equals(that.gift()))
                    && ((this.gif_data == null) ? (that.gif_data() == null) : this.gif_data.equals(that.gif_data()))
                    && ((this.pic_url == null) ? (that.pic_url() == null) : this.pic_url.equals(that.pic_url()))
                    && (Float.floatToIntBits(this.pic_scale) == Float.floatToIntBits(that.pic_scale()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies h by 1000003, wrapping on overflow, and then xors in the next
        // field. A null optional field mixes in 0.
        int h = 1;
        h *= 1000003;
        // Each long id is folded into its low 32 bits by xoring in its upper half. For feed_id
        // 4294967298 the step mixes in 1 ^ 2 = 3.
        h ^= (this.feed_id >>> 32) ^ this.feed_id;
        h *= 1000003;
        h ^= (this.id >>> 32) ^ this.id;
        h *= 1000003;
        h ^= (this.comment_id >>> 32) ^ this.comment_id;
        h *= 1000003;
        h ^= (content == null) ? 0 : this.content.hashCode();
        h *= 1000003;
        h ^= (voice_url == null) ? 0 : this.voice_url.hashCode();
        h *= 1000003;
        h ^= this.voice_second;
        h *= 1000003;
        h ^= this.created_at.hashCode();
        h *= 1000003;
        h ^= (this.from_uid >>> 32) ^ this.from_uid;
        h *= 1000003;
        h ^= (this.to_uid >>> 32) ^ this.to_uid;
        h *= 1000003;
        h ^= this.from_user.hashCode();
        h *= 1000003;
        h ^= this.to_user.hashCode();
        h *= 1000003;
        // List.hashCode calls hashCode on every reply, which reaches into each reply's own
        // sub_comments, so hashing visits the whole reply tree.
        h ^= this.sub_comments.hashCode();
        h *= 1000003;
        h ^= (gift == null) ? 0 : this.gift.hashCode();
        h *= 1000003;
        h ^= (gif_data == null) ? 0 : this.gif_data.hashCode();
        h *= 1000003;
        h ^= (pic_url == null) ? 0 : this.pic_url.hashCode();
        h *= 1000003;
        // Uses the same bit pattern as equals, so a pic_scale of 1.0f contributes 1065353216, and
        // comments that are equal always hash alike.
        h ^= Float.floatToIntBits(this.pic_scale);
        return h;
    }

}
