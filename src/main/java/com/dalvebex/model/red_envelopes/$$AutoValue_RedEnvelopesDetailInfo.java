/*
 * Immutable value holder for one red envelope's details, implementing RedEnvelopesDetailInfo's
 * accessors over fifteen final fields. The constructor rejects a null snatch_at or content with
 * NullPointerException, while user, snatch_record and is_secret may be null. equals compares
 * against any RedEnvelopesDetailInfo through its accessors, field by field, and hashCode mixes the
 * same fields in the same order, so equal objects hash alike. toString prints each field by name.
 */
package com.dalvebex.model.red_envelopes;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_RedEnvelopesDetailInfo extends RedEnvelopesDetailInfo {

    private final long id;
    private final long uid;
    private final int status;
    private final int coin_amount;
    private final int is_following;
    private final ZonedDateTime snatch_at;
    private final BasicUser user;
    private final String content;
    private final boolean can_be_snatched;
    private final RedEnvelopesSnatchResult snatch_record;
    private final long room_id;
    private final long group_id;
    /**
     * Boxed Integer, so an absent value stays distinct from 0; it is compared with equals, not ==.
     */
    private final Integer is_secret;
    private final int is_custom;
    private final int count;

    $$AutoValue_RedEnvelopesDetailInfo(
            long id,
            long uid,
            int status,
            int coin_amount,
            int is_following,
            ZonedDateTime snatch_at,
            @Nullable BasicUser user,
            String content,
            boolean can_be_snatched,
            @Nullable RedEnvelopesSnatchResult snatch_record,
            long room_id,
            long group_id,
            @Nullable Integer is_secret,
            int is_custom,
            int count) {
        this.id = id;
        this.uid = uid;
        this.status = status;
        this.coin_amount = coin_amount;
        this.is_following = is_following;
        // Null checks run in declaration order, so a null snatch_at is reported even when content
        // is null too.
        if (snatch_at == null) {
            throw new NullPointerException("Null snatch_at");
        }
        this.snatch_at = snatch_at;
        this.user = user;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.can_be_snatched = can_be_snatched;
        this.snatch_record = snatch_record;
        this.room_id = room_id;
        this.group_id = group_id;
        this.is_secret = is_secret;
        this.is_custom = is_custom;
        this.count = count;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public int is_following() {
        return is_following;
    }

    @Override
    public ZonedDateTime snatch_at() {
        return snatch_at;
    }

    /**
     * May return null; callers must check before dereferencing user.
     */
    @Nullable
    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public boolean can_be_snatched() {
        return can_be_snatched;
    }

    @Nullable
    @Override
    public RedEnvelopesSnatchResult snatch_record() {
        return snatch_record;
    }

    @Override
    public long room_id() {
        return room_id;
    }

    @Override
    public long group_id() {
        return group_id;
    }

    @Nullable
    @Override
    public Integer is_secret() {
        return is_secret;
    }

    @Override
    public int is_custom() {
        return is_custom;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public String toString() {
        // Null optional fields print as the text "null".
        return "RedEnvelopesDetailInfo{"
                + "id=" + id
                + ", uid=" + uid
                + ", status=" + status
                + ", coin_amount=" + coin_amount
                + ", is_following=" + is_following
                + ", snatch_at=" + snatch_at
                + ", user=" + user
                + ", content=" + content
                + ", can_be_snatched=" + can_be_snatched
                + ", snatch_record=" + snatch_record
                + ", room_id=" + room_id
                + ", group_id=" + group_id
                + ", is_secret=" + is_secret
                + ", is_custom=" + is_custom
                + ", count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check is against the abstract parent, so any implementation with the same
        // values is equal, and a null argument returns false.
        if (o instanceof RedEnvelopesDetailInfo) {
            RedEnvelopesDetailInfo that = (RedEnvelopesDetailInfo) o;
            // The nullable fields use a null-safe ternary in which two nulls count as equal.
            // snatch_at and content are dereferenced directly because the constructor guarantees
            // they are non-null.
            return (this.id == that.id())
                    && (this.uid == that.uid())
                    && (this.status == that.status())
                    && (this.coin_amount == that.coin_amount())
                    && (this.is_following == that.is_following())
                    && (this.snatch_at.equals(that.snatch_at()))
                    && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
                    && (this.content.equals(that.content()))
                    && (this.can_be_snatched == that.can_be_snatched())
                    && ((this.snatch_record == null) ? (that.snatch_record() == null) : this.snatch_record.equals(that.snatch_record()))
                    && (this.room_id == that.room_id())
                    && (this.group_id == that.group_id())
                    && ((this.is_secret == null) ? (that.is_secret() == null) : this.is_secret.equals(that.is_secret()))
                    && (this.is_custom == that.is_custom())
                    && (this.count == that.count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and then XORs in one field. Int overflow wraps
        // silently, which keeps the result deterministic.
        int h = 1;
        h *= 1000003;
        // A long is folded to an int by XORing its high 32 bits into its low 32 bits: id
        // 0x100000002 gives 1 ^ 2 = 3.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= coin_amount;
        h *= 1000003;
        h ^= is_following;
        h *= 1000003;
        h ^= snatch_at.hashCode();
        h *= 1000003;
        // A null nullable field adds 0, matching equals, which treats two nulls as equal.
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= can_be_snatched ? 1231 : 1237;
        h *= 1000003;
        h ^= (snatch_record == null) ? 0 : snatch_record.hashCode();
        h *= 1000003;
        h ^= (int) ((room_id >>> 32) ^ room_id);
        h *= 1000003;
        h ^= (int) ((group_id >>> 32) ^ group_id);
        h *= 1000003;
        h ^= (is_secret == null) ? 0 : is_secret.hashCode();
        h *= 1000003;
        h ^= is_custom;
        h *= 1000003;
        h ^= count;
        return h;
    }

}
