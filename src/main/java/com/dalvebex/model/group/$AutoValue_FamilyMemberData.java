package com.dalvebex.model.group;

import android.support.annotation.Nullable;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_FamilyMemberData extends FamilyMemberData {

    private final List<FamilyRankUserInfo> list;
    private final long my_score;
    private final ZonedDateTime end_date;

    $AutoValue_FamilyMemberData(
            @Nullable List<FamilyRankUserInfo> list,
            long my_score,
            @Nullable ZonedDateTime end_date) {
        this.list = list;
        this.my_score = my_score;
        this.end_date = end_date;
    }

    @Nullable
    @Override
    public List<FamilyRankUserInfo> list() {
        return list;
    }

    @Override
    public long my_score() {
        return my_score;
    }

    @Nullable
    @Override
    public ZonedDateTime end_date() {
        return end_date;
    }

    @Override
    public String toString() {
        return "FamilyMemberData{"
                + "list=" + list + ", "
                + "my_score=" + my_score + ", "
                + "end_date=" + end_date
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FamilyMemberData) {
            FamilyMemberData that = (FamilyMemberData) o;
            return ((this.list == null) ? (that.list() == null) : this.list.equals(that.list()))
                    && (this.my_score == that.my_score())
                    && ((this.end_date == null) ? (that.end_date() == null) : this.end_date.equals(that.end_date()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (list == null) ? 0 : list.hashCode();
        h *= 1000003;
        h ^= (int) ((my_score >>> 32) ^ my_score);
        h *= 1000003;
        h ^= (end_date == null) ? 0 : end_date.hashCode();
        return h;
    }

}
