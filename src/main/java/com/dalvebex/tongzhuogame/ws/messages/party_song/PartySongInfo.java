/*
 * AutoValue type holding a song's id, name, singer and content; typeAdapter returns a new
 * GsonTypeAdapter bound to the given Gson on each call.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PartySongInfo {

  public abstract long id();

  public abstract String name();

  public abstract String singer();

  public abstract String content();

  public static TypeAdapter<PartySongInfo> typeAdapter(Gson gson) {
    return new AutoValue_PartySongInfo.GsonTypeAdapter(gson);
  }
}
