/*
 * Immutable pairing of a user id with an avatar URL. The URL may not be null, and equality and
 * hashing use both values.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_FeedDetailInfo_StarUser extends FeedDetailInfo.StarUser {

    private final long uid;
    private final String avatar_url;

    $AutoValue_FeedDetailInfo_StarUser(
            long uid,
            String avatar_url) {
        // uid is a primitive long, so it needs no null check and any value, including 0 or a
        // negative one, is accepted.
        this.uid = uid;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public String toString() {
        return "StarUser{"
                + "uid=" + uid + ", "
                + "avatar_url=" + avatar_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedDetailInfo.StarUser) {
            FeedDetailInfo.StarUser that = (FeedDetailInfo.StarUser) o;
            return (this.uid == that.uid())
                    && (this.avatar_url.equals(that.avatar_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit uid into the int hash by XOR-ing its high half into its low half; the
        // compound assignment keeps only the low 32 bits. For example, uid 0x100000002 gives 1 ^
        // 0x100000002 = 0x100000003, which narrows to 3.
        h ^= (this.uid >>> 32) ^ this.uid;
        h *= 1000003;
        h ^= this.avatar_url.hashCode();
        return h;
    }

}
