/*
 * Holds a user's register_days count and converts it to and from a one-key JSON object through the
 * nested Gson adapter, which calls the constructor after reading. A missing key falls back to a
 * default that starts at 0 and can be changed with setDefaultRegister_days, and unknown keys are
 * skipped.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartUser extends $AutoValue_AppStartUser {

  AutoValue_AppStartUser(final int register_days) {
    super(register_days);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartUser> {
    /**
     * The boxed Integer delegate means the int is boxed on write and unboxed on read.
     */
    private final TypeAdapter<Integer> register_daysAdapter;
    private int defaultRegister_days = 0;

    public GsonTypeAdapter(Gson gson) {
      this.register_daysAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultRegister_days(int defaultRegister_days) {
      this.defaultRegister_days = defaultRegister_days;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("register_days");
      register_daysAdapter.write(jsonWriter, object.register_days());
      jsonWriter.endObject();
    }

    @Override
    public AppStartUser read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int register_days = defaultRegister_days;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "register_days": {
            // A JSON null here makes the Integer delegate return null, and unboxing it throws
            // NullPointerException instead of using the default; a number outside the int range
            // makes the delegate throw rather than wrap.
            register_days = register_daysAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartUser(
          register_days);
    }
  }
}
