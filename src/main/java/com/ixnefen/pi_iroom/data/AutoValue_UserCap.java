/*
 * Converts UserCap values to and from a JSON object with the keys "user", "push_caps" and
 * "play_caps" by means of a Gson TypeAdapter. read goes through the keys in any order, drops null
 * values, skips keys it does not know and builds the value from what it found; fields that are
 * missing stay null. write emits all three keys, writing JSON null where a field is null. A User
 * adapter and a single List<Cap> adapter are fetched from Gson on first use and cached in volatile
 * fields that read and write share.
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

final class AutoValue_UserCap extends $AutoValue_UserCap {
  AutoValue_UserCap(final User user, final List<Cap> pushCaps, final List<Cap> playCaps) {
    super(user, pushCaps, playCaps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserCap> {

    private volatile TypeAdapter<User> user_adapter;
    /**
     * One cached adapter serves both caps lists, since both fields have the type List<Cap>.
     */
    private volatile TypeAdapter<List<Cap>> list__cap__adapter;

    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserCap read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = null;
      // Stay null when their keys are absent or null, so {"user":{}} yields null for both lists.
      List<Cap> pushCaps = null;
      List<Cap> playCaps = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and left out, leaving the local at null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user": {
            TypeAdapter<User> user_adapter = this.user_adapter;
            if (user_adapter == null)
              this.user_adapter = user_adapter = gson.getAdapter(User.class);
            user = user_adapter.read(jsonReader);
            break;
          }
          case "push_caps": {
            TypeAdapter<List<Cap>> list__cap__adapter = this.list__cap__adapter;
            if (list__cap__adapter == null)
              this.list__cap__adapter = list__cap__adapter = (TypeAdapter<List<Cap>>) gson.getAdapter(TypeToken.getParameterized(List.class, Cap.class));
            pushCaps = list__cap__adapter.read(jsonReader);
            break;
          }
          case "play_caps": {
            TypeAdapter<List<Cap>> list__cap__adapter = this.list__cap__adapter;
            if (list__cap__adapter == null)
              this.list__cap__adapter = list__cap__adapter = (TypeAdapter<List<Cap>>) gson.getAdapter(TypeToken.getParameterized(List.class, Cap.class));
            playCaps = list__cap__adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped so the reader stays lined up on the next
            // key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserCap(user, pushCaps, playCaps);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserCap object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in the same fixed order whatever order they came in on read.
      jsonWriter.name("user");
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> user_adapter = this.user_adapter;
        if (user_adapter == null)
          this.user_adapter = user_adapter = gson.getAdapter(User.class);
        user_adapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("push_caps");
      // A null list becomes JSON null, so the key is written even when it has no value.
      if (object.push_caps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Cap>> list__cap__adapter = this.list__cap__adapter;
        if (list__cap__adapter == null)
          this.list__cap__adapter = list__cap__adapter = (TypeAdapter<List<Cap>>) gson.getAdapter(TypeToken.getParameterized(List.class, Cap.class));
        list__cap__adapter.write(jsonWriter, object.push_caps());
      }
      jsonWriter.name("play_caps");
      if (object.play_caps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Cap>> list__cap__adapter = this.list__cap__adapter;
        if (list__cap__adapter == null)
          this.list__cap__adapter = list__cap__adapter = (TypeAdapter<List<Cap>>) gson.getAdapter(TypeToken.getParameterized(List.class, Cap.class));
        list__cap__adapter.write(jsonWriter, object.play_caps());
      }
      jsonWriter.endObject();
    }

  }

}
