/*
 * Describes a collaboration with a required id and uid and a nullable type, room_id, game_id and
 * server_url. Instances are Parcelable, and typeAdapter supplies the Gson adapter that parses them
 * from JSON.
 */
package com.dalvebex.model.collaboration;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CollaborationInfo implements Parcelable {

  @Nullable
  public abstract String type();

  @Nullable
  public abstract String room_id();

  public abstract long id();

  public abstract long uid();

  @Nullable
  public abstract String game_id();

  @Nullable
  public abstract String server_url();

  public static TypeAdapter<CollaborationInfo> typeAdapter(Gson gson) {
    return new AutoValue_CollaborationInfo.GsonTypeAdapter(gson);
  }
}
