/*
 * Immutable holder for extra feature values; it has one required int, cocos_play, and is made
 * through builder() or the generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

@AutoValue
public abstract class ExtraFeatures {

  public abstract int cocos_play();

  public static TypeAdapter<ExtraFeatures> typeAdapter(Gson gson) {
    return new AutoValue_ExtraFeatures.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    // Presetting cocos_play to 0 lets build() succeed with no setter called.
    return new AutoValue_ExtraFeatures.Builder()
        .cocos_play(0);
  }

  @AutoValue.Builder
  @ObjectiveCName("ExtraFeaturesBuilder")
  public abstract static class Builder {

    @ObjectiveCName("cocos_play:")
    public abstract Builder cocos_play(int cocos_play);

    public abstract ExtraFeatures build();
  }
}
