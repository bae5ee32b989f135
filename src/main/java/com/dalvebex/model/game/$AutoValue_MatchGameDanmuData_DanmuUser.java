/*
 * Holds a DanmuUser: a primitive uid, two strings the constructor requires, and an optional
 * AchievementInfo. The required fields are checked once in the constructor and then used without
 * null branches in equals and hashCode, while achievements keeps the null-aware form.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

abstract class $AutoValue_MatchGameDanmuData_DanmuUser extends MatchGameDanmuData.DanmuUser {

    private final long uid;
    private final String username;
    private final String avatar_url;
    private final AchievementInfo achievements;

    $AutoValue_MatchGameDanmuData_DanmuUser(
            long uid,
            String username,
            String avatar_url,
            @Nullable AchievementInfo achievements) {
        // uid is primitive and is stored before any check, so 0 is accepted like any other value;
        // only username and avatar_url throw on null, username first.
        this.uid = uid;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        // Stored without a check; null is a valid state that equals and hashCode handle.
        this.achievements = achievements;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Nullable
    @Override
    public AchievementInfo achievements() {
        return achievements;
    }

    @Override
    public String toString() {
        return "DanmuUser{"
                + "uid=" + uid + ", "
                + "username=" + username + ", "
                + "avatar_url=" + avatar_url + ", "
                + "achievements=" + achievements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchGameDanmuData.DanmuUser) {
            MatchGameDanmuData.DanmuUser that = (MatchGameDanmuData.DanmuUser) o;
            // uid by ==, the two required strings by equals, achievements equal when both are null
            // or when its equals accepts the other.
            return (this.uid == that.uid())
                    && (this.username.equals(that.username()))
                    && (this.avatar_url.equals(that.avatar_url()))
                    && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The high 32 bits of uid are XORed into the low ones and the result narrowed to int; e.g.
        // uid 5 has a zero high half and contributes 5.
        h$ ^= (uid >>> 32) ^ uid;
        h$ *= 1000003;
        h$ ^= this.username.hashCode();
        h$ *= 1000003;
        h$ ^= this.avatar_url.hashCode();
        h$ *= 1000003;
        h$ ^= (achievements == null) ? 0 : this.achievements.hashCode();
        return h$;
    }

}
