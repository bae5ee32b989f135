/*
 * Holds an immutable relation summary: an id, a with_uid number, a tag and remaining seconds. id
 * and tag must be non-null. equals and hashCode compare all four fields in the same order.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_UserRelationInfo extends UserRelationInfo {
    private final String id;
    private final long with_uid;
    private final String tag;
    private final long remain_seconds;

    $$AutoValue_UserRelationInfo(String id, long with_uid, String tag, long remain_seconds) {
        // id is checked before tag, so when both are null the message names id. The long fields
        // are stored without range checks.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            this.with_uid = with_uid;
            if (tag == null) {
                throw new NullPointerException("Null tag");
            } else {
                this.tag = tag;
                this.remain_seconds = remain_seconds;
            }
        }
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public long with_uid() {
        return with_uid;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public long remain_seconds() {
        return remain_seconds;
    }

    public String toString() {
        return "UserRelationInfo{id=" + id + ", with_uid=" + with_uid + ", tag=" + tag + ", remain_seconds=" + remain_seconds + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserRelationInfo) {
            UserRelationInfo that = (UserRelationInfo) o;
            // The longs compare with ==, and the strings compare with String.equals, which needs
            // no null guard since the constructor rejects null.
            return (this.id.equals(that.id())) && (this.with_uid == that.with_uid()) && (this.tag.equals(that.tag())) && (this.remain_seconds == that.remain_seconds());
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // This uses the same long-to-int fold as Long.hashCode, XOR-ing the high and low halves.
        // For example, a remain_seconds of 3600 has zero high bits and contributes 3600 unchanged.
        h ^= (int) (this.with_uid >>> 32 ^ this.with_uid);
        h *= 1000003;
        h ^= this.tag.hashCode();
        h *= 1000003;
        h ^= (int) (this.remain_seconds >>> 32 ^ this.remain_seconds);
        return h;
    }

}
