/*
 * Converts LiveEndRewardInfo values to and from JSON objects with the keys icon_url, name, unit
 * and amount. Its constructor passes the same four values up to its superclass. The nested
 * GsonTypeAdapter gets one delegate adapter per field from a Gson instance when it is built. write
 * emits every key in a fixed order. read starts each field at a configurable default and
 * overwrites it only for keys that appear in the input.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveEndRewardInfo extends $$AutoValue_LiveEndRewardInfo {

  $AutoValue_LiveEndRewardInfo(
      final String icon_url,
      final String name,
      final String unit,
      final int amount) {
    super(icon_url, name, unit, amount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveEndRewardInfo> {
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> unitAdapter;
    private final TypeAdapter<Integer> amountAdapter;
    /**
     * These fallbacks are used only by read, for keys missing from the input, and write ignores
     * them. Each setter returns this, so the setters can be chained before the adapter is used.
     */
    private String defaultIcon_url = null;
    private String defaultName = null;
    private String defaultUnit = null;
    private int defaultAmount = 0;

    public GsonTypeAdapter(Gson gson) {
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.unitAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveEndRewardInfo object) throws IOException {
      // A null value becomes JSON null, not an empty object, which matches the null check at the
      // start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("icon_url");
      // A null field goes to the delegate as JSON null. Whether the key then appears depends on
      // the writer's serializeNulls setting.
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.endObject();
    }

    @Override
    public LiveEndRewardInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String icon_url = defaultIcon_url;
      String name = defaultName;
      String unit = defaultUnit;
      int amount = defaultAmount;
      // Keys may come in any order, and a repeated key is assigned again, so the last one wins.
      // For example, {"name":"x","extra":1} gives name x. icon_url and unit keep their defaults,
      // amount keeps 0 unless that default was changed, and the value of extra is skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "icon_url": {
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "unit": {
            unit = unitAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the value of an unknown key, so the next loop pass finds a name
            // rather than a value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LiveEndRewardInfo(
          icon_url,
          name,
          unit,
          amount);
    }
  }
}
