/*
 * Immutable comment on a discussion post. It carries the post and comment ids, the sender and
 * recipient ids and users, the text, the creation time, nested replies, star state, pictures and
 * an optional vote text. Nearly every field is mandatory: the constructor throws for a null
 * f_type, content, created_at, from_user, to_user, sub_comments or pic_urls. Only vote_content may
 * be null. sub_comments holds further comments of the same type, so equals, hashCode and toString
 * descend through the whole reply tree.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import com.dalvebex.model.feed.CommentUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_DiscussionComment extends DiscussionComment {

    private final String f_type;
    private final long post_id;
    private final long id;
    private final long comment_id;
    private final String content;
    private final ZonedDateTime created_at;
    private final long from_uid;
    private final long to_uid;
    private final CommentUser from_user;
    private final CommentUser to_user;
    /**
     * Replies nested under this comment. An empty list is allowed but null is rejected, and
     * equality compares two reply lists pairwise in list order.
     */
    private final List<DiscussionComment> sub_comments;
    private final int star_count;
    private final boolean is_star;
    /**
     * This scale is stored apart from pic_urls, and nothing requires the list to be non-empty when
     * the scale is set.
     */
    private final float pic_1_scale;
    private final List<String> pic_urls;
    private final String vote_content;

    $AutoValue_DiscussionComment(
            String f_type,
            long post_id,
            long id,
            long comment_id,
            String content,
            ZonedDateTime created_at,
            long from_uid,
            long to_uid,
            CommentUser from_user,
            CommentUser to_user,
            List<DiscussionComment> sub_comments,
            int star_count,
            boolean is_star,
            float pic_1_scale,
            List<String> pic_urls,
            @Nullable String vote_content) {
        // The checks follow parameter order, so the message names the first null required
        // argument. For example, when every reference is null the message is "Null f_type".
        if (f_type == null) {
            throw new NullPointerException("Null f_type");
        }
        this.f_type = f_type;
        this.post_id = post_id;
        this.id = id;
        this.comment_id = comment_id;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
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
        if (sub_comments == null) {
            throw new NullPointerException("Null sub_comments");
        }
        this.sub_comments = sub_comments;
        this.star_count = star_count;
        this.is_star = is_star;
        this.pic_1_scale = pic_1_scale;
        if (pic_urls == null) {
            throw new NullPointerException("Null pic_urls");
        }
        this.pic_urls = pic_urls;
        // vote_content is stored unchecked because it is the only reference allowed to be null.
        this.vote_content = vote_content;
    }

    @Override
    public String f_type() {
        return f_type;
    }

    @Override
    public long post_id() {
        return post_id;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long comment_id() {
        return comment_id;
    }

    @Override
    public String content() {
        return content;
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
    public CommentUser from_user() {
        return from_user;
    }

    @Override
    public CommentUser to_user() {
        return to_user;
    }

    @Override
    public List<DiscussionComment> sub_comments() {
        return sub_comments;
    }

    @Override
    public int star_count() {
        return star_count;
    }

    @Override
    public boolean is_star() {
        return is_star;
    }

    @Override
    public float pic_1_scale() {
        return pic_1_scale;
    }

    @Override
    public List<String> pic_urls() {
        return pic_urls;
    }

    @Override
    @Nullable
    public String vote_content() {
        return vote_content;
    }

    @Override
    public String toString() {
        // Nested users and replies are rendered through their own toString, so a deep reply tree
        // produces a long string.
        return "DiscussionComment{"
                + "f_type=" + f_type + ", "
                + "post_id=" + post_id + ", "
                + "id=" + id + ", "
                + "comment_id=" + comment_id + ", "
                + "content=" + content + ", "
                + "created_at=" + created_at + ", "
                + "from_uid=" + from_uid + ", "
                + "to_uid=" + to_uid + ", "
                + "from_user=" + from_user + ", "
                + "to_user=" + to_user + ", "
                + "sub_comments=" + sub_comments + ", "
                + "star_count=" + star_count + ", "
                + "is_star=" + is_star + ", "
                + "pic_1_scale=" + pic_1_scale + ", "
                + "pic_urls=" + pic_urls + ", "
                + "vote_content=" + vote_content
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DiscussionComment implementation is accepted, and its fields are read through its
        // accessors.
        if (o instanceof DiscussionComment) {
            DiscussionComment that = (DiscussionComment) o;
            // The comparison stops at the first field that differs. pic_1_scale is compared by
            // float bits, so NaN equals NaN and 0.0f differs from -0.0f, which matches hashCode.
            return (this.f_type.equals(that.f_type()))
                    && (this.post_id == that.post_id())
                    && (this.id == that.id())
                    && (this.comment_id == that.comment_id())
                    && (this.content.equals(that.content()))
                    && (this.created_at.equals(that.created_at()))
                    && (this.from_uid == that.from_uid())
                    && (this.to_uid == that.to_uid())
                    && (this.from_user.equals(that.from_user()))
                    && (this.to_user.equals(that.to_user()))
                    && (this.sub_comments.equals(that.sub_comments()))
                    && (this.star_count == that.star_count())
                    && (this.is_star == that.is_star())
                    && (Float.floatToIntBits(this.pic_1_scale) == Float.floatToIntBits(that.pic_1_scale()))
                    && (this.pic_urls.equals(that.pic_urls()))
                    && ((this.vote_content == null) ? (that.vote_content() == null) : this.vote_content.equals(that.vote_content()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= f_type.hashCode();
        h *= 1000003;
        // Each long id is folded by XORing its upper 32 bits into its lower 32 bits before the int
        // truncation.
        h ^= (post_id >>> 32) ^ post_id;
        h *= 1000003;
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (comment_id >>> 32) ^ comment_id;
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= (from_uid >>> 32) ^ from_uid;
        h *= 1000003;
        h ^= (to_uid >>> 32) ^ to_uid;
        h *= 1000003;
        h ^= from_user.hashCode();
        h *= 1000003;
        h ^= to_user.hashCode();
        h *= 1000003;
        // This call hashes every nested reply in turn, so its cost grows with the size of the
        // reply tree.
        h ^= sub_comments.hashCode();
        h *= 1000003;
        h ^= star_count;
        h *= 1000003;
        h ^= is_star ? 1231 : 1237;
        h *= 1000003;
        h ^= Float.floatToIntBits(pic_1_scale);
        h *= 1000003;
        h ^= pic_urls.hashCode();
        h *= 1000003;
        // vote_content is the only field that can add 0, which happens when it is null.
        h ^= (vote_content == null) ? 0 : vote_content.hashCode();
        return h;
    }

}
