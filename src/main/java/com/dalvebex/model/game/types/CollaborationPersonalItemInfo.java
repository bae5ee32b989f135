/*
 * Declares a value that pairs a unit string with a list of CollaborationPersonalItemData.
 * typeAdapter returns a new generated Gson adapter for it.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CollaborationPersonalItemInfo {

    public abstract String unit();

    @Nullable
    public abstract List<CollaborationPersonalItemData> rank();

    public static TypeAdapter<CollaborationPersonalItemInfo> typeAdapter(Gson gson) {
        return new AutoValue_CollaborationPersonalItemInfo.GsonTypeAdapter(gson);
    }
}
