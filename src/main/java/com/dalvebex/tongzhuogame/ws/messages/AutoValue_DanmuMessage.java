/*
 * Converts DanmuMessage values to and from JSON objects with Gson, producing
 * AutoValue_DanmuMessage instances. GsonTypeAdapter asks Gson for one delegate adapter per
 * property when it is built, and read and write both route each JSON key through the matching
 * delegate. Nested user and ext objects are therefore handled by whatever adapters Gson holds for
 * DanmuUser and DanmuExt. The setDefault methods change state that only read uses: they fill
 * properties whose keys are absent from the input, so they must be called before reading to have
 * any effect.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DanmuMessage extends $AutoValue_DanmuMessage {

  AutoValue_DanmuMessage(DanmuUser user, String display_size, String content, String content_v3, String type, DanmuExt ext) {
    super(user, display_size, content, content_v3, type, ext);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DanmuMessage> {

    private final TypeAdapter<DanmuUser> userAdapter;
    private final TypeAdapter<String> display_sizeAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<String> content_v3Adapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<DanmuExt> extAdapter;
    /**
     * These are fallback values for read and all start as null, so a key missing from the input
     * gives a null property unless a setter has supplied a value.
     */
    private DanmuUser defaultUser = null;
    private String defaultDisplay_size = null;
    private String defaultContent = null;
    private String defaultContent_v3 = null;
    private String defaultType = null;
    private DanmuExt defaultExt = null;

    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(DanmuUser.class);
      this.display_sizeAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.content_v3Adapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.extAdapter = gson.getAdapter(DanmuExt.class);
    }

    public GsonTypeAdapter setDefaultUser(DanmuUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_size(String defaultDisplay_size) {
      this.defaultDisplay_size = defaultDisplay_size;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultContent_v3(String defaultContent_v3) {
      this.defaultContent_v3 = defaultContent_v3;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultExt(DanmuExt defaultExt) {
      this.defaultExt = defaultExt;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DanmuMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, and every property is passed to its delegate even when
      // it is null, so that delegate decides how a null user or ext is written.
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("display_size");
      display_sizeAdapter.write(jsonWriter, object.display_size());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("content_v3");
      content_v3Adapter.write(jsonWriter, object.content_v3());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("ext");
      extAdapter.write(jsonWriter, object.ext());
      jsonWriter.endObject();
    }

    @Override
    public DanmuMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null message instead of an object, and nextNull consumes the token so
      // the caller's reader stays aligned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its configured default and is overwritten only if its key appears;
      // with no setters called, the input {} reads as a message whose six properties are all null.
      DanmuUser user = this.defaultUser;
      String display_size = this.defaultDisplay_size;
      String content = this.defaultContent;
      String content_v3 = this.defaultContent_v3;
      String type = this.defaultType;
      DanmuExt ext = this.defaultExt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Key matching is exact and case-sensitive, and a repeated key keeps its last value, e.g.
        // {"type":"a","type":"b"} gives type b.
        switch (_name) {
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "display_size": {
            display_size = display_sizeAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "content_v3": {
            content_v3 = content_v3Adapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "ext": {
            ext = extAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DanmuMessage(user, display_size, content, content_v3, type, ext);
    }
  }

}
