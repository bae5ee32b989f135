/*
 * AutoValue wrapper whose JSON form BackPackGiftRepo stores in preferences: saveToLocal builds it
 * with create, and the cache read unwraps backpack_gifts, which may be null.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UserBackpackGifts {

    @Nullable
    public abstract List<Gift> backpack_gifts();

    public static UserBackpackGifts create(List<Gift> gift) {
        return new AutoValue_UserBackpackGifts(gift);
    }

    public static TypeAdapter<UserBackpackGifts> typeAdapter(Gson gson) {
        return new AutoValue_UserBackpackGifts.GsonTypeAdapter(gson);
    }
}
