/*
 * Converts a ColorfulName to and from JSON through a Gson TypeAdapter that handles a uid number
 * and a username_effect string list. The constructor gets the element adapters from the supplied
 * Gson once. The optional default setters change the values used for keys missing from the JSON,
 * so they must run before read to have any effect. read turns a JSON null into a null object, and
 * write turns a null object into a JSON null.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_ColorfulName extends $AutoValue_ColorfulName {

  AutoValue_ColorfulName(
      long uid,
      List<String> username_effect) {
    super(uid, username_effect);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ColorfulName> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<List<String>> username_effectAdapter;
    private long defaultUid = 0L;
    /**
     * The default is an immutable empty list. A list passed to the setter is handed by reference
     * to every object read without this key.
     */
    private List<String> defaultUsername_effect = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
      this.defaultUsername_effect = defaultUsername_effect;
      return this;
    }

    @Override
    public ColorfulName read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      List<String> username_effect = defaultUsername_effect;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash only narrows the name, and equals must confirm it because another name can
        // share that hash. A name that fails the check has its value skipped, while continue after
        // a match goes straight to the next key.
        switch (_name.hashCode()) {
          case 115792:
          {
            if (_name.equals("uid")) {
              uid = uidAdapter.read(jsonReader);
              continue;
            }
            jsonReader.skipValue();
            break;
          }
          case 157266202:
          {
            if (_name.equals("username_effect")) {
              // A JSON null here gives a null list, which replaces the default instead of falling
              // back to it.
              username_effect = username_effectAdapter.read(jsonReader);
              continue;
            }
            jsonReader.skipValue();
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      // endObject expects every member to be consumed, and the skips above make sure unknown keys
      // are.
      jsonReader.endObject();
      return new AutoValue_ColorfulName(
          uid,
          username_effect);
    }

    @Override
    public void write(JsonWriter jsonWriter, ColorfulName object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username_effect");
      username_effectAdapter.write(jsonWriter, object.username_effect());
      jsonWriter.endObject();
    }

  }

}
