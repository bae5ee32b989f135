/*
 * AutoValue type holding snatch_times, total_score, user, like_count and unlike_count; typeAdapter
 * builds a new GsonTypeAdapter each call, so defaults set on one adapter never reach another.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.PartyUserInfo;

@AutoValue
public abstract class PartySongRoundResult {

  public abstract int snatch_times();

  public abstract int total_score();

  public abstract PartyUserInfo user();

  public abstract int like_count();

  public abstract int unlike_count();

  public static TypeAdapter<PartySongRoundResult> typeAdapter(Gson gson) {
    return new AutoValue_PartySongRoundResult.GsonTypeAdapter(gson);
  }
}
