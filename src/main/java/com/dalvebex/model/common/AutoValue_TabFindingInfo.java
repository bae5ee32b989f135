/*
 * Converts TabFindingInfo values, a type string and a nested RedenvelopTipInfo message, to and
 * from JSON with Gson. The nested adapter hands the message object to whatever adapter the Gson
 * instance supplies for RedenvelopTipInfo, so the nested object is handled through Gson's adapter
 * lookup.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TabFindingInfo extends $AutoValue_TabFindingInfo {

  AutoValue_TabFindingInfo(
      final String type,
      final RedenvelopTipInfo message) {
    super(type, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TabFindingInfo> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<RedenvelopTipInfo> messageAdapter;
    private String defaultType = null;
    /**
     * When the message key is absent, read puts this same default instance into every such object;
     * a message key that is present with null overrides it with null.
     */
    private RedenvelopTipInfo defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      typeAdapter = gson.getAdapter(String.class);
      messageAdapter = gson.getAdapter(RedenvelopTipInfo.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(RedenvelopTipInfo defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TabFindingInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("message");
      // The message delegate writes a nested object, or whatever it produces for null, and read
      // parses it back through the same delegate under the matching key.
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public TabFindingInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      RedenvelopTipInfo message = defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            // For {"type":"x","message":{"room_id":3}} this call consumes the whole nested object
            // before the loop reads the next name.
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TabFindingInfo(type, message);
    }
  }
}
