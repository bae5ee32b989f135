/*
 * Holds one immutable notice record of eighteen values and gives it value semantics. The
 * constructor rejects null for username, avatar_url, feed_first_pic_url and created_at, so those
 * four accessors never return null; every other reference is stored as given and may be null.
 * equals, hashCode and toString all visit the same eighteen fields in the same order. A field
 * added or removed must therefore be handled in the constructor, its accessor and all three
 * methods together, or equal records could hash differently.
 */
package com.dalvebex.model.feed_notice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

/**
 * Abstract, so instances come only from a concrete subclass; it implements every accessor of
 * FeedNoticeInfo by returning one final field, set once in the constructor.
 */
abstract class $AutoValue_FeedNoticeInfo extends FeedNoticeInfo {

    /**
     * Primitive, like uid, so no null check applies and 0 is an ordinary value rather than a
     * marker for absence.
     */
    private final long id;
    private final long uid;
    private final String username;
    private final String avatar_url;
    private final String feed_first_pic_url;
    private final String type;
    private final String content;
    private final String uniq_id;
    /**
     * Boxed, unlike id, so it can be absent (null); equals and hashCode handle that null
     * separately.
     */
    private final Long comment_id;
    /**
     * Required value; equals compares it with ZonedDateTime.equals, which checks local date-time,
     * offset and zone, so the same instant expressed in two zones makes two records unequal.
     */
    private final ZonedDateTime created_at;
    private final String feed_type;
    private final String voice_content;
    private final String voice_url;
    private final Integer voice_second;
    private final String content_v2;
    private final Integer group_id;

    private final String super_voice_url;
    private final Integer super_voice_second;


