package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_AchievementNoticeInfo extends AchievementNoticeInfo {

    private final AchievementNotice achievement;

    $$AutoValue_AchievementNoticeInfo(
            @Nullable AchievementNotice achievement) {
        this.achievement = achievement;
    }

    @Nullable
    @Override
    public AchievementNotice achievement() {
        return achievement;
    }

    @Override
    public String toString() {
        return "AchievementNoticeInfo{"
                + "achievement=" + achievement
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementNoticeInfo) {
            AchievementNoticeInfo that = (AchievementNoticeInfo) o;
            return (this.achievement == null ? that.achievement() == null : this.achievement.equals(that.achievement()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (achievement == null) ? 0 : achievement.hashCode();
        return h;
    }
}
