/*
 * Serializes UsAct to a JSON object with nine members and reads it back, using one Gson
 * TypeAdapter. That adapter holds lazily fetched Long, String and Integer adapters, which write
 * and read share. JSON member names match the accessor names exactly, underscores included. The
 * writer emits the members in a fixed order (us_act_seq, key, type, probe, state, hint_state,
 * action, ax_mode, action_param), while the reader accepts them in any order and skips unknown
 * ones.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_UsAct extends $AutoValue_UsAct {

  AutoValue_UsAct(
      long us_act_seq,
      String key,
      int type,
      String probe,
      int state,
      int hint_state,
      int action,
      int ax_mode,
      @Nullable String action_param) {
    super(us_act_seq, key, type, probe, state, hint_state, action, ax_mode, action_param);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UsAct> {

    private final Gson gson;
    /**
     * The three adapter fields are filled on first use by either direction and kept for the life
     * of this adapter. A concurrent first use can at worst fetch from Gson more than once.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UsAct object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("us_act_seq");
      // us_act_seq is a primitive long, so it is always written as a number, boxed through the
      // Long adapter.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.us_act_seq());
      jsonWriter.name("key");
      if (object.key() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.key());
      }
      jsonWriter.name("type");
      // This block guarantees the field is set. The later blocks for state, hint_state, action and
      // ax_mode re-read it, so their null checks never fetch again.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.type());
      jsonWriter.name("probe");
      if (object.probe() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.probe());
      }
      jsonWriter.name("state");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.state());
      jsonWriter.name("hint_state");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.hint_state());
      jsonWriter.name("action");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.action());
      jsonWriter.name("ax_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.ax_mode());
      jsonWriter.name("action_param");
      // action_param, the only optional field, is written as a JSON null value when absent, the
      // same way key and probe are.
      if (object.action_param() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.action_param());
      }
      jsonWriter.endObject();
    }

    @Override
    public UsAct read(JsonReader jsonReader) throws IOException {
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      // Defaults apply when a member is missing or null: 0L for us_act_seq, 0 for the five int
      // fields and null for the three strings. For {"key":"k","state":2} the result has key "k",
      // state 2 and every other field at its default.
      long us_act_seq = 0L;
      String key = null;
      int type = 0;
      String probe = null;
      int state = 0;
      int hint_state = 0;
      int action = 0;
      int ax_mode = 0;
      String action_param = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so the unboxing assignments
        // below only receive values read from a non-null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "us_act_seq": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // The Long result is unboxed into us_act_seq, and a repeated member overwrites the
            // earlier value.
            us_act_seq = longAdapter.read(jsonReader);
            break;
          }
          case "key": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            key = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            type = intAdapter.read(jsonReader);
            break;
          }
          case "probe": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            probe = stringAdapter.read(jsonReader);
            break;
          }
          case "state": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            state = intAdapter.read(jsonReader);
            break;
          }
          case "hint_state": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            hint_state = intAdapter.read(jsonReader);
            break;
          }
          case "action": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            action = intAdapter.read(jsonReader);
            break;
          }
          case "ax_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            ax_mode = intAdapter.read(jsonReader);
            break;
          }
          case "action_param": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            action_param = stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognised member names are skipped with their full value, so extra fields sent
          // alongside a UsAct do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments go to the constructor positionally. Swapping two same-typed ones here, such as
      // state and hint_state, would still compile but mix up the fields.
      return new AutoValue_UsAct(us_act_seq, key, type, probe, state, hint_state, action, ax_mode, action_param);
    }
  }
}
