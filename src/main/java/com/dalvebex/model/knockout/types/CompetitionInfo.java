/*
 * Describes a knockout competition as an immutable, Parcelable value: id, title, start and end
 * times, VIP and status flags, countdowns, prize, win count and duration. Integer constants name a
 * VIP flag value, two status values and a preheat period. The static typeAdapter method supplies
 * the Gson adapter used to parse it. fake() builds a fixed sample instance.
 */
package com.dalvebex.model.knockout.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class CompetitionInfo implements Parcelable {

    public static final int FOR_VIP = 1;

    public static final int PREHEAT_COUNTDOWN = 10;

    /**
     * This is five minutes in seconds: 5 * 60 = 300.
     */
    public static final int PREHEAT_TIME = 5 * 60;  //5分钟

    public static final int STATUS_IDLE = 0;

    public static final int STATUS_PROGRESS = 1;

    public abstract String id();

    public abstract String title();

    public abstract ZonedDateTime start_at();

    public abstract ZonedDateTime end_at();

    public abstract int for_vip();

    public abstract int status();

    public abstract int prize_has_given();

    public abstract long countdown_to_start();

    public abstract long countdown_to_end();

    public abstract String description_img_url();

    public abstract float prize();

    public abstract int win_count();

    public abstract int duration();

    /**
     * Unlike the other types here, this returns the adapter nested in $AutoValue_CompetitionInfo
     * rather than in AutoValue_CompetitionInfo.
     */
    public static TypeAdapter<CompetitionInfo> typeAdapter(Gson gson) {
        return new $AutoValue_CompetitionInfo.GsonTypeAdapter(gson);
    }

    /**
     * Both times are set to the current moment, so start_at equals end_at. The numeric literals
     * work out to 5 * 60 * 60 = 18000, 10000 * 200 = 2000000, 1000 * 3 + 973 = 3973 and 1000 * 21
     * + 973 = 21973. Arguments go in by position, so they must match the constructor's parameter
     * order.
     */
    public static CompetitionInfo fake() {
        return new AutoValue_CompetitionInfo("1", "20180131_1900_1920", ZonedDateTime.now(), ZonedDateTime.now(),
                CompetitionInfo.STATUS_IDLE, 0, "", 5 * 60 * 60, 10000 * 200, 6, 1000 * 3 + 973, 1000 * 21 + 973, 0);
    }

}
