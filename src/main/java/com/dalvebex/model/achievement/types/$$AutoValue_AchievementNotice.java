package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_AchievementNotice extends AchievementNotice {

    private final boolean has_new;
    private final long update_timestamp;
    private final String notice_txt;
    private final String info_icon_url;
    private final int info_icon_height;

    $$AutoValue_AchievementNotice(
            boolean has_new,
            long update_timestamp,
            @Nullable String notice_txt,
            @Nullable String info_icon_url,
            int info_icon_height) {
        this.has_new = has_new;
        this.update_timestamp = update_timestamp;
        this.notice_txt = notice_txt;
        this.info_icon_url = info_icon_url;
        this.info_icon_height = info_icon_height;
    }

    @Override
    public boolean has_new() {
        return has_new;
    }

    @Override
    public long update_timestamp() {
        return update_timestamp;
    }

    @Nullable
    @Override
    public String notice_txt() {
        return notice_txt;
    }

    @Nullable
    @Override
    public String info_icon_url() {
        return info_icon_url;
    }

    @Override
    public int info_icon_height() {
        return info_icon_height;
    }

    @Override
    public String toString() {
        return "AchievementNotice{"
                + "has_new=" + has_new
                + ", update_timestamp=" + update_timestamp
                + ", notice_txt=" + notice_txt
                + ", info_icon_url=" + info_icon_url
                + ", info_icon_height=" + info_icon_height
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementNotice) {
            AchievementNotice that = (AchievementNotice) o;
            return this.has_new == that.has_new()
                    && this.update_timestamp == that.update_timestamp()
                    && (this.notice_txt == null ? that.notice_txt() == null : this.notice_txt.equals(that.notice_txt()))
                    && (this.info_icon_url == null ? that.info_icon_url() == null : this.info_icon_url.equals(that.info_icon_url()))
                    && this.info_icon_height == that.info_icon_height();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= has_new ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((update_timestamp >>> 32) ^ update_timestamp);
        h *= 1000003;
        h ^= (notice_txt == null) ? 0 : notice_txt.hashCode();
        h *= 1000003;
        h ^= (info_icon_url == null) ? 0 : info_icon_url.hashCode();
        h *= 1000003;
        h ^= info_icon_height;
        return h;
    }
}
