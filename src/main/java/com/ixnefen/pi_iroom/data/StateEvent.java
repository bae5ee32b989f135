/*
 * Immutable value type carrying up to four optional FunctionState entries, read from and written
 * to JSON by a generated Gson adapter under the one-letter keys a to d. Each setX method copies
 * the instance through create, replacing one field and keeping the other three. Callers therefore
 * update state by keeping the returned object, because the original is never changed.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class StateEvent {

  public static StateEvent create(@Nullable FunctionState music_state,
                                  @Nullable FunctionState metronome_state,
                                  @Nullable FunctionState camera_zoom_state,
                                  @Nullable FunctionState external_data) {
    return new AutoValue_StateEvent(music_state, metronome_state, camera_zoom_state, external_data);
  }

  /**
   * The JSON key is a, not the accessor name, so renaming the accessor leaves the wire format
   * unchanged.
   */
  @Nullable
  @SerializedName("a")
  public abstract FunctionState music_state();

  @Nullable
  @SerializedName("b")
  public abstract FunctionState metronome_state();

  @Nullable
  @SerializedName("c")
  public abstract FunctionState camera_zoom_state();

  @Nullable
  @SerializedName("d")
  public abstract FunctionState external_data();

  public StateEvent setMusicState(FunctionState music_state) {
    return create(music_state, metronome_state(), camera_zoom_state(), external_data());
  }

  public StateEvent setMetronomeState(FunctionState metronome_state) {
    return create(music_state(), metronome_state, camera_zoom_state(), external_data());
  }

  public StateEvent setCameraZoomState(FunctionState camera_zoom_state) {
    return create(music_state(), metronome_state(), camera_zoom_state, external_data());
  }

  public StateEvent setExternalData(FunctionState external_data) {
    return create(music_state(), metronome_state(), camera_zoom_state(), external_data);
  }


  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder music_state(FunctionState music_state);

    public abstract Builder metronome_state(FunctionState metronome_state);

    public abstract Builder camera_zoom_state(FunctionState camera_zoom_state);

    public abstract Builder external_data(FunctionState external_data);

    public abstract StateEvent build();

  }


  public static TypeAdapter<StateEvent> typeAdapter(Gson gson) {
    return new AutoValue_StateEvent.GsonTypeAdapter(gson);
  }

}
