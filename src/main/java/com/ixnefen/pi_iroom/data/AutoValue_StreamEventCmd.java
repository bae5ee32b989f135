/*
 * Converts StreamEventCmd values to and from JSON objects with the members srid, slot and events,
 * using Gson's streaming reader and writer. The nested adapter takes the Gson instance given at
 * construction. On first use it fetches the String, Integer and list adapters it needs and caches
 * them in volatile fields, and write and read share that cache. The events member is handled by
 * whatever adapter the Gson instance resolves for List<StreamEventSpec>, so its JSON shape follows
 * the StreamEventSpec mapping. Reading builds a new instance through the package-private
 * constructor.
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

final class AutoValue_StreamEventCmd extends $AutoValue_StreamEventCmd {

  AutoValue_StreamEventCmd(
      String srid,
      int slot,
      List<StreamEventSpec> events) {
    super(srid, slot, events);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreamEventCmd> {

    private final Gson gson;
    /**
     * Each adapter field starts null and is filled by the first write or read that needs it.
     * Because the store is volatile, threads racing on first use can at worst fetch the adapter
     * from the same Gson more than once.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<List<StreamEventSpec>> streamEventSpecListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StreamEventCmd object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("srid");
      if (object.srid() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local means the null check and the later write
        // use the same reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.srid());
      }
      // slot is a primitive int, so a number is always written here, even 0, unlike srid and
      // events, which can come out as null.
      jsonWriter.name("slot");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.slot());
      jsonWriter.name("events");
      if (object.events() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<StreamEventSpec>> streamEventSpecListAdapter = this.streamEventSpecListAdapter;
        if (streamEventSpecListAdapter == null) {
          // getParameterized returns a TypeToken of unknown element type, which is why the adapter
          // needs the unchecked cast to the List<StreamEventSpec> adapter.
          this.streamEventSpecListAdapter = streamEventSpecListAdapter = (TypeAdapter<List<StreamEventSpec>>)
              gson.getAdapter(TypeToken.getParameterized(List.class, StreamEventSpec.class));
        }
        streamEventSpecListAdapter.write(jsonWriter, object.events());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamEventCmd read(JsonReader jsonReader) throws IOException {
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String srid = null;
      int slot = 0;
      List<StreamEventSpec> events = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A JSON null for any member is consumed and ignored, so the local keeps its default: srid
        // and events stay null and slot stays 0. For {"srid":"a","slot":null} the result has srid
        // "a" and slot 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "srid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            srid = stringAdapter.read(jsonReader);
            break;
          }
          case "slot": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer result is unboxed into slot. If a member appears twice, the later value
            // overwrites the earlier one.
            slot = intAdapter.read(jsonReader);
            break;
          }
          case "events": {
            TypeAdapter<List<StreamEventSpec>> streamEventSpecListAdapter = this.streamEventSpecListAdapter;
            if (streamEventSpecListAdapter == null) {
              this.streamEventSpecListAdapter = streamEventSpecListAdapter = (TypeAdapter<List<StreamEventSpec>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, StreamEventSpec.class));
            }
            events = streamEventSpecListAdapter.read(jsonReader);
            break;
          }
          // Members with any other name are skipped along with their whole value, nested objects
          // included, so extra fields in the input do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StreamEventCmd(srid, slot, events);
    }
  }
}
