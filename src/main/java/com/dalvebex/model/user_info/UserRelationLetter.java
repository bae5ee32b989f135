/*
 * Immutable, Parcelable letter record holding an id, a name, an icon URL and a day count, read
 * from JSON through the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserRelationLetter implements Parcelable {
    public static TypeAdapter<UserRelationLetter> typeAdapter(Gson gson) {
        return new $AutoValue_UserRelationLetter.GsonTypeAdapter(gson);
    }

    public abstract String id();

    public abstract String name();

    public abstract String icon_url();

    public abstract int days();


}
