/*
 * Maps ImpressionConfig to and from a JSON object that holds a nested coins_config object and an
 * impression_days integer. The nested value is handled by whichever adapter the given Gson
 * instance supplies for ImpressionCoinsConfig, so its keys and null handling come from that
 * adapter. Missing keys keep this adapter's defaults, which start as null and 0.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ImpressionConfig extends $$AutoValue_ImpressionConfig {
  $AutoValue_ImpressionConfig(
      ImpressionCoinsConfig coins_config,
      int impression_days) {
    super(coins_config, impression_days);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImpressionConfig> {
    private final TypeAdapter<ImpressionCoinsConfig> coins_configAdapter;
    private final TypeAdapter<Integer> impression_daysAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.coins_configAdapter = gson.getAdapter(ImpressionCoinsConfig.class);
      this.impression_daysAdapter = gson.getAdapter(Integer.class);
    }

    private ImpressionCoinsConfig defaultCoins_config = null;
    private int defaultImpression_days = 0;

    public GsonTypeAdapter setDefaultCoins_config(ImpressionCoinsConfig defaultCoins_config) {
      this.defaultCoins_config = defaultCoins_config;
      return this;
    }

    public GsonTypeAdapter setDefaultImpression_days(int defaultImpression_days) {
      this.defaultImpression_days = defaultImpression_days;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ImpressionConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("coins_config");
      coins_configAdapter.write(jsonWriter, object.coins_config());
      jsonWriter.name("impression_days");
      // impression_days is boxed for the Integer delegate and always written as a number. A null
      // coins_config is passed to its delegate, which decides what is written.
      impression_daysAdapter.write(jsonWriter, object.impression_days());
      jsonWriter.endObject();
    }

    @Override
    public ImpressionConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImpressionCoinsConfig coins_config = defaultCoins_config;
      // For {"coins_config":{"effect":1}} with no impression_days key, the days stay at the
      // default 0.
      int impression_days = defaultImpression_days;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "coins_config":
            // coins_config is whatever its delegate returns, null included. impression_days is
            // unboxed from Integer, so "impression_days": null throws a NullPointerException.
            coins_config = coins_configAdapter.read(jsonReader);
            continue;
          case "impression_days":
            impression_days = impression_daysAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ImpressionConfig(coins_config, impression_days);
    }
  }

}
