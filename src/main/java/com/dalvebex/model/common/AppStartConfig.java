/*
 * Declares the app-start configuration that Gson reads through the adapter returned by
 * typeAdapter. It covers feature flags, the start user, update times, a refresh interval, and
 * optional sub-configurations. The @Nullable accessors may return null, while the boolean and long
 * ones always carry a value.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class AppStartConfig {

    @Nullable
    public abstract AppStartPowerInfo powerinfo();

    @Nullable
    public abstract String id_card();

    public abstract boolean in_room_police_white_list();

    public abstract boolean hide_lucky_gift();

    public abstract boolean gift_score_white_list();

    public abstract boolean new_user_game_no_ad();

    public abstract boolean hide_lock();

    public abstract boolean homepage_new();

    public abstract boolean dressing_has_new();

    public abstract boolean activity_page_has_signed();

    public abstract AppStartUser user();

    /**
     * A raw long, with no unit given here, unlike decoration_update_datetime, which uses type ZonedDateTime.
     */
    public abstract long dressing_update_timestamp();

    public abstract ZonedDateTime decoration_update_datetime();

    public abstract boolean star_room_white_list();

    public abstract boolean teenager_mode_open();

    public abstract boolean authentication_open();

    @Nullable
    public abstract AuthenticationConfig authentication_open_config();

    @Nullable
    public abstract HomeThemeInfo home_theme_info();

    /**
     * The shown code gives no unit for this interval.
     */
    public abstract long street_refresh_time_interval();

    public abstract RoomGuideConfig room_guide_config();

    /**
     * Each call builds a new adapter that is bound to the given Gson instance.
     */
    public static TypeAdapter<AppStartConfig> typeAdapter(Gson gson) {
        return new AutoValue_AppStartConfig.GsonTypeAdapter(gson);
    }
}
