/*
 * Declares an immutable value holding two BasicUser objects, user and with_user, and a double
 * score. typeAdapter creates a new generated Gson adapter for each call.
 */
package com.dalvebex.model.game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class CollaborationTotalItemData {

    public abstract BasicUser user();

    public abstract BasicUser with_user();

    public abstract double score();

    public static TypeAdapter<CollaborationTotalItemData> typeAdapter(Gson gson) {
        return new AutoValue_CollaborationTotalItemData.GsonTypeAdapter(gson);
    }
}
