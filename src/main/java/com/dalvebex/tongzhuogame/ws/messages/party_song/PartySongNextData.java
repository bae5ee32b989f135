/*
 * AutoValue type holding current, song_amount and a nested PartySongInfo; typeAdapter builds a
 * fresh GsonTypeAdapter each call, so each adapter has its own defaults.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PartySongNextData {

  public abstract int current();

  public abstract int song_amount();

  public abstract PartySongInfo song_info();

  public static TypeAdapter<PartySongNextData> typeAdapter(Gson gson) {
    return new AutoValue_PartySongNextData.GsonTypeAdapter(gson);
  }

}
