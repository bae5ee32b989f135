/*
 * Converts MyselfSetting to and from a JSON object with seven members: two long ids, two int
 * settings, two ZonedDateTime timestamps and a boolean flag. The constructor fetches one delegate
 * adapter per member from Gson. Write emits every member in declaration order. Read fills local
 * copies of the defaults, overwrites those whose keys it meets, skips the rest and then calls the
 * constructor. Timestamp conversion is left entirely to the ZonedDateTime adapter that the Gson
 * instance provides.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_MyselfSetting extends $AutoValue_MyselfSetting {
  AutoValue_MyselfSetting(
      final long id,
      final long uid,
      final int game_voice,
      final int share_location,
      final ZonedDateTime created_at,
      final ZonedDateTime updated_at,
      final boolean user_teenager_mode_open) {
    super(
        id,
        uid,
        game_voice,
        share_location,
        created_at,
        updated_at,
        user_teenager_mode_open);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MyselfSetting> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Integer> game_voiceAdapter;
    private final TypeAdapter<Integer> share_locationAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private final TypeAdapter<Boolean> user_teenager_mode_openAdapter;
    /**
     * Defaults belong to this adapter instance and are copied at the start of each read, so a
     * setter affects later reads only; if none is set, a missing key gives 0, false or null.
     */
    private long defaultId = 0L;
    private long defaultUid = 0L;
    private int defaultGame_voice = 0;
    private int defaultShare_location = 0;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;
    private boolean defaultUser_teenager_mode_open = false;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.game_voiceAdapter = gson.getAdapter(Integer.class);
      this.share_locationAdapter = gson.getAdapter(Integer.class);
      // Both timestamps come from the same Gson lookup, so created_at and updated_at go through
      // the same conversion.
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      // Gson's Boolean adapter also accepts a quoted string: "true" reads as true, and any other
      // string, such as "yes", reads as false.
      this.user_teenager_mode_openAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_voice(int defaultGame_voice) {
      this.defaultGame_voice = defaultGame_voice;
      return this;
    }

    public GsonTypeAdapter setDefaultShare_location(int defaultShare_location) {
      this.defaultShare_location = defaultShare_location;
      return this;
    }

    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultUser_teenager_mode_open(boolean defaultUser_teenager_mode_open) {
      this.defaultUser_teenager_mode_open = defaultUser_teenager_mode_open;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MyselfSetting object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Longs and ints are boxed for their delegates, so zero values are written as 0 rather than
      // omitted.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("game_voice");
      game_voiceAdapter.write(jsonWriter, object.game_voice());
      jsonWriter.name("share_location");
      share_locationAdapter.write(jsonWriter, object.share_location());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.name("user_teenager_mode_open");
      user_teenager_mode_openAdapter.write(jsonWriter, object.user_teenager_mode_open());
      jsonWriter.endObject();
    }

    @Override
    public MyselfSetting read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null MyselfSetting; nextNull consumes the token so the caller's
      // reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example with no setters called: {"uid": 7, "extra": [1]} yields id 0, uid 7, game_voice 0,
      // share_location 0, both timestamps null and the flag false, and the "extra" array is
      // skipped.
      long id = defaultId;
      long uid = defaultUid;
      int game_voice = defaultGame_voice;
      int share_location = defaultShare_location;
      ZonedDateTime created_at = defaultCreated_at;
      ZonedDateTime updated_at = defaultUpdated_at;
      boolean user_teenager_mode_open = defaultUser_teenager_mode_open;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // Each numeric or boolean result is unboxed into a primitive, so a JSON null for id,
            // uid, game_voice, share_location or user_teenager_mode_open throws
            // NullPointerException rather than keeping the default.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "game_voice": {
            // The value is parsed as an int, so a quoted "1" is accepted, while 2147483648 exceeds
            // the range and fails with JsonSyntaxException.
            game_voice = game_voiceAdapter.read(jsonReader);
            break;
          }
          case "share_location": {
            share_location = share_locationAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            // The created_at and updated_at values are stored as returned by the ZonedDateTime adapter, so a
            // null from JSON stays null.
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updated_at = updated_atAdapter.read(jsonReader);
            break;
          }
          case "user_teenager_mode_open": {
            user_teenager_mode_open = user_teenager_mode_openAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized members are skipped whole, so new server-side keys do not break
            // reading.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MyselfSetting(
          id,
          uid,
          game_voice,
          share_location,
          created_at,
          updated_at,
          user_teenager_mode_open);
    }
  }
}
