/*
 * Converts RoomCommonData values to and from JSON objects holding the string keys message,
 * icon_url and prefix. The nested adapter keeps one String delegate per key from its Gson and
 * writes the keys in that fixed order. It reads them in any order, starting each field from a
 * default that a missing key leaves in place.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomCommonData extends $AutoValue_RoomCommonData {

  AutoValue_RoomCommonData(String message, String icon_url, String prefix) {
    super(message, icon_url, prefix);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomCommonData> {
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> prefixAdapter;
    /**
     * All defaults start as null, so without the setters a missing key gives a null field.
     */
    private String defaultMessage = null;
    private String defaultIcon_url = null;
    private String defaultPrefix = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.prefixAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultPrefix(String defaultPrefix) {
      this.defaultPrefix = defaultPrefix;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomCommonData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Output key order is fixed as message, icon_url, prefix, whatever order the input used on
      // read.
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("prefix");
      prefixAdapter.write(jsonWriter, object.prefix());
      jsonWriter.endObject();
    }

    @Override
    public RoomCommonData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String message = defaultMessage;
      String icon_url = defaultIcon_url;
      String prefix = defaultPrefix;
      // For {"prefix":"p","message":"m"} the result has message m, prefix p and icon_url equal to
      // defaultIcon_url.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "prefix": {
            prefix = prefixAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is ignored and its value skipped in full, however deeply nested.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace before returning leaves the reader positioned after this
      // object, ready for the next value in an enclosing array or object.
      jsonReader.endObject();
      return new AutoValue_RoomCommonData(message, icon_url, prefix);
    }
  }
}
