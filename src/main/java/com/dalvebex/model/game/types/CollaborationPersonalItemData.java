/*
 * Declares an immutable value made of a BasicUser, a level string and a double score. typeAdapter
 * hands Gson a new generated adapter built from the given Gson.
 */
package com.dalvebex.model.game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class CollaborationPersonalItemData {

    public abstract BasicUser user();

    public abstract String level();

    public abstract double score();

    public static TypeAdapter<CollaborationPersonalItemData> typeAdapter(Gson gson) {
        return new AutoValue_CollaborationPersonalItemData.GsonTypeAdapter(gson);
    }
}
