/*
 * AutoValue type holding a score, a slogan and a PartyUserInfo user; typeAdapter returns a new
 * GsonTypeAdapter wired to the given Gson.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.PartyUserInfo;

@AutoValue
public abstract class SongRecognizeResult {
  public abstract int score();

  public abstract String slogan();

  public abstract PartyUserInfo user();

  public static TypeAdapter<SongRecognizeResult> typeAdapter(Gson gson) {
    return new AutoValue_SongRecognizeResult.GsonTypeAdapter(gson);
  }
}
