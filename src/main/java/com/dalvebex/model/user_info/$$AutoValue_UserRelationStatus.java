/*
 * Holds an immutable relation-check result: two flags, a required apply_id string and an optional
 * UserRelationInfo. The constructor enforces only apply_id. equals compares all four fields,
 * testing relationship null-safely. hashCode folds the same fields in the same order, using 1231
 * and 1237 for the flags.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $$AutoValue_UserRelationStatus extends UserRelationStatus {
    private final boolean has_relationship;
    private final String apply_id;
    private final boolean has_send_letter;
    private final UserRelationInfo relationship;

    $$AutoValue_UserRelationStatus(boolean has_relationship, String apply_id, boolean has_send_letter, @Nullable UserRelationInfo relationship) {
        // Nothing links has_relationship to relationship. true with a null relationship, or false
        // with one set, are both accepted.
        this.has_relationship = has_relationship;
        if (apply_id == null) {
            throw new NullPointerException("Null apply_id");
        } else {
            this.apply_id = apply_id;
            this.has_send_letter = has_send_letter;
            // has_send_letter is stored as given, and relationship stays null when none is passed.
            this.relationship = relationship;
        }
    }

    @Override
    public boolean has_relationship() {
        return has_relationship;
    }

    @Override
    public String apply_id() {
        return apply_id;
    }

    @Override
    public boolean has_send_letter() {
        return has_send_letter;
    }

    @Nullable
    @Override
    public UserRelationInfo relationship() {
        return relationship;
    }

    public String toString() {
        return "UserRelationStatus{has_relationship=" + has_relationship + ", apply_id=" + apply_id + ", has_send_letter=" + has_send_letter + ", relationship=" + relationship + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserRelationStatus) {
            UserRelationStatus that = (UserRelationStatus) o;
            // relationship matches when both sides are null or when UserRelationInfo.equals holds.
            return (this.has_relationship == that.has_relationship()) && (this.apply_id.equals(that.apply_id())) && (this.has_send_letter == that.has_send_letter()) && (this.relationship == null ? that.relationship() == null : this.relationship.equals(that.relationship()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each flag adds 1231 when true and 1237 when false, so two instances that differ only in
        // one flag hash differently.
        h ^= this.has_relationship ? 1231 : 1237;
        h *= 1000003;
        h ^= this.apply_id.hashCode();
        h *= 1000003;
        h ^= this.has_send_letter ? 1231 : 1237;
        h *= 1000003;
        // A null relationship adds 0, matching equals treating two null relationships as equal.
        h ^= this.relationship == null ? 0 : this.relationship.hashCode();
        return h;
    }

}
