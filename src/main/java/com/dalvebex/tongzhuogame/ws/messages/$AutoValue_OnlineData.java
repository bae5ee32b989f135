/*
 * Immutable value for a user's online record with fifteen fields. uid, username and avatar_url are
 * required, eight object fields may be null, and four are primitives. The constructor null-checks
 * the three required fields and stores every value as passed. equals, hashCode and toString cover
 * all fifteen fields, treat two nulls as equal and compare the float by bit pattern, so equal
 * objects always get equal hashes.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.util.List;

abstract class $AutoValue_OnlineData extends OnlineData {
    /**
     * uid is a boxed Long but still required, so uid() never returns null.
     */
    private final Long uid;
    private final String username;
    private final String avatar_url;
    /**
     * As a nullable Boolean, is_vip has three states: true, false and null for absent.
     */
    private final Boolean is_vip;
    private final AchievementInfo achievements;
    private final String which_door;
    private final List<String> username_effect;
    private final String recommend_username;
    private final int vip_level;
    private final boolean username_cool;
    private final boolean username_gold;
    private final EnterEffectData enter_effect;
    private final String vip_icon_url;
    private final float vip_icon_scale;
    private final FamilyData family;

    /**
     * Callers must pass arguments in exactly this order; swapping two String parameters such as
     * which_door and recommend_username would still compile but store the values in the wrong
     * fields.
     */
    $AutoValue_OnlineData(
        Long uid,
        String username,
        String avatar_url,
        @Nullable Boolean is_vip,
        @Nullable AchievementInfo achievements,
        @Nullable String which_door,
        @Nullable List<String> username_effect,
        @Nullable String recommend_username,
        int vip_level,
        boolean username_cool,
        boolean username_gold,
        @Nullable EnterEffectData enter_effect,
        @Nullable String vip_icon_url,
        float vip_icon_scale,
        @Nullable FamilyData family) {
        // The checks run in field order, so the first null among uid, username and avatar_url
        // decides the exception message.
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
        this.is_vip = is_vip;
        this.achievements = achievements;
        this.which_door = which_door;
        // Optional lists and objects are stored by reference, so if the caller later changes the
        // list, this object sees the change.
        this.username_effect = username_effect;
        this.recommend_username = recommend_username;
        this.vip_level = vip_level;
        this.username_cool = username_cool;
        this.username_gold = username_gold;
        this.enter_effect = enter_effect;
        this.vip_icon_url = vip_icon_url;
        this.vip_icon_scale = vip_icon_scale;
        this.family = family;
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
    public String which_door() {
        return which_door;
    }

    @Nullable
    @Override
    public List<String> username_effect() {
        return username_effect;
    }

    @Nullable
    @Override
    public String recommend_username() {
        return recommend_username;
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
    public EnterEffectData enter_effect() {
        return enter_effect;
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

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OnlineData can compare equal, not only this class, because the other side is read
        // through its accessors.
        if (o instanceof OnlineData) {
            OnlineData that = (OnlineData) o;
            // uid is compared with Long.equals, so values match by number, not by identity. Each
            // nullable field is equal when both sides are null and otherwise uses equals on this
            // side's value. floatToIntBits makes NaN equal to NaN and keeps 0.0f apart from -0.0f,
            // which keeps equals consistent with hashCode.
            return (this.uid.equals(that.uid()))
                 && (this.username.equals(that.username()))
                 && (this.avatar_url.equals(that.avatar_url()))
                 && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
                 && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()))
                 && ((this.which_door == null) ? (that.which_door() == null) : this.which_door.equals(that.which_door()))
                 && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
                 && ((this.recommend_username == null) ? (that.recommend_username() == null) : this.recommend_username.equals(that.recommend_username()))
                 && (this.vip_level == that.vip_level())
                 && (this.username_cool == that.username_cool())
                 && (this.username_gold == that.username_gold())
                 && ((this.enter_effect == null) ? (that.enter_effect() == null) : this.enter_effect.equals(that.enter_effect()))
                 && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
                 && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
                 && ((this.family == null) ? (that.family() == null) : this.family.equals(that.family()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, and a null
        // contributes 0, so field order changes the result.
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
        h ^= (this.which_door == null) ? 0 : this.which_door.hashCode();
        h *= 1000003;
        h ^= (this.username_effect == null) ? 0 : this.username_effect.hashCode();
        h *= 1000003;
        h ^= (this.recommend_username == null) ? 0 : this.recommend_username.hashCode();
        h *= 1000003;
        h ^= this.vip_level;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.username_cool ? 1231 : 1237;
        h *= 1000003;
        h ^= this.username_gold ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.enter_effect == null) ? 0 : this.enter_effect.hashCode();
        h *= 1000003;
        h ^= (this.vip_icon_url == null) ? 0 : this.vip_icon_url.hashCode();
        h *= 1000003;
        // Hashing the bit pattern matches the equals comparison; e.g. 1.0f contributes 0x3F800000.
        h ^= Float.floatToIntBits(this.vip_icon_scale);
        h *= 1000003;
        h ^= (this.family == null) ? 0 : this.family.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field, with null fields shown as "null" and the list shown through its own
        // toString.
        return "OnlineData{"
                + "uid=" + uid + ", "
                + "username=" + username + ", "
                + "avatar_url=" + avatar_url + ", "
                + "is_vip=" + is_vip + ", "
                + "achievements=" + achievements + ", "
                + "which_door=" + which_door + ", "
                + "username_effect=" + username_effect + ", "
                + "recommend_username=" + recommend_username + ", "
                + "vip_level=" + vip_level + ", "
                + "username_cool=" + username_cool + ", "
                + "username_gold=" + username_gold + ", "
                + "enter_effect=" + enter_effect + ", "
                + "vip_icon_url=" + vip_icon_url + ", "
                + "vip_icon_scale=" + vip_icon_scale + ", "
                + "family=" + family
                + "}";
    }

}