    $AutoValue_FeedNoticeInfo(
            long id,
            long uid,
            String username,
            String avatar_url,
            String feed_first_pic_url,
            @Nullable String type,
            @Nullable String content,
            @Nullable String uniq_id,
            @Nullable Long comment_id,
            ZonedDateTime created_at,
            @Nullable String feed_type,
            @Nullable String voice_content,
            @Nullable String voice_url,
            @Nullable Integer voice_second,
            @Nullable String content_v2,
            @Nullable Integer group_id,
            @Nullable String super_voice_url,
            @Nullable Integer super_voice_second) {

        this.id = id;
        this.uid = uid;
        // The checks run in field order, so when several required values are null the exception
        // names the first of username, avatar_url, feed_first_pic_url and created_at.
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        if (feed_first_pic_url == null) {
            throw new NullPointerException("Null feed_first_pic_url");
        }
        this.feed_first_pic_url = feed_first_pic_url;
        // Optional values are stored without any check, so null passes through to the accessors
        // marked @Nullable.
        this.type = type;
        this.content = content;
        this.uniq_id = uniq_id;
        this.comment_id = comment_id;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        this.feed_type = feed_type;
        this.voice_content = voice_content;
        this.voice_url = voice_url;
        this.voice_second = voice_second;
        this.content_v2 = content_v2;
        this.group_id = group_id;
        this.super_voice_url = super_voice_url;
        this.super_voice_second = super_voice_second;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @NonNull
    @Override
    public String username() {
        return username;
    }

    @NonNull
    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @NonNull
    @Override
    public String feed_first_pic_url() {
        return feed_first_pic_url;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public String content() {
        return content;
    }

    @Nullable
    @Override
    public String uniq_id() {
        return uniq_id;
    }

    @Nullable
    @Override
    public Long comment_id() {
        return comment_id;
    }

    @NonNull
    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Nullable
    @Override
    public String feed_type() {
        return feed_type;
    }

    @Nullable
    @Override
    public String voice_content() {
        return voice_content;
    }

    @Nullable
    @Override
    public String voice_url() {
        return voice_url;
    }

    @Nullable
    @Override
    public Integer voice_second() {
        return voice_second;
    }

    @Nullable
    @Override
    public String content_v2() {
        return content_v2;
    }

    @Nullable
    @Override
    public Integer group_id() {
        return group_id;
    }

    @Nullable
    @Override
    public String super_voice_url() {
        return super_voice_url;
    }

    @Nullable
    @Override
    public Integer super_voice_second() {
        return super_voice_second;
    }

    /**
     * Prints every field in declaration order; a null optional value appears as the text null,
     * e.g. a record whose type is null shows ", type=null".
     */
    @Override
    public String toString() {
        return "FeedNoticeInfo{" +
                "id=" + id +
                ", uid=" + uid +
                ", username=" + username +
                ", avatar_url=" + avatar_url +
                ", feed_first_pic_url=" + feed_first_pic_url +
                ", type=" + type +
                ", content=" + content +
                ", uniq_id=" + uniq_id +
                ", comment_id=" + comment_id +
                ", created_at=" + created_at +
                ", feed_type=" + feed_type +
                ", voice_content=" + voice_content +
                ", voice_url=" + voice_url +
                ", voice_second=" + voice_second +
                ", content_v2=" + content_v2 +
                ", group_id=" + group_id +
                ", super_voice_url=" + super_voice_url +
                ", super_voice_second=" + super_voice_second +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: a record always equals itself without comparing eighteen fields.
        if (o == this) {
            return true;
        }
        // Accepts any FeedNoticeInfo, not only this class, and reads the other side through its
        // accessors, so another subclass holding the same values compares equal; a null o fails
        // instanceof and returns false.
        if (o instanceof FeedNoticeInfo) {
            FeedNoticeInfoModel that = (FeedNoticeInfo) o;
            // Required fields are compared directly because the constructor guarantees they are
            // non-null; each optional one uses the null-safe form, where two nulls are equal and
            // null against a value is not.
            return (this.id == that.id())
                    && (this.uid == that.uid())
                    && (this.username.equals(that.username()))
                    && (this.avatar_url.equals(that.avatar_url()))
                    && (this.feed_first_pic_url.equals(that.feed_first_pic_url()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
                    && ((this.uniq_id == null) ? (that.uniq_id() == null) : this.uniq_id.equals(that.uniq_id()))
                    && ((this.comment_id == null) ? (that.comment_id() == null) : this.comment_id.equals(that.comment_id()))
                    && (this.created_at.equals(that.created_at()))
                    && ((this.feed_type == null) ? (that.feed_type() == null) : this.feed_type.equals(that.feed_type()))
                    && ((this.voice_content == null) ? (that.voice_content() == null) : this.voice_content.equals(that.voice_content()))
                    && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
                    && ((this.voice_second == null) ? (that.voice_second() == null) : this.voice_second.equals(that.voice_second()))
                    && ((this.content_v2 == null) ? (that.content_v2() == null) : this.content_v2.equals(that.content_v2()))
                    && ((this.group_id == null) ? (that.group_id() == null) : this.group_id.equals(that.group_id()))
                    && ((this.super_voice_url == null) ? (that.super_voice_url() == null) : this.super_voice_url.equals(that.super_voice_url()))
                    && ((this.super_voice_second == null) ? (that.super_voice_second() == null) : this.super_voice_second.equals(that.super_voice_second()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // XORs the field's hash in; a null optional value contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        // Folds the long's high 32 bits into the low 32 before the compound assignment narrows the
        // result to int. With id 5: 1 × 1000003 = 1000003, and 1000003 ^ (0 ^ 5) = 1000006.
        h$ ^= (id >>> 32) ^ id;
        // Later multiplications overflow int and wrap; only consistency with equals matters for a
        // hash, not the size of the number.
        h$ *= 1000003;
        h$ ^= (uid >>> 32) ^ uid;
        h$ *= 1000003;
        h$ ^= username.hashCode();
        h$ *= 1000003;
        h$ ^= avatar_url.hashCode();
        h$ *= 1000003;
        h$ ^= feed_first_pic_url.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : this.type.hashCode();
        h$ *= 1000003;
        h$ ^= (content == null) ? 0 : this.content.hashCode();
        h$ *= 1000003;
        h$ ^= (uniq_id == null) ? 0 : this.uniq_id.hashCode();
        h$ *= 1000003;
        h$ ^= (comment_id == null) ? 0 : this.comment_id.hashCode();
        h$ *= 1000003;
        h$ ^= created_at.hashCode();
        h$ *= 1000003;
        h$ ^= (feed_type == null) ? 0 : this.feed_type.hashCode();
        h$ *= 1000003;
        h$ ^= (voice_content == null) ? 0 : this.voice_content.hashCode();
        h$ *= 1000003;
        h$ ^= (voice_url == null) ? 0 : this.voice_url.hashCode();
        h$ *= 1000003;
        h$ ^= (voice_second == null) ? 0 : this.voice_second.hashCode();
        h$ *= 1000003;
        h$ ^= (content_v2 == null) ? 0 : this.content_v2.hashCode();
        h$ *= 1000003;
        h$ ^= (group_id == null) ? 0 : this.group_id.hashCode();
        h$ *= 1000003;
        h$ ^= (super_voice_url == null) ? 0 : this.super_voice_url.hashCode();
        h$ *= 1000003;
        h$ ^= (super_voice_second == null) ? 0 : this.super_voice_second.hashCode();
        return h$;
    }

}
