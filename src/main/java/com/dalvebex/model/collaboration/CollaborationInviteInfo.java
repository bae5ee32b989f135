/*
 * Describes an invitation to a collaboration, built either from JSON through typeAdapter or from
 * an existing CollaborationInfo through the fromCollaborationInfo factories. Those factories copy
 * the source's id as collaboration_id, along with its game_id, room_id and server_url, and add a
 * game name and a left time. The source's type and uid are not carried over.
 */
package com.dalvebex.model.collaboration;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CollaborationInviteInfo implements Parcelable {

  public abstract long collaboration_id();

  @Nullable
  public abstract String game_id();

  @Nullable
  public abstract String room_id();

  @Nullable
  public abstract String game_name();

  public abstract int left_time();

  @Nullable
  public abstract String server_url();

  public static CollaborationInviteInfo fromCollaborationInfo(CollaborationInfo collaborationInfo, String game_name) {
    // Delegates to the three-argument version with a left_time of 0.
    return fromCollaborationInfo(collaborationInfo, game_name, 0);
  }

  public static CollaborationInviteInfo fromCollaborationInfo(CollaborationInfo collaborationInfo, String game_name, int leftTime) {
    // collaborationInfo must not be null, because its accessors are called directly; game_name and
    // leftTime are used as given.
    return new AutoValue_CollaborationInviteInfo.Builder()
        .collaboration_id(collaborationInfo.id())
        .game_id(collaborationInfo.game_id())
        .game_name(game_name)
        .left_time(leftTime)
        .server_url(collaborationInfo.server_url())
        .room_id(collaborationInfo.room_id())
        .build();
  }

  public static TypeAdapter<CollaborationInviteInfo> typeAdapter(Gson gson) {
    return new AutoValue_CollaborationInviteInfo.GsonTypeAdapter(gson);
  }

  /**
   * Chained setters for each of the six fields, finished by build.
   */
  public abstract static class Builder {

    public abstract Builder collaboration_id(long id);

    public abstract Builder game_id(String game_id);

    public abstract Builder game_name(String game_name);

    public abstract Builder left_time(int left_time);

    public abstract Builder server_url(String server_url);

    public abstract Builder room_id(String room_id);

    public abstract CollaborationInviteInfo build();
  }

}
