/*
 * Defines the concrete value type for a change-refresh request and a Gson adapter that turns it
 * into a flat JSON object and back. The object has thirteen fields: seven strings, two ints, one
 * boolean and two lists. Writing emits the keys in a fixed order. Reading accepts keys in any
 * order, ignores unknown keys and JSON nulls, and leaves any field it never saw at its Java
 * default. Both directions share one set of lazily fetched, cached adapters, so either may run
 * first.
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

final class AutoValue_ChangeRefreshRequestSpec extends $AutoValue_ChangeRefreshRequestSpec {
  /**
   * Arguments go straight to the superclass in this order. The final statement of read calls this
   * constructor positionally, so a reordered parameter list must be mirrored there.
   */
  AutoValue_ChangeRefreshRequestSpec(String client_sdk_version, String device, String group_id, String uid, @Nullable String ve_name, int arrc, boolean append, @Nullable List<CmdSpec> rooms, @Nullable String merge_info, @Nullable String split_info, @Nullable List<UsCapSpec> us_caps, @Nullable String mc_profile, int os) {
    super(client_sdk_version, device, group_id, uid, ve_name, arrc, append, rooms, merge_info, split_info, us_caps, mc_profile, os);
  }

  /**
   * Serializes every field under its own name and deserializes by matching those same names.
   * Nested lists are delegated to whatever adapters the supplied Gson has for CmdSpec and
   * UsCapSpec.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChangeRefreshRequestSpec> {
    /**
     * Source of every delegate adapter; its registered adapters and settings decide how strings,
     * numbers and list elements are encoded.
     */
    private final Gson gson;
    /**
     * Filled on first use by either write or read and then reused. The volatile write makes a
     * fetched adapter visible to other threads. In a race, each thread may fetch its own adapter
     * from the same Gson and one assignment simply replaces the other.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<CmdSpec>> listCmdSpecAdapter;
    private volatile TypeAdapter<List<UsCapSpec>> listUsCapSpecAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ChangeRefreshRequestSpec object) throws IOException {
      // A null request becomes a JSON null rather than an empty object, matching read, which
      // returns null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("client_sdk_version");
      // Null string fields are written as JSON null. Whether the key then appears in the output
      // follows the JsonWriter's serializeNulls setting.
      if (object.client_sdk_version() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.client_sdk_version());
      }
      jsonWriter.name("device");
      if (object.device() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.device());
      }
      jsonWriter.name("group_id");
      if (object.group_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.group_id());
      }
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("ve_name");
      if (object.ve_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ve_name());
      }
      jsonWriter.name("arrc");
      // arrc is a primitive int that is boxed for the Integer adapter, so unlike the reference
      // fields it needs no null check and is always written.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.arrc());
      jsonWriter.name("append");
      // append is a primitive boolean, likewise always written, as false when unset.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.append());
      jsonWriter.name("rooms");
      if (object.rooms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CmdSpec>> listCmdSpecAdapter = this.listCmdSpecAdapter;
        if (listCmdSpecAdapter == null) {
          // getParameterized builds the full List<CmdSpec> type, so Gson supplies a list adapter
          // that encodes each element with the CmdSpec adapter. The cast is unchecked because
          // getAdapter is typed by a wildcard token.
          this.listCmdSpecAdapter = listCmdSpecAdapter = (TypeAdapter<List<CmdSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, CmdSpec.class));
        }
        listCmdSpecAdapter.write(jsonWriter, object.rooms());
      }
      jsonWriter.name("merge_info");
      if (object.merge_info() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.merge_info());
      }
      jsonWriter.name("split_info");
      if (object.split_info() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.split_info());
      }
      jsonWriter.name("us_caps");
      if (object.us_caps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<UsCapSpec>> listUsCapSpecAdapter = this.listUsCapSpecAdapter;
        if (listUsCapSpecAdapter == null) {
          this.listUsCapSpecAdapter = listUsCapSpecAdapter = (TypeAdapter<List<UsCapSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsCapSpec.class));
        }
        listUsCapSpecAdapter.write(jsonWriter, object.us_caps());
      }
      jsonWriter.name("mc_profile");
      if (object.mc_profile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mc_profile());
      }
      jsonWriter.name("os");
      // This needs a new local name because intAdapter is already declared earlier in this method.
      // It still reads and fills the same cached field.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        this.intAdapter = intAdapter1 = gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.os());
      // Closes the object opened above. The key order written is the declaration order, which read
      // does not depend on.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "MethodInputParametersMustBeFinal"})
    public ChangeRefreshRequestSpec read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a top-level JSON null yields a null request, and the token is consumed so
      // the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults survive for any key that is absent or null. For example, {"uid":"a","os":3}
      // produces uid "a", os 3, arrc 0, append false, and null for every other reference field.
      String client_sdk_version = null;
      String device = null;
      String group_id = null;
      String uid = null;
      String ve_name = null;
      int arrc = 0;
      boolean append = false;
      List<CmdSpec> rooms = null;
      String merge_info = null;
      String split_info = null;
      List<UsCapSpec> us_caps = null;
      String mc_profile = null;
      int os = 0;
      // Each pass consumes one name and its value, so the reader stays aligned with the object's
      // members. If a key repeats, the last value read wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps the field at its default. This is also what keeps the Integer
        // and Boolean reads below from unboxing a null into the primitive locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match only by exact, case-sensitive equality with the names write emits.
        switch (_name) {
          case "client_sdk_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            client_sdk_version = stringAdapter.read(jsonReader);
            break;
          }
          case "device": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            device = stringAdapter.read(jsonReader);
            break;
          }
          case "group_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            group_id = stringAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            uid = stringAdapter.read(jsonReader);
            break;
          }
          case "ve_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            ve_name = stringAdapter.read(jsonReader);
            break;
          }
          case "arrc": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The boxed result is unboxed into the int. A value the Integer adapter cannot read as
            // an int makes it throw, and that failure propagates out of read.
            arrc = intAdapter.read(jsonReader);
            break;
          }
          case "append": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Gson's Boolean adapter also accepts a quoted string here, so both true and "true"
            // set append.
            append = booleanAdapter.read(jsonReader);
            break;
          }
          case "rooms": {
            TypeAdapter<List<CmdSpec>> listCmdSpecAdapter = this.listCmdSpecAdapter;
            if (listCmdSpecAdapter == null) {
              this.listCmdSpecAdapter = listCmdSpecAdapter = (TypeAdapter<List<CmdSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, CmdSpec.class));
            }
            // The same cached list adapter serves read and write, so element decoding follows
            // CmdSpec's registered adapter.
            rooms = listCmdSpecAdapter.read(jsonReader);
            break;
          }
          case "merge_info": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            merge_info = stringAdapter.read(jsonReader);
            break;
          }
          case "split_info": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            split_info = stringAdapter.read(jsonReader);
            break;
          }
          case "us_caps": {
            TypeAdapter<List<UsCapSpec>> listUsCapSpecAdapter = this.listUsCapSpecAdapter;
            if (listUsCapSpecAdapter == null) {
              this.listUsCapSpecAdapter = listUsCapSpecAdapter = (TypeAdapter<List<UsCapSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsCapSpec.class));
            }
            us_caps = listUsCapSpecAdapter.read(jsonReader);
            break;
          }
          case "mc_profile": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            mc_profile = stringAdapter.read(jsonReader);
            break;
          }
          case "os": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            os = intAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value consumed, including nested objects or arrays, so
          // the next nextName call lands on the following key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Throws if the object still has unread members, but the loop above exits only once hasNext
      // is false.
      jsonReader.endObject();
      // All values are passed in the constructor's parameter order. Any field that never appeared
      // stays at its default from the declarations above.
      return new AutoValue_ChangeRefreshRequestSpec(client_sdk_version, device, group_id, uid, ve_name, arrc, append, rooms, merge_info, split_info, us_caps, mc_profile, os);
    }
  }

}
