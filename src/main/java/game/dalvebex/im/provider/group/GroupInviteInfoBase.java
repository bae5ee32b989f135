/*
 * Stores the three optional values of a GroupSnapshotWithOwner and provides equality, hashing and
 * a text form over them. inviter is exposed as owner() and text as type().
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

import java.util.List;

abstract class GroupInviteInfoBase extends GroupSnapshotWithOwner {


    /**
     * Any of the values may be null. The list reference is stored as passed rather than copied, so
     * later changes to that list show through users().
     */
    GroupInviteInfoBase(@Nullable String text, @Nullable List<EaseUser> users, @Nullable EaseUser inviter) {
        this.text = text;
        this.users = users;
        this.inviter = inviter;
    }

    private final String text;
    private final List<EaseUser> users;
    private final EaseUser inviter;

    @Override
    @Nullable
    public EaseUser owner() {
        return inviter;
    }

    @Override
    @Nullable
    public String type() {
        return text;
    }

    @Override
    @Nullable
    public List<EaseUser> users() {
        return users;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any GroupSnapshotWithOwner by its accessor values, each compared in a null-safe
        // way, so another subclass holding equal values counts as equal.
        if (o instanceof GroupSnapshotWithOwner) {
            GroupSnapshotWithOwner that = (GroupSnapshotWithOwner) o;
            return (this.text == null ? that.type() == null : this.text.equals(that.type()))
                    && (this.users == null ? that.users() == null : this.users.equals(that.users()))
                    && (this.inviter == null ? that.owner() == null : this.inviter.equals(that.owner()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so three null fields hash to 1000003 cubed in int arithmetic,
        // giving the same hash for every all-null instance.
        int h = 1;
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (users == null) ? 0 : users.hashCode();
        h *= 1000003;
        h ^= (inviter == null) ? 0 : inviter.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label reads GroupInviteInfo and uses the field names text and inviter rather than
        // the accessor names type and owner.
        return "GroupInviteInfo{"
                + "text=" + text + ", "
                + "users=" + users + ", "
                + "inviter=" + inviter
                + "}";
    }

}
