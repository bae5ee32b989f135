/*
 * Converts RewardsData values to and from JSON objects keyed name, icon_url and amount, using
 * Gson's streaming reader and writer. The nested adapter looks up one delegate adapter per field
 * from the Gson it is built with. It writes the keys in that fixed order and reads them in any
 * order on top of per-field defaults.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RewardsData extends $AutoValue_RewardsData {

  AutoValue_RewardsData(String name, String icon_url, int amount) {
    super(name, icon_url, amount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RewardsData> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<Integer> amountAdapter;
    /**
     * Starting values for read. A key absent from the input keeps its default, and the setters
     * below change it for every later read by this instance.
     */
    private String defaultName = null;
    private String defaultIcon_url = null;
    private int defaultAmount = 0;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardsData object) throws IOException {
      // A null value is written as a JSON null literal rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.endObject();
    }

    @Override
    public RewardsData read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed so the reader moves past it, and null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String icon_url = defaultIcon_url;
      int amount = defaultAmount;
      // Each key overwrites its local, so a repeated key keeps its last value. For
      // {"amount":3,"x":[1],"name":"a"} the result is name a, amount 3 and the default icon_url,
      // with the unknown key x skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RewardsData(name, icon_url, amount);
    }
  }
}
