/*
 * Immutable friend-request record holding three long identifiers, an int status, a required
 * ApiUser and an optional channel string. It provides accessors, toString and value-based equals
 * and hashCode. The user is checked in the constructor, while channel may be null and is handled
 * explicitly in equality and hashing.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ApiNewFriendRecord extends ApiNewFriendRecord {

    private final long id;
    private final long uid;
    private final long friend_uid;
    private final int status;
    private final ApiUser user;
    private final String channel;

    $AutoValue_ApiNewFriendRecord(
            long id,
            long uid,
            long friend_uid,
            int status,
            ApiUser user,
            @Nullable String channel)
    {
        this.id = id;
        this.uid = uid;
        this.friend_uid = friend_uid;
        this.status = status;
        // User is the only required reference. Channel is stored even when null, and the numeric
        // fields accept any value.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.channel = channel;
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
    public long friend_uid() {
        return friend_uid;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public ApiUser user() {
        return user;
    }

    @Nullable
    @Override
    public String channel() {
        return channel;
    }

    @Override
    public String toString() {
        return "ApiNewFriendRecord{"
                + "id=" + id
                + ", uid=" + uid
                + ", friend_uid=" + friend_uid
                + ", status=" + status
                + ", user=" + user
                + ", channel=" + channel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiNewFriendRecord) {
            ApiNewFriendRecord that = (ApiNewFriendRecord) o;
            // All six fields must match. Channel equality treats two nulls as equal and compares
            // non-null channels with String.equals.
            return (this.id == that.id())
                    && (this.uid == that.uid())
                    && (this.friend_uid == that.friend_uid())
                    && (this.status == that.status())
                    && (this.user.equals(that.user()))
                    && ((this.channel == null) ? (that.channel() == null) : this.channel.equals(that.channel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each long is reduced to int by XOR-ing its upper and lower 32-bit halves. For example,
        // id 0x0000000200000003 contributes 2 ^ 3 = 1.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        h ^= (friend_uid >>> 32) ^ friend_uid;
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        // A null channel adds 0, so a record with a null channel and one whose channel string
        // hashes to 0 get the same final mix step.
        h ^= (channel == null) ? 0 : this.channel.hashCode();
        return h;
    }

}
