/*
 * Holds an immutable relation application: id, tag, applicant and target uids, an integer status,
 * a required UserRelationLetter, and optional applicant and target BasicUser objects. The
 * constructor rejects a null id, tag or letter. equals and hashCode cover all eight fields in
 * declaration order, so equal instances hash equally.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_UserRelationApplyInfo extends UserRelationApplyInfo {
    private final String id;
    private final String tag;
    private final long apply_uid;
    private final long target_uid;
    private final int status;
    private final UserRelationLetter letter;
    private final BasicUser apply_user;
    private final BasicUser target_user;

    $$AutoValue_UserRelationApplyInfo(String id, String tag, long apply_uid, long target_uid, int status, UserRelationLetter letter, @Nullable BasicUser apply_user, @Nullable BasicUser target_user) {
        // The checks run id, tag, then letter. The uids and status are primitives stored between
        // those checks without range tests, so zero or negative values pass.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (tag == null) {
                throw new NullPointerException("Null tag");
            } else {
                this.tag = tag;
                this.apply_uid = apply_uid;
                this.target_uid = target_uid;
                this.status = status;
                if (letter == null) {
                    throw new NullPointerException("Null letter");
                } else {
                    this.letter = letter;
                    // apply_user and target_user may be null even when the uids are set; nothing
                    // here ties the user objects to apply_uid or target_uid.
                    this.apply_user = apply_user;
                    this.target_user = target_user;
                }
            }
        }
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public long apply_uid() {
        return apply_uid;
    }

    @Override
    public long target_uid() {
        return target_uid;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public UserRelationLetter letter() {
        return letter;
    }

    @Nullable
    @Override
    public BasicUser apply_user() {
        return apply_user;
    }

    @Nullable
    @Override
    public BasicUser target_user() {
        return target_user;
    }

    public String toString() {
        return "UserRelationApplyInfo{id=" + id + ", tag=" + tag + ", apply_uid=" + apply_uid + ", target_uid=" + target_uid + ", status=" + status + ", letter=" + letter + ", apply_user=" + apply_user + ", target_user=" + target_user + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserRelationApplyInfo) {
            UserRelationApplyInfo that = (UserRelationApplyInfo) o;
            // Uids compare as longs and status as an int. letter compares through
            // UserRelationLetter.equals, and the two users compare null-safely.
            return (this.id.equals(that.id())) && (this.tag.equals(that.tag())) && (this.apply_uid == that.apply_uid()) && (this.target_uid == that.target_uid()) && (this.status == that.status()) && (this.letter.equals(that.letter())) && (this.apply_user == null ? that.apply_user() == null : this.apply_user.equals(that.apply_user())) && (this.target_user == null ? that.target_user() == null : this.target_user.equals(that.target_user()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.tag.hashCode();
        h *= 1000003;
        // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits, the same
        // as Long.hashCode. For example, uid 0x100000002 gives 1 ^ 2 = 3.
        h ^= (int) (this.apply_uid >>> 32 ^ this.apply_uid);
        h *= 1000003;
        h ^= (int) (this.target_uid >>> 32 ^ this.target_uid);
        h *= 1000003;
        h ^= this.status;
        h *= 1000003;
        h ^= this.letter.hashCode();
        h *= 1000003;
        // Null users add 0, keeping the hash consistent with the null-safe user comparison in
        // equals.
        h ^= this.apply_user == null ? 0 : this.apply_user.hashCode();
        h *= 1000003;
        h ^= this.target_user == null ? 0 : this.target_user.hashCode();
        return h;
    }

}
