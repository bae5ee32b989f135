/*
 * Converts FightInfo to and from JSON with Gson. The nested adapter takes one adapter per field
 * from a Gson instance when it is built, and write puts every field under its own key. read starts
 * each field at a configurable default and overwrites it with each matching key, then builds an
 * AutoValue_FightInfo, so parsed results can also go into a Parcel. The setters return the adapter
 * itself so they can be chained, and each later read starts from whatever defaults are set at that
 * moment.
 */
package com.dalvebex.model.fights;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_FightInfo extends $$AutoValue_FightInfo {

  $AutoValue_FightInfo(
      final long id,
      final String type,
      final long uid,
      final long with_uid,
      final String game_id,
      final String room_id,
      final String result_type,
      final Long result_winner_uid,
      final ZonedDateTime created_at,
      final ZonedDateTime updated_at,
      final String server_url) {
    // Passes every value straight up; the parent constructor performs the null checks.
    super(id, type, uid, with_uid, game_id, room_id, result_type, result_winner_uid, created_at, updated_at, server_url);
  }

  /**
   * The key strings used in write and read must stay identical, or a written object will not read
   * back into the same fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FightInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> with_uidAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> room_idAdapter;
    private final TypeAdapter<String> result_typeAdapter;
    private final TypeAdapter<Long> result_winner_uidAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private final TypeAdapter<String> server_urlAdapter;
    /**
     * Each field starts from a default that is used when the JSON has no key for it. The String
     * and ZonedDateTime defaults are null, so a JSON object missing type, game_id, room_id, created_at or
     * updated_at fails in the constructor with NullPointerException unless a default is set.
     */
    private long defaultId = 0L;
    private String defaultType = null;
    private long defaultUid = 0L;
    private long defaultWith_uid = 0L;
    private String defaultGame_id = null;
    private String defaultRoom_id = null;
    private String defaultResult_type = null;
    private Long defaultResult_winner_uid = null;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;
    private String defaultServer_url = null;
    /**
     * The adapters are looked up once, here, so the registered adapter for ZonedDateTime decides how the
     * created_at and updated_at JSON is read and written.
     */
    public GsonTypeAdapter(Gson gson) {
      // The three primitive ids and result_winner_uid all use the Long adapter; read unboxes the
      // result for the primitive ones only.
      idAdapter = gson.getAdapter(Long.class);
      typeAdapter = gson.getAdapter(String.class);
      uidAdapter = gson.getAdapter(Long.class);
      with_uidAdapter = gson.getAdapter(Long.class);
      game_idAdapter = gson.getAdapter(String.class);
      room_idAdapter = gson.getAdapter(String.class);
      result_typeAdapter = gson.getAdapter(String.class);
      result_winner_uidAdapter = gson.getAdapter(Long.class);
      created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      server_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setDefault method replaces the starting value of one field for later reads and returns
     * this for chaining. Objects already built are not affected.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
      this.defaultWith_uid = defaultWith_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    public GsonTypeAdapter setDefaultResult_type(String defaultResult_type) {
      this.defaultResult_type = defaultResult_type;
      return this;
    }

    public GsonTypeAdapter setDefaultResult_winner_uid(Long defaultResult_winner_uid) {
      this.defaultResult_winner_uid = defaultResult_winner_uid;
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

    public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
      this.defaultServer_url = defaultServer_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FightInfo object) throws IOException {
      // A null FightInfo is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All eleven keys are written in a fixed order, including nullable ones whose value is null;
      // the form of each value is decided by the adapter Gson supplied.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("with_uid");
      with_uidAdapter.write(jsonWriter, object.with_uid());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("result_type");
      result_typeAdapter.write(jsonWriter, object.result_type());
      jsonWriter.name("result_winner_uid");
      result_winner_uidAdapter.write(jsonWriter, object.result_winner_uid());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.name("server_url");
      server_urlAdapter.write(jsonWriter, object.server_url());
      jsonWriter.endObject();
    }

    @Override
    public FightInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null FightInfo. nextNull must consume it so
      // the reader moves past the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so a key missing from the JSON keeps its default value.
      long id = defaultId;
      String type = defaultType;
      long uid = defaultUid;
      long with_uid = defaultWith_uid;
      String game_id = defaultGame_id;
      String room_id = defaultRoom_id;
      String result_type = defaultResult_type;
      Long result_winner_uid = defaultResult_winner_uid;
      ZonedDateTime created_at = defaultCreated_at;
      ZonedDateTime updated_at = defaultUpdated_at;
      String server_url = defaultServer_url;
      // Keys may arrive in any order. If a key repeats, its last value wins because each case
      // overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // id, uid and with_uid must be numbers when present. The Long read is unboxed, so a
            // JSON null here throws NullPointerException instead of keeping the default.
            id = idAdapter.read(jsonReader).longValue();
            // continue moves on to the next key of the while loop.
            continue;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader).longValue();
            continue;
          }
          case "with_uid": {
            with_uid = with_uidAdapter.read(jsonReader).longValue();
            continue;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            continue;
          }
          case "room_id": {
            room_id = room_idAdapter.read(jsonReader);
            continue;
          }
          case "result_type": {
            result_type = result_typeAdapter.read(jsonReader);
            continue;
          }
          case "result_winner_uid": {
            // Unlike the primitive ids, result_winner_uid stays boxed, so a JSON null is stored as
            // null.
            result_winner_uid = result_winner_uidAdapter.read(jsonReader);
            continue;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            continue;
          }
          case "updated_at": {
            updated_at = updated_atAdapter.read(jsonReader);
            continue;
          }
          case "server_url": {
            server_url = server_urlAdapter.read(jsonReader);
            continue;
          }
          // The value of an unknown key is skipped whole, nested objects and arrays included, so
          // extra keys do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, which leaves the reader after this object for any
      // enclosing adapter.
      jsonReader.endObject();
      // A JSON null for type, game_id, room_id, created_at or updated_at fails the constructor's
      // null check just as a missing key does.
      return new AutoValue_FightInfo(id, type, uid, with_uid, game_id, room_id, result_type, result_winner_uid, created_at, updated_at, server_url);
    }
  }

}
