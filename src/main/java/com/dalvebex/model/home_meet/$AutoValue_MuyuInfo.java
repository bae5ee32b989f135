/*
 * Adds a Gson adapter for MuyuInfo that writes amount and config as a JSON object and reads them
 * back. config goes through whatever adapter the given Gson supplies for MuyuConfig, so nested
 * config objects are parsed by that adapter. Absent keys fall back to the adapter's defaults, 0
 * and null.
 */
package com.dalvebex.model.home_meet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MuyuInfo extends $$AutoValue_MuyuInfo {

  $AutoValue_MuyuInfo(
      int amount,
      MuyuConfig config) {
    super(amount, config);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuyuInfo> {

    private final TypeAdapter<Integer> amountAdapter;
    private final TypeAdapter<MuyuConfig> configAdapter;
    /**
     * Defaults are used only when the key is missing, and they must be set before read is called
     * to have any effect.
     */
    private int defaultAmount = 0;
    private MuyuConfig defaultConfig = null;

    public GsonTypeAdapter(Gson gson) {
      this.amountAdapter = gson.getAdapter(Integer.class);
      this.configAdapter = gson.getAdapter(MuyuConfig.class);
    }

    public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultConfig(MuyuConfig defaultConfig) {
      this.defaultConfig = defaultConfig;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MuyuInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("config");
      configAdapter.write(jsonWriter, object.config());
      jsonWriter.endObject();
    }

    @Override
    public MuyuInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int amount = defaultAmount;
      MuyuConfig config = defaultConfig;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "amount":
            // The Integer from the adapter is unboxed into the int, so amount must be a JSON
            // number when present; a null value here would throw NullPointerException.
            amount = amountAdapter.read(jsonReader);
            break;
          case "config":
            config = configAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // With no config key and no default set, config is passed on as null.
      return new AutoValue_MuyuInfo(
          amount,
          config);
    }
  }
}
