/*
 * Immutable aggregate for a snatch listing: an optional own record, a required summary and a
 * required list of SnatchUser entries. The list reference is stored as given, without a copy, so
 * later changes to the caller's list show through this object and change its equals and hashCode
 * results.
 */
package com.dalvebex.model.red_envelopes;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_RedEnvelopeSnatchList extends RedEnvelopeSnatchList {

    private final RedEnvelopesSnatchResult snatch_user_record;
    /**
     * Inside this subclass the simple name SnatchInfo refers to the inherited nested type
     * RedEnvelopeSnatchList.SnatchInfo, not the package-level SnatchInfo, because in Java a member
     * type shadows a package type.
     */
    private final SnatchInfo snatch_info;
    private final List<SnatchUser> snatch_list;

    $AutoValue_RedEnvelopeSnatchList(
            @Nullable RedEnvelopesSnatchResult snatch_user_record,
            SnatchInfo snatch_info,
            List<SnatchUser> snatch_list) {
        // Left unchecked because it is nullable.
        this.snatch_user_record = snatch_user_record;
        if (snatch_info == null) {
            throw new NullPointerException("Null snatch_info");
        }
        this.snatch_info = snatch_info;
        if (snatch_list == null) {
            throw new NullPointerException("Null snatch_list");
        }
        this.snatch_list = snatch_list;
    }

    @Nullable
    @Override
    public RedEnvelopesSnatchResult snatch_user_record() {
        return snatch_user_record;
    }

    @Override
    public SnatchInfo snatch_info() {
        return snatch_info;
    }

    @Override
    public List<SnatchUser> snatch_list() {
        return snatch_list;
    }

    @Override
    public String toString() {
        return "RedEnvelopeSnatchList{"
                + "snatch_user_record=" + snatch_user_record
                + ", snatch_info=" + snatch_info
                + ", snatch_list=" + snatch_list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopeSnatchList) {
            RedEnvelopeSnatchList that = (RedEnvelopeSnatchList) o;
            // List.equals compares elements pairwise in order, so the same users in a different
            // order are not equal.
            return ((this.snatch_user_record == null) ? (that.snatch_user_record() == null) : this.snatch_user_record.equals(that.snatch_user_record()))
                    && (this.snatch_info.equals(that.snatch_info()))
                    && (this.snatch_list.equals(that.snatch_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (snatch_user_record == null) ? 0 : snatch_user_record.hashCode();
        h *= 1000003;
        h ^= snatch_info.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order and on each SnatchUser's hashCode.
        h ^= snatch_list.hashCode();
        return h;
    }

}
