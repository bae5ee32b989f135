/*
 * Immutable AutoValue pair of flags saying whether a peer publishes audio and video, serialized by
 * the generated Gson adapter under the short JSON keys "a" and "b".
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PeerPushState {

  public static PeerPushState create(boolean pubAudio, boolean pubVideo) {
    return new AutoValue_PeerPushState(pubAudio, pubVideo);
  }

  public static TypeAdapter<PeerPushState> typeAdapter(Gson gson) {
    return new AutoValue_PeerPushState.GsonTypeAdapter(gson);
  }

  @SerializedName("a")
  public abstract boolean pubAudio();

  @SerializedName("b")
  public abstract boolean pubVideo();
}
