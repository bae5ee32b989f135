/*
 * Holds the eighteen fields of a SenderInfo value and supplies its accessors, field-by-field
 * equals and hashCode, and a readable toString. The constructor rejects a null uid, username or
 * avatar_url with a NullPointerException that names the field, and stores every other argument as
 * given, nulls included. equals, hashCode and toString all walk the fields in the same order, and
 * equals and hashCode treat each field the same way, so instances that compare equal also hash
 * alike.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.util.List;

/**
 * Abstract with a package-private constructor, so instances come only from a concrete subclass in
 * this package that passes all eighteen values up.
 */
abstract class $$AutoValue_SenderInfo extends SenderInfo {

    private final Long uid;
    private final String username;
    private final String avatar_url;
    private final Boolean is_vip;
    private final AchievementInfo achievements;
    private final String pendant_static_decoration_url;
    private final String meet_avatar_url;
    private final Long meet_rank_score;
    /**
     * The list reference is stored as passed and not copied, so later changes to the caller's list
     * show through the accessor and change equals and hashCode results.
     */
    private final List<String> username_effect;
    private final int gender;
    private final int vip_level;
    private final boolean username_cool;
    private final boolean username_gold;
    private final CpLevelInfo cp_info;
    private final String vip_icon_url;
    /**
     * Compared and hashed by its raw bit pattern, not with ==, so NaN matches NaN while 0.0f and
     * -0.0f count as different.
     */
    private final float vip_icon_scale;
    private final FamilyData family;
    private final List<AiUserInfo> ai_list;

    $$AutoValue_SenderInfo(
            Long uid,
            String username,
            String avatar_url,
            @Nullable Boolean is_vip,
            @Nullable AchievementInfo achievements,
            @Nullable String pendant_static_decoration_url,
            @Nullable String meet_avatar_url,
            @Nullable Long meet_rank_score,
            @Nullable List<String> username_effect,
            int gender,
            int vip_level,
            boolean username_cool,
            boolean username_gold,
            @Nullable CpLevelInfo cp_info,
            @Nullable String vip_icon_url,
            float vip_icon_scale,
            @Nullable FamilyData family,
            @Nullable List<AiUserInfo> ai_list) {
        // Checks run in parameter order, so if uid and username are both null the exception names
        // uid and nothing is stored.
        if (uid == null) {
            throw new NullPointerException("Null uid");
        }
        this.uid = uid;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        // From here on no argument is checked; nullable fields keep null and primitives keep
        // whatever value was passed, including 0 and false.
        this.is_vip = is_vip;
        this.achievements = achievements;
        this.pendant_static_decoration_url = pendant_static_decoration_url;
        this.meet_avatar_url = meet_avatar_url;
        this.meet_rank_score = meet_rank_score;
        this.username_effect = username_effect;
        this.gender = gender;
        this.vip_level = vip_level;
        this.username_cool = username_cool;
        this.username_gold = username_gold;
        this.cp_info = cp_info;
        this.vip_icon_url = vip_icon_url;
        this.vip_icon_scale = vip_icon_scale;
        this.family = family;
        this.ai_list = ai_list;
    }

