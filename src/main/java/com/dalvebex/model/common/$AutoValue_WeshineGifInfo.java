/*
 * Converts WeshineGifInfo values to and from JSON objects with a string key gif and integer keys w
 * and h. The abstract class forwards its three constructor arguments to its superclass. The nested
 * adapter writes all three keys in a fixed order and reads them in any order. Reading starts from
 * defaults of null, 0 and 0, which the chaining setters can change.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WeshineGifInfo extends $$AutoValue_WeshineGifInfo {
  $AutoValue_WeshineGifInfo(String gif, int w, int h) {
    super(gif,w,h);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<WeshineGifInfo> {
    private final TypeAdapter<String> gifAdapter;
    private final TypeAdapter<Integer> wAdapter;
    private final TypeAdapter<Integer> hAdapter;
    private String defaultGif = null;
    private int defaultW = 0;
    private int defaultH = 0;
    /**
     * wAdapter and hAdapter both come from the same Integer lookup, and every adapter is fetched
     * once for reuse across calls.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gifAdapter = gson.getAdapter(String.class);
      this.wAdapter = gson.getAdapter(Integer.class);
      this.hAdapter = gson.getAdapter(Integer.class);
    }
    public com.dalvebex.model.common.$AutoValue_WeshineGifInfo.GsonTypeAdapter setDefaultGif(String defaultGif) {
      this.defaultGif = defaultGif;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_WeshineGifInfo.GsonTypeAdapter setDefaultW(int defaultW) {
      this.defaultW = defaultW;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_WeshineGifInfo.GsonTypeAdapter setDefaultH(int defaultH) {
      this.defaultH = defaultH;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, WeshineGifInfo object) throws IOException {
      // A null WeshineGifInfo becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Output order is gif, w, then h.
      jsonWriter.beginObject();
      jsonWriter.name("gif");
      gifAdapter.write(jsonWriter, object.gif());
      jsonWriter.name("w");
      wAdapter.write(jsonWriter, object.w());
      jsonWriter.name("h");
      hAdapter.write(jsonWriter, object.h());
      jsonWriter.endObject();
    }
    @Override
    public WeshineGifInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent keys keep their defaults; with no setters called, {"gif":"a.gif","w":10} reads as
      // gif "a.gif", w 10 and h 0.
      String gif = this.defaultGif;
      int w = this.defaultW;
      int h = this.defaultH;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "gif":
            gif = gifAdapter.read(jsonReader);
            break;
          case "w":
            w = wAdapter.read(jsonReader);
            break;
          case "h":
            h = hAdapter.read(jsonReader);
            break;
          // Any other key is skipped with its whole value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // The closing brace is consumed before the value object is built and returned.
      jsonReader.endObject();
      return new AutoValue_WeshineGifInfo(gif, w, h);
    }
  }
}
