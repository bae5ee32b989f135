/*
 * Converts MscControlMessage values to and from a JSON object with the keys "bg" and "p", where
 * "p" holds an array of MscPeer. The nested adapter gets a String adapter and a List<MscPeer>
 * adapter from its Gson instance on first use. It caches both for reuse by read and write. Members
 * that are missing, null or unknown leave both values null.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_MscControlMessage extends $AutoValue_MscControlMessage {

  AutoValue_MscControlMessage(
      @Nullable final String bg,
      final List<MscPeer> p) {
    super(bg, p);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MscControlMessage> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Declared as List<MscPeer>. The casts below are unchecked because a lookup by a parameterized
     * TypeToken returns a wildcard-typed adapter.
     */
    private volatile TypeAdapter<List<MscPeer>> list__mscPeer_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public MscControlMessage read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      @Nullable String bg = null;
      // p carries no @Nullable mark, but it starts null and stays null when "p" is absent or null
      // in the input.
      List<MscPeer> p = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "bg":
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            bg = string_adapter.read(jsonReader);
            break;
          case "p":
            TypeAdapter<List<MscPeer>> list__mscPeer_adapter = this.list__mscPeer_adapter;
            if (list__mscPeer_adapter == null) {
              // TypeToken.getParameterized builds the List<MscPeer> type, so the list adapter
              // decodes each array element as MscPeer instead of as a generic map.
              this.list__mscPeer_adapter = list__mscPeer_adapter = (TypeAdapter<List<MscPeer>>) gson.getAdapter(TypeToken.getParameterized(List.class, MscPeer.class));
            }
            p = list__mscPeer_adapter.read(jsonReader);
            break;
          // Unknown keys are skipped with their whole value; if "bg" or "p" repeats, the last
          // value wins.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_MscControlMessage(bg, p);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final MscControlMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bg");
      if (object.bg() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.bg());
      }
      jsonWriter.name("p");
      // Both members are always written, and a null one becomes an explicit JSON null, which read
      // turns back into null.
      if (object.p() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<List<MscPeer>> list__mscPeer_adapter = this.list__mscPeer_adapter;
        if (list__mscPeer_adapter == null) {
          this.list__mscPeer_adapter = list__mscPeer_adapter = (TypeAdapter<List<MscPeer>>) gson.getAdapter(TypeToken.getParameterized(List.class, MscPeer.class));
        }
        list__mscPeer_adapter.write(jsonWriter, object.p());
      }
      jsonWriter.endObject();
    }
  }

}
