package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_AchievementInfo extends AchievementInfo {

    private final String id;
    private final String name;
    private final String description;
    private final int level;
    private final int valid_days;
    private final boolean using;
    private final String to_url;
    private final ZonedDateTime expired_at;
    private final String icon_url;
    private final float icon_scale;
    private final int vip_score;
    private final String webp_url;
    private final boolean support_webp;

    $$AutoValue_AchievementInfo(
            @Nullable String id,
            @Nullable String name,
            @Nullable String description,
            int level,
            int valid_days,
            boolean using,
            @Nullable String to_url,
            @Nullable ZonedDateTime expired_at,
            @Nullable String icon_url,
            float icon_scale,
            int vip_score,
            @Nullable String webp_url,
            boolean support_webp) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.level = level;
        this.valid_days = valid_days;
        this.using = using;
        this.to_url = to_url;
        this.expired_at = expired_at;
        this.icon_url = icon_url;
        this.icon_scale = icon_scale;
        this.vip_score = vip_score;
        this.webp_url = webp_url;
        this.support_webp = support_webp;
    }

    @Nullable
    @Override
    public String id() {
        return id;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public int valid_days() {
        return valid_days;
    }

    @Override
    public boolean using() {
        return using;
    }

    @Nullable
    @Override
    public String to_url() {
        return to_url;
    }

    @Nullable
    @Override
    public ZonedDateTime expired_at() {
        return expired_at;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public float icon_scale() {
        return icon_scale;
    }

    @Override
    public int vip_score() {
        return vip_score;
    }

    @Nullable
    @Override
    public String webp_url() {
        return webp_url;
    }

    @Override
    public boolean support_webp() {
        return support_webp;
    }

    @Override
    public String toString() {
        return "AchievementInfo{"
                + "id=" + id
                + ", name=" + name
                + ", description=" + description
                + ", level=" + level
                + ", valid_days=" + valid_days
                + ", using=" + using
                + ", to_url=" + to_url
                + ", expired_at=" + expired_at
                + ", icon_url=" + icon_url
                + ", icon_scale=" + icon_scale
                + ", vip_score=" + vip_score
                + ", webp_url=" + webp_url
                + ", support_webp=" + support_webp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementInfo) {
            AchievementInfo that = (AchievementInfo) o;
            return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && this.level == that.level()
                    && this.valid_days == that.valid_days()
                    && this.using == that.using()
                    && (this.to_url == null ? that.to_url() == null : this.to_url.equals(that.to_url()))
                    && (this.expired_at == null ? that.expired_at() == null : this.expired_at.equals(that.expired_at()))
                    && (this.icon_url == null ? that.icon_url() == null : this.icon_url.equals(that.icon_url()))
                    && Float.floatToIntBits(this.icon_scale) == Float.floatToIntBits(that.icon_scale())
                    && this.vip_score == that.vip_score()
                    && (this.webp_url == null ? that.webp_url() == null : this.webp_url.equals(that.webp_url()))
                    && this.support_webp == that.support_webp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= level;
        h *= 1000003;
        h ^= valid_days;
        h *= 1000003;
        h ^= using ? 1231 : 1237;
        h *= 1000003;
        h ^= (to_url == null) ? 0 : to_url.hashCode();
        h *= 1000003;
        h ^= (expired_at == null) ? 0 : expired_at.hashCode();
        h *= 1000003;
        h ^= (icon_url == null) ? 0 : icon_url.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(icon_scale);
        h *= 1000003;
        h ^= vip_score;
        h *= 1000003;
        h ^= (webp_url == null) ? 0 : webp_url.hashCode();
        h *= 1000003;
        h ^= support_webp ? 1231 : 1237;
        return h;
    }
}
