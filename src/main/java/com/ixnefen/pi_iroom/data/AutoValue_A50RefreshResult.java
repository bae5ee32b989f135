/*
 * Concrete value class for A50RefreshResult with its Gson TypeAdapter, which writes time, us_acts
 * and caps under those names and reads them back by name. The Long adapter and the List<UsAct> and
 * List<UserCap> adapters are fetched lazily and cached in volatile fields. Null values are written
 * as JSON null, while on reading, null and missing keys both leave the default in place.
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

final class AutoValue_A50RefreshResult extends $AutoValue_A50RefreshResult {

  AutoValue_A50RefreshResult(
      long time,
      @Nullable List<UsAct> us_acts,
      @Nullable List<UserCap> caps) {
    super(time, us_acts, caps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<A50RefreshResult> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled on first need; concurrent first use can only make the
     * lookup run twice.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<List<UsAct>> usActsAdapter;
    private volatile TypeAdapter<List<UserCap>> capsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, A50RefreshResult object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("time");
      // time is a primitive long, so it has no null branch and is always written, boxed to Long
      // for the adapter.
      TypeAdapter<Long> _longAdapter = this.longAdapter;
      if (_longAdapter == null) {
        _longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = _longAdapter;
      }
      _longAdapter.write(writer, object.time());
      writer.name("us_acts");
      // Null lists are written as JSON null, so every key appears in the output.
      if (object.us_acts() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<UsAct>> _usActsAdapter = this.usActsAdapter;
        if (_usActsAdapter == null) {
          // A parameterized token is needed so the list adapter knows its elements are UsAct; the
          // cast is unchecked.
          _usActsAdapter = (TypeAdapter<List<UsAct>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsAct.class));
          this.usActsAdapter = _usActsAdapter;
        }
        _usActsAdapter.write(writer, object.us_acts());
      }
      writer.name("caps");
      if (object.caps() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<UserCap>> _capsAdapter = this.capsAdapter;
        if (_capsAdapter == null) {
          _capsAdapter = (TypeAdapter<List<UserCap>>) gson.getAdapter(TypeToken.getParameterized(List.class, UserCap.class));
          this.capsAdapter = _capsAdapter;
        }
        _capsAdapter.write(writer, object.caps());
      }
      writer.endObject();
    }

    @Override
    public A50RefreshResult read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // time stays 0 when its key is missing or null, since null values are skipped before the
      // switch, e.g. {"caps":[]} reads as time 0, us_acts null and an empty caps list.
      long time = 0L;
      List<UsAct> us_acts = null;
      List<UserCap> caps = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "time": {
            TypeAdapter<Long> _longAdapter = this.longAdapter;
            if (_longAdapter == null) {
              _longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = _longAdapter;
            }
            // Unboxing into the long cannot meet a JSON null here, because null tokens are
            // consumed before this case is reached.
            time = _longAdapter.read(reader);
            continue;
          }
          case "us_acts": {
            TypeAdapter<List<UsAct>> _usActsAdapter = this.usActsAdapter;
            if (_usActsAdapter == null) {
              _usActsAdapter = (TypeAdapter<List<UsAct>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsAct.class));
              this.usActsAdapter = _usActsAdapter;
            }
            us_acts = _usActsAdapter.read(reader);
            continue;
          }
          case "caps": {
            TypeAdapter<List<UserCap>> _capsAdapter = this.capsAdapter;
            if (_capsAdapter == null) {
              _capsAdapter = (TypeAdapter<List<UserCap>>) gson.getAdapter(TypeToken.getParameterized(List.class, UserCap.class));
              this.capsAdapter = _capsAdapter;
            }
            caps = _capsAdapter.read(reader);
            continue;
          }
          default: {
            // An unknown key has its full value skipped so the loop resumes at the next name.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Lists that never appeared stay null, which the Nullable accessors allow.
      return new AutoValue_A50RefreshResult(time, us_acts, caps);
    }
  }
}
