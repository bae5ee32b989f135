/*
 * Converts LiveEndRewardResult values, a list of reward entries plus a long point total, to and
 * from JSON objects with the keys rewards and point_amount. The constructor forwards both values
 * to its superclass. The nested GsonTypeAdapter looks up its delegates once from Gson and writes
 * both keys in order. It reads keys in any order, on top of defaults that can be changed.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_LiveEndRewardResult extends $$AutoValue_LiveEndRewardResult {

  $AutoValue_LiveEndRewardResult(
      final List<LiveEndRewardInfo> rewards,
      final long point_amount) {
    super(rewards, point_amount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveEndRewardResult> {
    private final TypeAdapter<List<LiveEndRewardInfo>> rewardsAdapter;
    private final TypeAdapter<Long> point_amountAdapter;
    /**
     * If rewards is absent, the result gets this shared immutable empty list, unless
     * setDefaultRewards has replaced it.
     */
    private List<LiveEndRewardInfo> defaultRewards = Collections.emptyList();
    private long defaultPoint_amount = 0;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type, so Gson chooses an adapter that
      // reads each element as a LiveEndRewardInfo rather than as a raw List.
      this.rewardsAdapter = gson.getAdapter(new TypeToken<List<LiveEndRewardInfo>>() { });
      this.point_amountAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultRewards(List<LiveEndRewardInfo> defaultRewards) {
      this.defaultRewards = defaultRewards;
      return this;
    }

    public GsonTypeAdapter setDefaultPoint_amount(long defaultPoint_amount) {
      this.defaultPoint_amount = defaultPoint_amount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveEndRewardResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rewards");
      rewardsAdapter.write(jsonWriter, object.rewards());
      jsonWriter.name("point_amount");
      point_amountAdapter.write(jsonWriter, object.point_amount());
      jsonWriter.endObject();
    }

    @Override
    public LiveEndRewardResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<LiveEndRewardInfo> rewards = defaultRewards;
      long point_amount = defaultPoint_amount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rewards": {
            // An explicit JSON null here gives a null list that replaces the default. Only a
            // missing key leaves the default in place.
            rewards = rewardsAdapter.read(jsonReader);
            break;
          }
          case "point_amount": {
            point_amount = point_amountAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested arrays or objects inside them.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LiveEndRewardResult(
          rewards,
          point_amount);
    }
  }
}
