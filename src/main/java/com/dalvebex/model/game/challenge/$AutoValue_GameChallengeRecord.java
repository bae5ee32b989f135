/*
 * Converts GameChallengeRecord to and from a JSON object through the nested Gson TypeAdapter; the
 * outer class only forwards its six constructor values to the superclass. The adapter takes one
 * field adapter per property from the Gson instance it is given. Its mutable default values seed
 * every read, so setters must be called before reading to take effect. write emits the six
 * properties in a fixed order, and read starts from the defaults, overwrites whatever names appear
 * and builds the record from the result.
 */
package com.dalvebex.model.game.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GameChallengeRecord extends $$AutoValue_GameChallengeRecord {

  $AutoValue_GameChallengeRecord(
      int id,
      String uid,
      int win_count,
      int status,
      ZonedDateTime created_at,
      ZonedDateTime updated_at) {
    super(
        id,
        uid,
        win_count,
        status,
        created_at,
        updated_at);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameChallengeRecord> {

    /**
     * Each of the three int properties uses a boxed Integer adapter, so values are unboxed when
     * read and boxed when written.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> uidAdapter;
    private final TypeAdapter<Integer> win_countAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    /**
     * Defaults apply to any property missing from the input. With the initial null defaults, a
     * JSON object that lacks uid, created_at or updated_at makes the record constructor throw a
     * NullPointerException.
     */
    private int defaultId = 0;
    private String defaultUid = null;
    private int defaultWin_count = 0;
    private int defaultStatus = 0;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.uidAdapter = gson.getAdapter(String.class);
      this.win_countAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    /**
     * Each setter changes state shared by every later read on this adapter and returns the adapter
     * itself, so calls can be chained.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(String defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
      this.defaultWin_count = defaultWin_count;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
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

    @Override
    public void write(JsonWriter jsonWriter, GameChallengeRecord object) throws IOException {
      // A null record is written as a JSON null rather than as an empty object, which matches how
      // read handles a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("win_count");
      win_countAdapter.write(jsonWriter, object.win_count());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.endObject();
    }

    @Override
    public GameChallengeRecord read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null record, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = defaultId;
      String uid = defaultUid;
      int win_count = defaultWin_count;
      int status = defaultStatus;
      ZonedDateTime created_at = defaultCreated_at;
      ZonedDateTime updated_at = defaultUpdated_at;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Names are matched exactly, and the value of an unknown name is skipped. A repeated name
        // overwrites the earlier value, so the last one wins; for example, {"id":3,"id":7}
        // produces id 7.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "win_count": {
            win_count = win_countAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updated_at = updated_atAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameChallengeRecord(
          id,
          uid,
          win_count,
          status,
          created_at,
          updated_at);
    }

  }
}
