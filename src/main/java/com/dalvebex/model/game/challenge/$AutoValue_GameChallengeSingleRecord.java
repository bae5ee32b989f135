/*
 * Reads and writes GameChallengeSingleRecord as JSON through the nested Gson TypeAdapter; the
 * outer class only forwards seven constructor values to its superclass. The field adapters come
 * from the Gson instance it is given, including one looked up for GameChallengeSingleNext. The
 * nested next_challenge object is therefore handled by whatever adapter that Gson returns for that
 * type. Each read starts from the adapter's mutable defaults, overwrites the members present,
 * skips unknown ones and constructs the record, and write emits all seven members in a fixed
 * order.
 */
package com.dalvebex.model.game.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GameChallengeSingleRecord extends $$AutoValue_GameChallengeSingleRecord {

  $AutoValue_GameChallengeSingleRecord(
      int id,
      String uid,
      int win_count,
      int status,
      ZonedDateTime created_at,
      ZonedDateTime updated_at,
      GameChallengeSingleNext next_challenge) {
    super(
        id,
        uid,
        win_count,
        status,
        created_at,
        updated_at,
        next_challenge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameChallengeSingleRecord> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> uidAdapter;
    private final TypeAdapter<Integer> win_countAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    /**
     * This adapter is resolved from Gson by class, so reading and writing the nested
     * next_challenge are delegated rather than done here.
     */
    private final TypeAdapter<GameChallengeSingleNext> next_challengeAdapter;
    private int defaultId = 0;
    private String defaultUid = null;
    private int defaultWin_count = 0;
    private int defaultStatus = 0;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;
    /**
     * A null default is valid here, unlike for uid, created_at and updated_at, because the record
     * accepts a null next_challenge. A missing next_challenge member therefore reads as null
     * without error.
     */
    private GameChallengeSingleNext defaultNext_challenge = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.uidAdapter = gson.getAdapter(String.class);
      this.win_countAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.next_challengeAdapter = gson.getAdapter(GameChallengeSingleNext.class);
    }

    /**
     * Setters return this for chaining and change the defaults used by all later reads on the same
     * adapter instance.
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

    public GsonTypeAdapter setDefaultNext_challenge(GameChallengeSingleNext defaultNext_challenge) {
      this.defaultNext_challenge = defaultNext_challenge;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameChallengeSingleRecord object) throws IOException {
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
      // The next_challenge name is always written, and its value, null included, is passed
      // straight to the nested adapter, which decides how a null is written.
      jsonWriter.name("next_challenge");
      next_challengeAdapter.write(jsonWriter, object.next_challenge());
      jsonWriter.endObject();
    }

    @Override
    public GameChallengeSingleRecord read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level is consumed and yields a null record.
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
      // Starting each local at its default means a member absent from the input keeps that
      // default. With the initial defaults, a missing uid, created_at or updated_at makes the
      // constructor throw a NullPointerException.
      GameChallengeSingleNext next_challenge = defaultNext_challenge;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
          // The nested adapter consumes the whole nested value, whether an object or a null, so
          // the outer loop resumes at the next member name.
          case "next_challenge": {
            next_challenge = next_challengeAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, nested values included. A repeated member name
          // overwrites the earlier value, so the last occurrence wins.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameChallengeSingleRecord(
          id,
          uid,
          win_count,
          status,
          created_at,
          updated_at,
          next_challenge);
    }

  }
}
