/*
 * Converts HomeThemeInfo, a pair of HomeBackgroundInfo values for daytime and night, to and from
 * JSON with a nested Gson TypeAdapter; the enclosing class only forwards its constructor arguments
 * to its superclass. Both nested values are read and written by whatever adapter Gson returns for
 * HomeBackgroundInfo, so their key handling and null handling come from that adapter. read seeds
 * each side from a settable default and builds an AutoValue_HomeThemeInfo, and write emits daytime
 * and then night.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HomeThemeInfo extends $$AutoValue_HomeThemeInfo {

  $AutoValue_HomeThemeInfo(
      HomeBackgroundInfo daytime,
      HomeBackgroundInfo night) {
    super(daytime, night);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HomeThemeInfo> {
    private final TypeAdapter<HomeBackgroundInfo> daytimeAdapter;
    private final TypeAdapter<HomeBackgroundInfo> nightAdapter;
    private HomeBackgroundInfo defaultDaytime = null;
    private HomeBackgroundInfo defaultNight = null;

    public GsonTypeAdapter(Gson gson) {
      // Both fields ask Gson for the same type, and the lookup happens once per adapter instance,
      // here in the constructor rather than on each read.
      this.daytimeAdapter = gson.getAdapter(HomeBackgroundInfo.class);
      this.nightAdapter = gson.getAdapter(HomeBackgroundInfo.class);
    }

    public GsonTypeAdapter setDefaultDaytime(HomeBackgroundInfo defaultDaytime) {
      this.defaultDaytime = defaultDaytime;
      return this;
    }

    public GsonTypeAdapter setDefaultNight(HomeBackgroundInfo defaultNight) {
      this.defaultNight = defaultNight;
      return this;
    }

    @Override
    public HomeThemeInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A theme JSON that lacks night, such as {"daytime":{...}}, keeps defaultNight, which is
      // null unless setDefaultNight was called.
      HomeBackgroundInfo daytime = defaultDaytime;
      HomeBackgroundInfo night = defaultNight;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "daytime": {
            daytime = daytimeAdapter.read(jsonReader);
            break;
          }
          case "night": {
            night = nightAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys are skipped whole, including those whose values are nested objects
            // or arrays.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HomeThemeInfo(
          daytime,
          night);
    }

    @Override
    public void write(JsonWriter jsonWriter, HomeThemeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("daytime");
      daytimeAdapter.write(jsonWriter, object.daytime());
      jsonWriter.name("night");
      nightAdapter.write(jsonWriter, object.night());
      jsonWriter.endObject();
    }
  }
}
