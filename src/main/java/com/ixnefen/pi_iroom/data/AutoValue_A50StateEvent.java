/*
 * Concrete value class for A50StateEvent with its Gson TypeAdapter. write emits rid, uid, ve_name
 * and a50_state as one JSON object, and read rebuilds the event from whichever of those keys are
 * present with non-null values. The three String properties share one lazily cached adapter, and
 * a50_state goes through a boxed Integer adapter; both are held in volatile fields so a reference
 * cached by one thread is visible to others.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_A50StateEvent extends $AutoValue_A50StateEvent {

  AutoValue_A50StateEvent(
      String rid,
      String uid,
      @Nullable String ve_name,
      int a50_state) {
    super(rid, uid, ve_name, a50_state);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<A50StateEvent> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, A50StateEvent object) throws IOException {
      // A null event maps to JSON null here, and read maps a null token back to null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("rid");
      if (object.rid() == null) {
        writer.nullValue();
      } else {
        // The volatile cache is read once into a local so the check and the write agree on the
        // same adapter.
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.rid());
      }
      writer.name("uid");
      if (object.uid() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.uid());
      }
      writer.name("ve_name");
      if (object.ve_name() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.ve_name());
      }
      writer.name("a50_state");
      // a50_state is a primitive int, so unlike the strings it has no null branch and is always
      // emitted, boxed for the Integer adapter.
      TypeAdapter<Integer> _intAdapter = this.intAdapter;
      if (_intAdapter == null) {
        _intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = _intAdapter;
      }
      _intAdapter.write(writer, object.a50_state());
      writer.endObject();
    }

    @Override
    public A50StateEvent read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String rid = null;
      String uid = null;
      String ve_name = null;
      // A missing or null a50_state leaves 0, and missing strings stay null, so e.g. {"rid":"r1"}
      // reads as rid "r1", uid null, ve_name null and a50_state 0.
      int a50_state = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // The null is consumed here so it never reaches the Integer adapter, whose null result
        // would fail when unboxed into the int.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "rid": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            rid = _stringAdapter.read(reader);
            continue;
          }
          case "uid": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            uid = _stringAdapter.read(reader);
            continue;
          }
          case "ve_name": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            ve_name = _stringAdapter.read(reader);
            continue;
          }
          // A repeated a50_state key keeps the last value read, as with every other key.
          case "a50_state": {
            TypeAdapter<Integer> _intAdapter = this.intAdapter;
            if (_intAdapter == null) {
              _intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = _intAdapter;
            }
            a50_state = _intAdapter.read(reader);
            continue;
          }
          default: {
            // An unrecognized key has its whole value skipped, keeping the reader on the next
            // name.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_A50StateEvent(rid, uid, ve_name, a50_state);
    }
  }
}
