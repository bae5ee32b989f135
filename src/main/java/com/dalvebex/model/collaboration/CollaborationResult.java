/*
 * Holds a collaboration outcome: the with_user ApiUser, a score with its unit, a level and a rank,
 * where user, unit and level may be null. typeAdapter returns the Gson adapter that parses it from
 * JSON.
 */
package com.dalvebex.model.collaboration;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.ApiUser;

public abstract class CollaborationResult {

  @Nullable
  public abstract ApiUser with_user();

  public abstract float score();

  @Nullable
  public abstract String unit();

  @Nullable
  public abstract String level();

  public abstract int rank();

  public static TypeAdapter<CollaborationResult> typeAdapter(Gson gson) {
    return new AutoValue_CollaborationResult.GsonTypeAdapter(gson);
  }

}
