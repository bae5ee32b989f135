package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import java.util.ArrayList;

abstract class $$AutoValue_NewAchievementInfo extends NewAchievementInfo {

    private final ArrayList<AchievementInfo> list;
    private final boolean has_new;
    private final long update_timestamp;

    $$AutoValue_NewAchievementInfo(
            @Nullable ArrayList<AchievementInfo> list,
            boolean has_new,
            long update_timestamp) {
        this.list = list;
        this.has_new = has_new;
        this.update_timestamp = update_timestamp;
    }

    @Nullable
    @Override
    public ArrayList<AchievementInfo> list() {
        return list;
    }

    @Override
    public boolean has_new() {
        return has_new;
    }

    @Override
    public long update_timestamp() {
        return update_timestamp;
    }

    @Override
    public String toString() {
        return "NewAchievementInfo{"
                + "list=" + list
                + ", has_new=" + has_new
                + ", update_timestamp=" + update_timestamp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NewAchievementInfo) {
            NewAchievementInfo that = (NewAchievementInfo) o;
            return (this.list == null ? that.list() == null : this.list.equals(that.list()))
                    && this.has_new == that.has_new()
                    && this.update_timestamp == that.update_timestamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (list == null) ? 0 : list.hashCode();
        h *= 1000003;
        h ^= has_new ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((update_timestamp >>> 32) ^ update_timestamp);
        return h;
    }
}
