/*
 * Reads and writes PartySongInfo values as JSON objects with the keys id, name, singer and
 * content. GsonTypeAdapter asks the given Gson for one adapter per field when it is constructed.
 * write emits the four keys in that fixed order, while read accepts them in any order, collects
 * them into locals and builds an AutoValue_PartySongInfo through the package-private constructor.
 * Defaults set through the chained setters fill any key missing from the input; they affect
 * reading only.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartySongInfo extends $AutoValue_PartySongInfo {

  /**
   * Package-private, so instances come from read or from other code in this package; the four
   * values are passed straight to the superclass constructor.
   */
  AutoValue_PartySongInfo(
      long id,
      String name,
      String singer,
      String content) {
    super(id, name, singer, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartySongInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> singerAdapter;
    private final TypeAdapter<String> contentAdapter;
    /**
     * Fallbacks that read uses when a key is missing; they start at 0 and null, and write never
     * consults them.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultSinger = null;
    private String defaultContent = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.singerAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can chain; because read copies the defaults into locals at
     * its start, a read already under way keeps the old values.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultSinger(String defaultSinger) {
      this.defaultSinger = defaultSinger;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartySongInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("singer");
      singerAdapter.write(jsonWriter, object.singer());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.endObject();
    }

    @Override
    public PartySongInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Under the initial defaults, reading {"name":"a"} yields id 0, name a, singer null and
      // content null.
      long id = defaultId;
      String name = defaultName;
      String singer = defaultSinger;
      String content = defaultContent;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Long from the adapter is unboxed into the primitive, so a null returned here
            // throws a NullPointerException; a repeated key simply overwrites the earlier value.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "singer": {
            singer = singerAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the whole value of an unknown key, nested objects included, so the reader
            // stays positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartySongInfo(
          id,
          name,
          singer,
          content);
    }
  }
}
