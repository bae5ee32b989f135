/*
 * Converts DouDiZhuData values to and from JSON objects with the keys doudizhu_id, room_id and
 * other_users, where other_users is a JSON array of MatchUser objects. The nested adapter builds
 * one delegate per field from the given Gson and writes the keys in that fixed order. On reading,
 * it starts from per-field defaults, overwrites them from matching keys, skips other keys, and
 * hands the values to AutoValue_DouDiZhuData.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_DouDiZhuData extends $$AutoValue_DouDiZhuData {

  $AutoValue_DouDiZhuData(
      final long doudizhu_id,
      final String room_id,
      final List<MatchUser> other_users
      ) {
    super(doudizhu_id, room_id, other_users);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DouDiZhuData> {
    private final TypeAdapter<Long> doudizhu_idAdapter;
    private final TypeAdapter<String> room_idAdapter;
    private final TypeAdapter<List<MatchUser>> other_usersAdapter;
    private long defaultDoudizhu_id = 0L;
    private String defaultRoom_id = null;
    /**
     * A missing other_users key yields an empty list rather than null. Collections.emptyList() is
     * immutable, and the same instance is shared by every object read without the key.
     */
    private List<MatchUser> defaultOther_users = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.doudizhu_idAdapter = gson.getAdapter(Long.class);
      this.room_idAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic element type. Gson's collection adapter
      // then reads each element with the MatchUser adapter instead of producing untyped maps.
      this.other_usersAdapter = gson.getAdapter(new TypeToken<List<MatchUser>>() {});
    }

    public GsonTypeAdapter setDefaultDoudizhu_id(long defaultDoudizhu_id) {
      this.defaultDoudizhu_id = defaultDoudizhu_id;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    /**
     * The given list is stored by reference and becomes other_users of every object read without
     * that key. Passing null makes a missing array read as null.
     */
    public GsonTypeAdapter setDefaultOther_users(List<MatchUser> defaultOther_users) {
      this.defaultOther_users = defaultOther_users;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DouDiZhuData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("doudizhu_id");
      doudizhu_idAdapter.write(jsonWriter, object.doudizhu_id());
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("other_users");
      other_usersAdapter.write(jsonWriter, object.other_users());
      jsonWriter.endObject();
    }

    @Override
    public DouDiZhuData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long doudizhu_id = defaultDoudizhu_id;
      String room_id = defaultRoom_id;
      List<MatchUser> other_users = defaultOther_users;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "doudizhu_id": {
            doudizhu_id = doudizhu_idAdapter.read(jsonReader);
            break;
          }
          case "room_id": {
            room_id = room_idAdapter.read(jsonReader);
            break;
          }
          case "other_users": {
            // An explicit JSON null under other_users replaces the default with null, because
            // Gson's collection adapter returns null for a null token.
            other_users = other_usersAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DouDiZhuData(
          doudizhu_id,
          room_id,
          other_users);
    }
  }

}
