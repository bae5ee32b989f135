package com.dalvebex.model.common;

import android.support.annotation.Nullable;
import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_AppStartConfig extends AppStartConfig {

    private final ZonedDateTime decoration_update_datetime;
    private final AppStartPowerInfo powerinfo;
    private final boolean authentication_open;
    private final boolean teenager_mode_open;
    private final boolean gift_score_white_list;
    private final String id_card;
    private final boolean homepage_new;
    private final boolean dressing_has_new;
    private final long dressing_update_timestamp;
    private final boolean star_room_white_list;
    private final RoomGuideConfig roomGuideConfig;
    private final boolean in_room_police_white_list;
    private final long streetRefreshTimeInterval;
    private final AuthenticationConfig authenticationOpenConfig;
    private final boolean activityPageHasSigned;
    private final boolean newUserGameNoAd;
    private final boolean hideLuckyGift;
    private final boolean hideLock;
    private final HomeThemeInfo homeThemeInfo;
    private final AppStartUser user;

    $AutoValue_AppStartConfig(
            ZonedDateTime decoration_update_datetime,
            @Nullable AppStartPowerInfo powerinfo,
            boolean authentication_open,
            boolean teenager_mode_open,
            boolean gift_score_white_list,
            @Nullable String id_card,
            boolean homepage_new,
            boolean dressing_has_new,
            long dressing_update_timestamp,
            boolean star_room_white_list,
            RoomGuideConfig roomGuideConfig,
            boolean in_room_police_white_list,
            long streetRefreshTimeInterval,
            @Nullable AuthenticationConfig authenticationOpenConfig,
            boolean activityPageHasSigned,
            boolean newUserGameNoAd,
            boolean hideLuckyGift,
            boolean hideLock,
            @Nullable HomeThemeInfo homeThemeInfo,
            AppStartUser user) {
        if (decoration_update_datetime == null) {
            throw new NullPointerException("Null decoration_update_datetime");
        }
        this.decoration_update_datetime = decoration_update_datetime;
        this.powerinfo = powerinfo;
        this.authentication_open = authentication_open;
        this.teenager_mode_open = teenager_mode_open;
        this.gift_score_white_list = gift_score_white_list;
        this.id_card = id_card;
        this.homepage_new = homepage_new;
        this.dressing_has_new = dressing_has_new;
        this.dressing_update_timestamp = dressing_update_timestamp;
        this.star_room_white_list = star_room_white_list;
        if (roomGuideConfig == null) {
            throw new NullPointerException("Null roomGuideConfig");
        }
        this.roomGuideConfig = roomGuideConfig;
        this.in_room_police_white_list = in_room_police_white_list;
        this.streetRefreshTimeInterval = streetRefreshTimeInterval;
        this.authenticationOpenConfig = authenticationOpenConfig;
        this.activityPageHasSigned = activityPageHasSigned;
        this.newUserGameNoAd = newUserGameNoAd;
        this.hideLuckyGift = hideLuckyGift;
        this.hideLock = hideLock;
        this.homeThemeInfo = homeThemeInfo;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public ZonedDateTime decoration_update_datetime() {
        return decoration_update_datetime;
    }

    @Nullable
    @Override
    public AppStartPowerInfo powerinfo() {
        return powerinfo;
    }

    @Override
    public boolean authentication_open() {
        return authentication_open;
    }

    @Override
    public boolean teenager_mode_open() {
        return teenager_mode_open;
    }

    @Override
    public boolean gift_score_white_list() {
        return gift_score_white_list;
    }

    @Nullable
    @Override
    public String id_card() {
        return id_card;
    }

    @Override
    public boolean homepage_new() {
        return homepage_new;
    }

    @Override
    public boolean dressing_has_new() {
        return dressing_has_new;
    }

    @Override
    public long dressing_update_timestamp() {
        return dressing_update_timestamp;
    }

    @Override
    public boolean star_room_white_list() {
        return star_room_white_list;
    }

    @Override
    public RoomGuideConfig room_guide_config() {
        return roomGuideConfig;
    }

    @Override
    public boolean in_room_police_white_list() {
        return in_room_police_white_list;
    }

    @Override
    public long street_refresh_time_interval() {
        return streetRefreshTimeInterval;
    }

    @Nullable
    @Override
    public AuthenticationConfig authentication_open_config() {
        return authenticationOpenConfig;
    }

    @Override
    public boolean activity_page_has_signed() {
        return activityPageHasSigned;
    }

    @Override
    public boolean new_user_game_no_ad() {
        return newUserGameNoAd;
    }

    @Override
    public boolean hide_lucky_gift() {
        return hideLuckyGift;
    }

    @Override
    public boolean hide_lock() {
        return hideLock;
    }

    @Nullable
    @Override
    public HomeThemeInfo home_theme_info() {
        return homeThemeInfo;
    }

    @Override
    public AppStartUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "AppStartConfig{"
                + "decoration_update_datetime=" + decoration_update_datetime + ", "
                + "powerinfo=" + powerinfo + ", "
                + "authentication_open=" + authentication_open + ", "
                + "teenager_mode_open=" + teenager_mode_open + ", "
                + "gift_score_white_list=" + gift_score_white_list + ", "
                + "id_card=" + id_card + ", "
                + "homepage_new=" + homepage_new + ", "
                + "dressing_has_new=" + dressing_has_new + ", "
                + "dressing_update_timestamp=" + dressing_update_timestamp + ", "
                + "star_room_white_list=" + star_room_white_list + ", "
                + "roomGuideConfig=" + roomGuideConfig + ", "
                + "in_room_police_white_list=" + in_room_police_white_list + ", "
                + "streetRefreshTimeInterval=" + streetRefreshTimeInterval + ", "
                + "authenticationOpenConfig=" + authenticationOpenConfig + ", "
                + "activityPageHasSigned=" + activityPageHasSigned + ", "
                + "newUserGameNoAd=" + newUserGameNoAd + ", "
                + "hideLuckyGift=" + hideLuckyGift + ", "
                + "hideLock=" + hideLock + ", "
                + "homeThemeInfo=" + homeThemeInfo + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppStartConfig) {
            AppStartConfig that = (AppStartConfig) o;
            return (this.decoration_update_datetime.equals(that.decoration_update_datetime()))
                    && ((this.powerinfo == null) ? (that.powerinfo() == null) : this.powerinfo.equals(that.powerinfo()))
                    && (this.authentication_open == that.authentication_open())
                    && (this.teenager_mode_open == that.teenager_mode_open())
                    && (this.gift_score_white_list == that.gift_score_white_list())
                    && ((this.id_card == null) ? (that.id_card() == null) : this.id_card.equals(that.id_card()))
                    && (this.homepage_new == that.homepage_new())
                    && (this.dressing_has_new == that.dressing_has_new())
                    && (this.dressing_update_timestamp == that.dressing_update_timestamp())
                    && (this.star_room_white_list == that.star_room_white_list())
                    && (this.roomGuideConfig.equals(that.room_guide_config()))
                    && (this.in_room_police_white_list == that.in_room_police_white_list())
                    && (this.streetRefreshTimeInterval == that.street_refresh_time_interval())
                    && ((this.authenticationOpenConfig == null) ? (that.authentication_open_config() == null) : this.authenticationOpenConfig.equals(that.authentication_open_config()))
                    && (this.activityPageHasSigned == that.activity_page_has_signed())
                    && (this.newUserGameNoAd == that.new_user_game_no_ad())
                    && (this.hideLuckyGift == that.hide_lucky_gift())
                    && (this.hideLock == that.hide_lock())
                    && ((this.homeThemeInfo == null) ? (that.home_theme_info() == null) : this.homeThemeInfo.equals(that.home_theme_info()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= decoration_update_datetime.hashCode();
        h *= 1000003;
        h ^= (powerinfo == null) ? 0 : powerinfo.hashCode();
        h *= 1000003;
        h ^= authentication_open ? 1231 : 1237;
        h *= 1000003;
        h ^= teenager_mode_open ? 1231 : 1237;
        h *= 1000003;
        h ^= gift_score_white_list ? 1231 : 1237;
        h *= 1000003;
        h ^= (id_card == null) ? 0 : id_card.hashCode();
        h *= 1000003;
        h ^= homepage_new ? 1231 : 1237;
        h *= 1000003;
        h ^= dressing_has_new ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((dressing_update_timestamp >>> 32) ^ dressing_update_timestamp);
        h *= 1000003;
        h ^= star_room_white_list ? 1231 : 1237;
        h *= 1000003;
        h ^= roomGuideConfig.hashCode();
        h *= 1000003;
        h ^= in_room_police_white_list ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((streetRefreshTimeInterval >>> 32) ^ streetRefreshTimeInterval);
        h *= 1000003;
        h ^= (authenticationOpenConfig == null) ? 0 : authenticationOpenConfig.hashCode();
        h *= 1000003;
        h ^= activityPageHasSigned ? 1231 : 1237;
        h *= 1000003;
        h ^= newUserGameNoAd ? 1231 : 1237;
        h *= 1000003;
        h ^= hideLuckyGift ? 1231 : 1237;
        h *= 1000003;
        h ^= hideLock ? 1231 : 1237;
        h *= 1000003;
        h ^= (homeThemeInfo == null) ? 0 : homeThemeInfo.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        return h;
    }

}
