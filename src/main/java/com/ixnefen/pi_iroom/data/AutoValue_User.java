/*
 * Reads and writes User as a JSON object whose members are uid and ve_name, with ve_name mapped to
 * the veName accessor. The adapter lazily fetches one String adapter from its Gson and uses it for
 * both members in write and read.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_User extends $AutoValue_User {

  AutoValue_User(
      String uid,
      @Nullable String veName) {
    super(uid, veName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User> {

    private final Gson gson;
    /**
     * Null until the first member is written or read. A race between threads can at worst fetch it
     * twice from the same Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      // The JSON name here is ve_name while the accessor is veName. Changing this string without
      // changing the matching case in read, or the reverse, would break round trips.
      jsonWriter.name("ve_name");
      if (object.veName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.veName());
      }
      jsonWriter.endObject();
    }

    @Override
    public User read(JsonReader jsonReader) throws IOException {
      JsonToken _peek = jsonReader.peek();
      // A bare JSON null is consumed and returned as a null User, not as an instance with null
      // fields.
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String uid = null;
      String veName = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A null member value is consumed and skipped, leaving uid or veName at null. For example,
        // {"uid":"u","ve_name":null} gives uid "u" and veName null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
            veName = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other name is skipped, including "veName" spelled like the accessor, so only
            // ve_name fills veName.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_User(uid, veName);
    }
  }
}
