/*
 * Immutable, Gson-serializable state event: a pause flag, mic and camera permission flags, and
 * four optional strings. builder() presets the three booleans to false, so only the strings may
 * stay unset, and toBuilder() copies an event so individual fields can be changed.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class SelfStateEvent {

  public abstract boolean pause();
  @Nullable
  @SerializedName("a")
  public abstract String external_data();
  @Nullable
  @SerializedName("b")
  public abstract String peer_push_state();
  @Nullable
  @SerializedName("c")
  public abstract String mic_state();
  @Nullable
  @SerializedName("d")
  public abstract String mic_control();

  public abstract boolean mic_permission();

  public abstract boolean camera_permission();

  public static Builder builder() {
    return new AutoValue_SelfStateEvent.Builder()
        .pause(false)
        .mic_permission(false)
        .camera_permission(false);
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder pause(boolean pause);
    public abstract Builder external_data(String external_data);
    public abstract Builder peer_push_state(String peer_push_state);
    public abstract Builder mic_state(String mic_state);
    public abstract Builder mic_control(String mic_control);
    public abstract Builder mic_permission(boolean mic_permission);
    public abstract Builder camera_permission(boolean camera_permission);

    public abstract SelfStateEvent build();
  }

  public static TypeAdapter<SelfStateEvent> typeAdapter(Gson gson) {
    return new AutoValue_SelfStateEvent.GsonTypeAdapter(gson);
  }
}
