/*
 * Converts PkUpdateData, which carries one list of PkRankData under the key room_gift_fight, to
 * and from JSON with Gson. write always emits that single key. read ignores every other key and
 * falls back to a configurable default list when the key is absent.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.PkRankData;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PkUpdateData extends $AutoValue_PkUpdateData {

  AutoValue_PkUpdateData(
      final List<PkRankData> room_gift_fight) {
    super(room_gift_fight);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PkUpdateData> {
    private final TypeAdapter<List<PkRankData>> room_gift_fightAdapter;
    /**
     * Collections.emptyList is immutable, so a value read without the key present cannot be
     * modified by callers unless a mutable default is set.
     */
    private List<PkRankData> defaultRoom_gift_fight = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclass keeps the element type, so each array element is parsed by the
      // PkRankData adapter rather than as a generic map.
      this.room_gift_fightAdapter = gson.getAdapter(new TypeToken<List<PkRankData>>() {
      });
    }

    public GsonTypeAdapter setDefaultRoom_gift_fight(List<PkRankData> defaultRoom_gift_fight) {
      this.defaultRoom_gift_fight = defaultRoom_gift_fight;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PkUpdateData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("room_gift_fight");
      room_gift_fightAdapter.write(jsonWriter, object.room_gift_fight());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PkUpdateData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Only an absent key leaves the default in place. An explicit "room_gift_fight": null
      // overwrites it with null on the next read.
      List<PkRankData> room_gift_fight = defaultRoom_gift_fight;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "room_gift_fight":
            room_gift_fight = room_gift_fightAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_PkUpdateData(room_gift_fight);
    }
  }

}
