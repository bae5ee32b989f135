/*
 * Holds an immutable comment author record of sixteen values and gives it value semantics. The
 * constructor requires username, avatar_url and pendant_decoration_url, and rejects each with a
 * NullPointerException if it is missing. The two lists, vip_icon_url and ai_info are optional, and
 * the rest are primitives. equals, hashCode and toString each cover all sixteen fields in
 * declaration order. Nested AchievementInfo and AiUserInfo values take part through their own
 * equals, hashCode and toString. The float scale is compared and hashed by its bit pattern so that
 * the two methods agree.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.List;

abstract class $AutoValue_CommentUser extends CommentUser {

    private final long uid;
    private final String username;
    private final boolean is_vip;
    private final int gender;
    private final String avatar_url;
    private final String pendant_decoration_url;
    private final String pendant_decoration_small_url;
    /**
     * The list reference is stored exactly as passed, so if a caller later changes that list, the
     * change shows through achievements() and alters the result of equals and hashCode.
     */
    private final List<AchievementInfo> achievements;
    private final List<String> username_effect;
    private final boolean username_gold;
    private final boolean username_cool;
    private final int vip_level;
    private final String vip_icon_url;
    /**
     * Compared and hashed through Float.floatToIntBits rather than ==. As a result, two NaN scales
     * count as equal, while 0.0f and -0.0f do not.
     */
    private final float vip_icon_scale;
    private final boolean is_ai;
    private final AiUserInfo ai_info;

    $AutoValue_CommentUser(
            long uid,
            String username,
            boolean is_vip,
            int gender,
            String avatar_url,
            String pendant_decoration_url,
            @Nullable String pendant_decoration_small_url,
            @Nullable List<AchievementInfo> achievements,
            @Nullable List<String> username_effect,
            boolean username_gold,
            boolean username_cool,
            int vip_level,
            @Nullable String vip_icon_url,
            float vip_icon_scale,
            boolean is_ai,
            @Nullable AiUserInfo ai_info) {

        this.uid = uid;
        // The three required strings are checked one at a time in field order. The first null
        // among them decides which message the exception carries.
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
        this.pendant_decoration_small_url = pendant_decoration_small_url;
        this.achievements = achievements;
        // Like achievements, username_effect keeps the caller's list instance, and a null list is
        // allowed.
        this.username_effect = username_effect;
        this.username_gold = username_gold;
        this.username_cool = username_cool;
        this.vip_level = vip_level;
        this.vip_icon_url = vip_icon_url;
        this.vip_icon_scale = vip_icon_scale;
        this.is_ai = is_ai;
        this.ai_info = ai_info;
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
    public String pendant_decoration_small_url() {
        return pendant_decoration_small_url;
    }

    @Nullable
    @Override
    public List<AchievementInfo> achievements() {
        return achievements;
    }

    @Nullable
    @Override
    public List<String> username_effect() {
        return username_effect;
    }

    @Override
    public boolean username_gold() {
        return username_gold;
    }

    @Override
    public boolean username_cool() {
        return username_cool;
    }

    @Override
    public int vip_level() {
        return vip_level;
    }

    @Nullable
    @Override
    public String vip_icon_url() {
        return vip_icon_url;
    }

    @Override
    public float vip_icon_scale() {
        return vip_icon_scale;
    }

    @Override
    public boolean is_ai() {
        return is_ai;
    }

    @Nullable
    @Override
    public AiUserInfo ai_info() {
        return ai_info;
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
                + "pendant_decoration_small_url=" + pendant_decoration_small_url + ", "
                + "achievements=" + achievements + ", "
                + "username_effect=" + username_effect + ", "
                + "username_gold=" + username_gold + ", "
                + "username_cool=" + username_cool + ", "
                + "vip_level=" + vip_level + ", "
                + "vip_icon_url=" + vip_icon_url + ", "
                + "vip_icon_scale=" + vip_icon_scale + ", "
                + "is_ai=" + is_ai + ", "
                + "ai_info=" + ai_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only a CommentUser can be equal, and its values are read through accessors, so another
        // implementation with the same sixteen values also matches.
        if (o instanceof CommentUser) {
            CommentUser that = (CommentUser) o;
            // Lists match when both are null or when List.equals holds, which needs the same
            // elements in the same order. vip_icon_scale matches on identical float bits; for
            // example, 1.0f on both sides gives 1065353216 each.
            return (this.uid == that.uid())
                    && (this.username.equals(that.username()))
                    && (this.is_vip == that.is_vip())
                    && (this.gender == that.gender())
                    && (this.avatar_url.equals(that.avatar_url()))
                    && (this.pendant_decoration_url.equals(that.pendant_decoration_url()))
                    && ((this.pendant_decoration_small_url == null) ? (that.pendant_decoration_small_url() == null) : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
                    && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()))
                    && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
                    && (this.username_gold == that.username_gold())
                    && (this.username_cool == that.username_cool())
                    && (this.vip_level == that.vip_level())
                    && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
                    && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
                    && (this.is_ai == that.is_ai())
                    && ((this.ai_info == null) ? (that.ai_info() == null) : this.ai_info.equals(that.ai_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // uid is folded so that its upper and lower 32-bit halves both affect the hash. For uid 5
        // the upper half is 0, so 5 is mixed in.
        h ^= (this.uid >>> 32) ^ this.uid;
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        // Booleans are mixed in as 1231 for true and 1237 for false, so flipping is_vip alone
        // always changes h at this step.
        h ^= this.is_vip ? 1231 : 1237;
        h *= 1000003;
        h ^= this.gender;
        h *= 1000003;
        h ^= this.avatar_url.hashCode();
        h *= 1000003;
        h ^= this.pendant_decoration_url.hashCode();
        h *= 1000003;
        h ^= (pendant_decoration_small_url == null) ? 0 : this.pendant_decoration_small_url.hashCode();
        h *= 1000003;
        // A null list contributes 0, the same value an empty list's List.hashCode gives (1) would
        // not. Null and empty therefore hash differently, matching equals, which also treats them
        // as different.
        h ^= (achievements == null) ? 0 : this.achievements.hashCode();
        h *= 1000003;
        h ^= (username_effect == null) ? 0 : this.username_effect.hashCode();
        h *= 1000003;
        h ^= this.username_gold ? 1231 : 1237;
        h *= 1000003;
        h ^= this.username_cool ? 1231 : 1237;
        h *= 1000003;
        h ^= this.vip_level;
        h *= 1000003;
        h ^= (vip_icon_url == null) ? 0 : this.vip_icon_url.hashCode();
        h *= 1000003;
        // Uses the same bit pattern as equals, so a scale of 1.0f mixes in 1065353216.
        h ^= Float.floatToIntBits(this.vip_icon_scale);
        h *= 1000003;
        h ^= this.is_ai ? 1231 : 1237;
        h *= 1000003;
        // ai_info is the last field mixed in, and h is returned without a final multiply.
        h ^= (ai_info == null) ? 0 : this.ai_info.hashCode();
        return h;
    }

}
