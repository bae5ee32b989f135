/*
 * Declares an immutable value with two long identifiers, an int share_location and two
 * ZonedDateTime stamps, and hands out the Gson adapter that serializes it as JSON.
 */
package com.dalvebex.model.user_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class UserLocationSetting {

    public abstract long id();

    public abstract long uid();

    public abstract int share_location();

    public abstract ZonedDateTime created_at();

    public abstract ZonedDateTime updated_at();
    
    public static TypeAdapter<UserLocationSetting> typeAdapter(Gson gson) {
        return new AutoValue_UserLocationSetting.GsonTypeAdapter(gson);
    }
}
