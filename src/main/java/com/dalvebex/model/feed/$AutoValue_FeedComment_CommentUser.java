package com.dalvebex.model.feed;

import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import java.util.List;

abstract class $AutoValue_FeedComment_CommentUser extends FeedComment.CommentUser {

    private final long uid;
    private final String username;
    private final boolean is_vip;
    private final int gender;
    private final String avatar_url;
    private final String pendant_decoration_url;
    private final List<AchievementInfo> achievements;

    $AutoValue_FeedComment_CommentUser(
            long uid,
            String username,
            boolean is_vip,
            int gender,
            String avatar_url,
            String pendant_decoration_url,
            @Nullable List<AchievementInfo> achievements) {
        this.uid = uid;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        this.is_vip = is_vip;
        this.gender = gender;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        if (pendant_decoration_url == null) {
            throw new NullPointerException("Null pendant_decoration_url");
        }
        this.pendant_decoration_url = pendant_decoration_url;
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
    public boolean is_vip() {
        return is_vip;
    }

    @Override
    public int gender() {
        return gender;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public String pendant_decoration_url() {
        return pendant_decoration_url;
    }

    @Nullable
    @Override
    public List<AchievementInfo> achievements() {
        return achievements;
    }

    @Override
    public String toString() {
        return "CommentUser{"
                + "uid=" + uid + ", "
                + "username=" + username + ", "
                + "is_vip=" + is_vip + ", "
                + "gender=" + gender + ", "
                + "avatar_url=" + avatar_url + ", "
                + "pendant_decoration_url=" + pendant_decoration_url + ", "
                + "achievements=" + achievements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedComment.CommentUser) {
            FeedComment.CommentUser that = (FeedComment.CommentUser) o;
            return (this.uid == that.uid())
                    && (this.username.equals(that.username()))
                    && (this.is_vip == that.is_vip())
                    && (this.gender == that.gender())
                    && (this.avatar_url.equals(that.avatar_url()))
                    && (this.pendant_decoration_url.equals(that.pendant_decoration_url()))
                    && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= is_vip ? 1231 : 1237;
        h *= 1000003;
        h ^= gender;
        h *= 1000003;
        h ^= avatar_url.hashCode();
        h *= 1000003;
        h ^= pendant_decoration_url.hashCode();
        h *= 1000003;
        h ^= (achievements == null) ? 0 : achievements.hashCode();
        return h;
    }

}
