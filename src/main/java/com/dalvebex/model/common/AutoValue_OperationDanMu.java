/*
 * Models an operation danmu as three strings plus a nested ext object and serializes it with Gson.
 * The nested adapter writes the keys type, content_v3, display_size and ext in that order and
 * reads the same keys back in any order. The ext value is handed to whatever adapter the Gson
 * instance returns for OperationDanMu.OperationExt. Absent keys fall back to per-adapter defaults,
 * which are null until a setter changes them.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OperationDanMu extends $AutoValue_OperationDanMu {

  AutoValue_OperationDanMu(
      final String type,
      final String content_v3,
      final String display_size,
      final OperationDanMu.OperationExt ext) {
    super(type, content_v3, display_size, ext);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OperationDanMu> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> content_v3Adapter;
    private final TypeAdapter<String> display_sizeAdapter;
    /**
     * Looked up by class from Gson, so nested ext values go through the adapter registered for
     * that type rather than being handled here.
     */
    private final TypeAdapter<OperationDanMu.OperationExt> extAdapter;
    private String defaultType = null;
    private String defaultContent_v3 = null;
    private String defaultDisplay_size = null;
    /**
     * All four defaults start as null, so a read of {} produces an object whose every field is
     * null unless setters were called first.
     */
    private OperationDanMu.OperationExt defaultExt = null;

    public GsonTypeAdapter(final Gson gson) {
      typeAdapter = gson.getAdapter(String.class);
      content_v3Adapter = gson.getAdapter(String.class);
      display_sizeAdapter = gson.getAdapter(String.class);
      extAdapter = gson.getAdapter(OperationDanMu.OperationExt.class);
    }

    /**
     * Each setter mutates this adapter and returns it for chaining. The new default affects only
     * reads made after the call and is shared by every later read that lacks the key.
     */
    public GsonTypeAdapter setDefaultContent_v3(final String defaultContent_v3) {
      this.defaultContent_v3 = defaultContent_v3;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_size(final String defaultDisplay_size) {
      this.defaultDisplay_size = defaultDisplay_size;
      return this;
    }

    public GsonTypeAdapter setDefaultExt(final OperationDanMu.OperationExt defaultExt) {
      this.defaultExt = defaultExt;
      return this;
    }

    public GsonTypeAdapter setDefaultType(final String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final OperationDanMu object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("content_v3");
      content_v3Adapter.write(jsonWriter, object.content_v3());
      jsonWriter.name("display_size");
      display_sizeAdapter.write(jsonWriter, object.display_size());
      jsonWriter.name("ext");
      // A null ext is passed on to the ext adapter as well, so how it appears in the output
      // depends on that adapter.
      extAdapter.write(jsonWriter, object.ext());
      jsonWriter.endObject();
    }

    @Override
    public OperationDanMu read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      String content_v3 = defaultContent_v3;
      String display_size = defaultDisplay_size;
      OperationDanMu.OperationExt ext = defaultExt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "content_v3": {
            content_v3 = content_v3Adapter.read(jsonReader);
            break;
          }
          case "display_size": {
            display_size = display_sizeAdapter.read(jsonReader);
            break;
          }
          case "ext": {
            ext = extAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the four known names are skipped with their values; for example
            // {"type":"t","color":1} yields type "t" and defaults elsewhere.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OperationDanMu(type, content_v3, display_size, ext);
    }
  }
}
