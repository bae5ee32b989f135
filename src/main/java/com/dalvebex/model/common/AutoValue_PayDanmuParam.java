/*
 * Defines the concrete PayDanmuParam value type and a Gson TypeAdapter that converts it to and
 * from a JSON object of four strings. The constructor just hands the strings to the superclass.
 * The adapter holds one String adapter per member and a settable default for each. read seeds its
 * values from those defaults and replaces them with whatever members appear, in any order. write
 * always emits text, style_id, img_url and voice_url in that order.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PayDanmuParam extends $AutoValue_PayDanmuParam {

  AutoValue_PayDanmuParam(
      final String text, 
      final String style_id, 
      final String img_url, 
      final String voice_url) {
    super(text, style_id, img_url, voice_url);
  }

  /**
   * Defaults live on the adapter instance, so each configured adapter fills missing members its
   * own way.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PayDanmuParam> {
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> style_idAdapter;
    private final TypeAdapter<String> img_urlAdapter;
    private final TypeAdapter<String> voice_urlAdapter;
    /**
     * All four start as null, so members absent from the input stay null unless a setter supplies
     * a value.
     */
    private String defaultText = null;
    private String defaultStyle_id = null;
    private String defaultImg_url = null;
    private String defaultVoice_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
      this.style_idAdapter = gson.getAdapter(String.class);
      this.img_urlAdapter = gson.getAdapter(String.class);
      this.voice_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter for chaining. Reads already in progress keep the defaults they copied
     * when they began.
     */
    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultStyle_id(String defaultStyle_id) {
      this.defaultStyle_id = defaultStyle_id;
      return this;
    }

    public GsonTypeAdapter setDefaultImg_url(String defaultImg_url) {
      this.defaultImg_url = defaultImg_url;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
      this.defaultVoice_url = defaultVoice_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayDanmuParam object) throws IOException {
      // A null PayDanmuParam is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Null member values are handled by the String adapter, and the writer's serializeNulls
      // setting decides whether they appear.
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("style_id");
      style_idAdapter.write(jsonWriter, object.style_id());
      jsonWriter.name("img_url");
      img_urlAdapter.write(jsonWriter, object.img_url());
      jsonWriter.name("voice_url");
      voice_urlAdapter.write(jsonWriter, object.voice_url());
      jsonWriter.endObject();
    }

    @Override
    public PayDanmuParam read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null PayDanmuParam. A non-object token makes beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying into same-named locals is why the fields need this, and it keeps the adapter's
      // defaults untouched by the read.
      String defaultText = this.defaultText;
      String defaultStyle_id = this.defaultStyle_id;
      String defaultImg_url = this.defaultImg_url;
      String defaultVoice_url = this.defaultVoice_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Each recognised name replaces the current value, so the last duplicate wins. A numeric
        // JSON value for a string member comes back as its text.
        switch (_name) {
          case "text": {
            defaultText = textAdapter.read(jsonReader);
            break;
          }
          case "style_id": {
            defaultStyle_id = style_idAdapter.read(jsonReader);
            break;
          }
          case "img_url": {
            defaultImg_url = img_urlAdapter.read(jsonReader);
            break;
          }
          case "voice_url": {
            defaultVoice_url = voice_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            // Anything else is skipped whole, nested structures included, so parsing resumes at
            // the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"style_id":7,"text":"hi"} with setDefaultImg_url("i") yields text hi,
      // style_id "7", img_url i and voice_url null.
      return new AutoValue_PayDanmuParam(
          defaultText,
          defaultStyle_id,
          defaultImg_url,
          defaultVoice_url
      );
    }
  }
}
