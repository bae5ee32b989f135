package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import java.util.List;

abstract class $AutoValue_UserAchievement extends UserAchievement {

    private final long uid;
    private final List<AchievementInfo> achievements;

    $AutoValue_UserAchievement(
            long uid,
            @Nullable List<AchievementInfo> achievements) {
        this.uid = uid;
        this.achievements = achievements;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Nullable
    @Override
    public List<AchievementInfo> achievements() {
        return achievements;
    }

    @Override
    public String toString() {
        return "UserAchievement{"
                + "uid=" + uid
                + ", achievements=" + achievements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserAchievement) {
            UserAchievement that = (UserAchievement) o;
            return this.uid == that.uid()
                    && (this.achievements == null ? that.achievements() == null : this.achievements.equals(that.achievements()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= (achievements == null) ? 0 : achievements.hashCode();
        return h;
    }
}
