/*
 * Converts EnterEffectData values to and from JSON with Gson, producing AutoValue_EnterEffectData
 * instances. GsonTypeAdapter takes a String adapter from Gson for each of webp_url, text and
 * color. write emits those three keys in that order. read fills them from the input and falls back
 * to defaults, which the chained setters can set before reading.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EnterEffectData extends $AutoValue_EnterEffectData {

  AutoValue_EnterEffectData(String webp_url, String text, String color) {
    super(webp_url, text, color);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EnterEffectData> {

    private final TypeAdapter<String> webp_urlAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> colorAdapter;
    /**
     * All defaults start as null, so a key absent from the input gives a null property unless a
     * setter supplied a value.
     */
    private String defaultWebp_url = null;
    private String defaultText = null;
    private String defaultColor = null;

    public GsonTypeAdapter(Gson gson) {
      this.webp_urlAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
      this.defaultWebp_url = defaultWebp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EnterEffectData object) throws IOException {
      // A null value is written as JSON null, matching read, which turns a JSON null back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("webp_url");
      webp_urlAdapter.write(jsonWriter, object.webp_url());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.endObject();
    }

    @Override
    public EnterEffectData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, after setDefaultColor is given a value, the input {"text":"hi"} reads as
      // webp_url null, text hi and the configured color.
      String webp_url = this.defaultWebp_url;
      String text = this.defaultText;
      String color = this.defaultColor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "webp_url": {
            webp_url = webp_urlAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          // Any other key has its value skipped, nested content included; a repeated key keeps its
          // last value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace before building the result, leaving the reader just past this
      // object.
      jsonReader.endObject();
      return new AutoValue_EnterEffectData(webp_url, text, color);
    }
  }

}
