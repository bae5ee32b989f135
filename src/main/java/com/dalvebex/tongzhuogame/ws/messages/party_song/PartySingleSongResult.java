/*
 * Holds a song, its recognition result, the next-song data and a gift_coin_amount as an AutoValue
 * type; typeAdapter hands Gson the adapter nested in AutoValue_PartySingleSongResult.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PartySingleSongResult {

  @Nullable
  public abstract PartySongInfo song_info();

  @Nullable
  public abstract SongRecognizeResult recognize_result();

  @Nullable
  public abstract PartySongNextData next_song();

  public abstract int gift_coin_amount();

  public static TypeAdapter<PartySingleSongResult> typeAdapter(Gson gson) {
    return new AutoValue_PartySingleSongResult.GsonTypeAdapter(gson);
  }
}
