/*
 * Immutable AutoValue record of one player's status: uid, an optional ve name, pusher delay and
 * pzvt delay. create takes them in that order, and the generated Gson adapter serializes them.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

@AutoValue
public abstract class PlayerStatusInfo {

  public static PlayerStatusInfo create(String uid, String veName, int pusherDelay, int pzvtDelay) {
    return new AutoValue_PlayerStatusInfo(uid, veName, pusherDelay, pzvtDelay);
  }

  public static TypeAdapter<PlayerStatusInfo> typeAdapter(Gson gson) {
    return new AutoValue_PlayerStatusInfo.GsonTypeAdapter(gson);
  }

  public abstract String uid();

  @Nullable
  public abstract String ve_name();

  public abstract int pusher_delay();

  public abstract int pzvt_delay();

}
