/*
 * Converts CollaborationData values to and from JSON objects that hold a user and a collaboration.
 * Each of the two is handed to whatever adapter the given Gson returns for MatchUser or
 * Collaboration. On reading, any key absent from the input falls back to the configured default,
 * which is null unless set. Unknown keys are ignored, and both fields are passed to
 * AutoValue_CollaborationData.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CollaborationData extends $$AutoValue_CollaborationData {

  $AutoValue_CollaborationData(
      final MatchUser user,
      final Collaboration collaboration
      ) {
    super(user, collaboration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationData> {
    private final TypeAdapter<MatchUser> userAdapter;
    private final TypeAdapter<Collaboration> collaborationAdapter;
    private MatchUser defaultUser = null;
    private Collaboration defaultCollaboration = null;

    public GsonTypeAdapter(Gson gson) {
      // The delegates are looked up once here. The nested objects are therefore read and written
      // by whatever adapters this Gson instance holds for those types at construction time.
      this.userAdapter = gson.getAdapter(MatchUser.class);
      this.collaborationAdapter = gson.getAdapter(Collaboration.class);
    }

    public GsonTypeAdapter setDefaultUser(MatchUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultCollaboration(Collaboration defaultCollaboration) {
      this.defaultCollaboration = defaultCollaboration;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CollaborationData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // The key is always written. A null user is passed to the delegate, which decides how to
      // write it.
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("collaboration");
      collaborationAdapter.write(jsonWriter, object.collaboration());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, the input {"collaboration":{...}} with no user key leaves user at
      // defaultUser, which is null unless setDefaultUser was called.
      MatchUser user = defaultUser;
      Collaboration collaboration = defaultCollaboration;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "collaboration": {
            collaboration = collaborationAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationData(
          user,
          collaboration);
    }
  }

}