    @Override
    public Long uid() {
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
    public Boolean is_vip() {
        return is_vip;
    }

    @Nullable
    @Override
    public AchievementInfo achievements() {
        return achievements;
    }

    @Nullable
    @Override
    public String pendant_static_decoration_url() {
        return pendant_static_decoration_url;
    }

    @Nullable
    @Override
    public String meet_avatar_url() {
        return meet_avatar_url;
    }

    @Nullable
    @Override
    public Long meet_rank_score() {
        return meet_rank_score;
    }

    @Nullable
    @Override
    public List<String> username_effect() {
        return username_effect;
    }

    @Override
    public int gender() {
        return gender;
    }

    @Override
    public int vip_level() {
        return vip_level;
    }

    @Override
    public boolean username_cool() {
        return username_cool;
    }

    @Override
    public boolean username_gold() {
        return username_gold;
    }

    @Nullable
    @Override
    public CpLevelInfo cp_info() {
        return cp_info;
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

    @Nullable
    @Override
    public FamilyData family() {
        return family;
    }

    @Nullable
    @Override
    public List<AiUserInfo> ai_list() {
        return ai_list;
    }

    @Override
    public String toString() {
        // Null fields print as the word null; lists and nested objects print through their own
        // toString.
        return "SenderInfo{"
                + "uid=" + uid + ", "
                + "username=" + username + ", "
                + "avatar_url=" + avatar_url + ", "
                + "is_vip=" + is_vip + ", "
                + "achievements=" + achievements + ", "
                + "pendant_static_decoration_url=" + pendant_static_decoration_url + ", "
                + "meet_avatar_url=" + meet_avatar_url + ", "
                + "meet_rank_score=" + meet_rank_score + ", "
                + "username_effect=" + username_effect + ", "
                + "gender=" + gender + ", "
                + "vip_level=" + vip_level + ", "
                + "username_cool=" + username_cool + ", "
                + "username_gold=" + username_gold + ", "
                + "cp_info=" + cp_info + ", "
                + "vip_icon_url=" + vip_icon_url + ", "
                + "vip_icon_scale=" + vip_icon_scale + ", "
                + "family=" + family + ", "
                + "ai_list=" + ai_list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; reading the other side
        // through accessors lets any SenderInfo subclass compare equal to this one.
        if (o instanceof SenderInfo) {
            SenderInfo that = (SenderInfo) o;
            // uid, username and avatar_url need no null guard on this side because the constructor
            // forbids null; if the other side returns null, equals(null) yields false. Nullable
            // fields match only when both are null or equals holds, and primitives use ==.
            return (this.uid.equals(that.uid()))
                    && (this.username.equals(that.username()))
                    && (this.avatar_url.equals(that.avatar_url()))
                    && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
                    && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()))
                    && ((this.pendant_static_decoration_url == null) ? (that.pendant_static_decoration_url() == null) : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
                    && ((this.meet_avatar_url == null) ? (that.meet_avatar_url() == null) : this.meet_avatar_url.equals(that.meet_avatar_url()))
                    && ((this.meet_rank_score == null) ? (that.meet_rank_score() == null) : this.meet_rank_score.equals(that.meet_rank_score()))
                    && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
                    && (this.gender == that.gender())
                    && (this.vip_level == that.vip_level())
                    && (this.username_cool == that.username_cool())
                    && (this.username_gold == that.username_gold())
                    && ((this.cp_info == null) ? (that.cp_info() == null) : this.cp_info.equals(that.cp_info()))
                    && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
                    && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
                    && ((this.family == null) ? (that.family() == null) : this.family.equals(that.family()))
                    && ((this.ai_list == null) ? (that.ai_list() == null) : this.ai_list.equals(that.ai_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // the field's hash. Int overflow wraps silently, which only mixes the bits. A null field
        // adds 0, so it still shifts the result through the following multiplications.
        int h = 1;
        h *= 1000003;
        h ^= this.uid.hashCode();
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        h ^= this.avatar_url.hashCode();
        h *= 1000003;
        h ^= (this.is_vip == null) ? 0 : this.is_vip.hashCode();
        h *= 1000003;
        h ^= (this.achievements == null) ? 0 : this.achievements.hashCode();
        h *= 1000003;
        h ^= (this.pendant_static_decoration_url == null) ? 0 : this.pendant_static_decoration_url.hashCode();
        h *= 1000003;
        h ^= (this.meet_avatar_url == null) ? 0 : this.meet_avatar_url.hashCode();
        h *= 1000003;
        h ^= (this.meet_rank_score == null) ? 0 : this.meet_rank_score.hashCode();
        h *= 1000003;
        h ^= (this.username_effect == null) ? 0 : this.username_effect.hashCode();
        h *= 1000003;
        // The int fields gender and vip_level are XORed in directly as their own hash.
        h ^= this.gender;
        h *= 1000003;
        h ^= this.vip_level;
        h *= 1000003;
        // 1231 for true and 1237 for false are the values Boolean.hashCode gives, so these flags
        // hash as a boxed Boolean would.
        h ^= this.username_cool ? 1231 : 1237;
        h *= 1000003;
        h ^= this.username_gold ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.cp_info == null) ? 0 : this.cp_info.hashCode();
        h *= 1000003;
        h ^= (this.vip_icon_url == null) ? 0 : this.vip_icon_url.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.vip_icon_scale);
        h *= 1000003;
        h ^= (this.family == null) ? 0 : this.family.hashCode();
        h *= 1000003;
        h ^= (this.ai_list == null) ? 0 : this.ai_list.hashCode();
        return h;
    }

}
