/*
 * Holds one ranking entry: a user's id, profile fields, birthday, location, VIP state, voice link,
 * and both a total prize and a single prize as floats. A static factory supplies the Gson adapter
 * that parses list elements in WeekPrizeRankData.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class PrizeRankData {

    public abstract long id();

    public abstract long uid();

    public abstract String username();

    public abstract String signature();

    public abstract String avatar_url();

    public abstract int gender();

    public abstract String city();

    public abstract String country();

    /**
     * Parsing this field needs the Gson instance to provide an adapter for ZonedDateTime.
     */
    public abstract ZonedDateTime birthday();

    public abstract String province();

    public abstract float total_prize();

    public abstract float prize();

    public abstract boolean is_vip();

    public abstract int vip_level();

    public abstract String voice_url();

    public static TypeAdapter<PrizeRankData> typeAdapter(Gson gson) {
        return new AutoValue_PrizeRankData.GsonTypeAdapter(gson);
    }

}
