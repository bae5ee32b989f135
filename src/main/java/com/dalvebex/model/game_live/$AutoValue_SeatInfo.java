/*
 * Converts SeatInfo values to and from JSON objects keyed by property name. The user property is
 * handled by whatever adapter the Gson instance supplies for BasicUser. The nested GsonTypeAdapter
 * starts each read from defaults that are null unless a setter changed them, replaces those whose
 * keys appear, skips the rest, and builds an AutoValue_SeatInfo.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

abstract class $AutoValue_SeatInfo extends $$AutoValue_SeatInfo {

  /**
   * Passes the five values unchanged to the superclass. All are reference types, so each may be
   * null.
   */
  $AutoValue_SeatInfo(
      String seat_id,
      BasicUser user,
      Integer status,
      Long uid,
      Integer voice_status) {
    super(seat_id, user, status, uid, voice_status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SeatInfo> {

    private final TypeAdapter<String> seat_idAdapter;

    private final TypeAdapter<BasicUser> userAdapter;

    private final TypeAdapter<Integer> statusAdapter;

    private final TypeAdapter<Long> uidAdapter;

    private final TypeAdapter<Integer> voice_statusAdapter;

    private String defaultSeat_id = null;

    private BasicUser defaultUser = null;

    private Integer defaultStatus = null;

    private Long defaultUid = null;

    private Integer defaultVoice_status = null;

    /**
     * Each delegate comes from the given Gson, so nested BasicUser content is read and written by
     * the adapter that Gson provides for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.seat_idAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.voice_statusAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this for chaining. A default set here is used by every later read in which that key
     * is absent.
     */
    public GsonTypeAdapter setDefaultSeat_id(String defaultSeat_id) {
      this.defaultSeat_id = defaultSeat_id;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(Integer defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(Long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_status(Integer defaultVoice_status) {
      this.defaultVoice_status = defaultVoice_status;
      return this;
    }

    /**
     * Writes JSON null for a null object. Otherwise it writes the five key names in a fixed order
     * and leaves each value, including null ones, to its delegate.
     */
    @Override
    public void write(JsonWriter jsonWriter, SeatInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("seat_id");
      seat_idAdapter.write(jsonWriter, object.seat_id());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("voice_status");
      voice_statusAdapter.write(jsonWriter, object.voice_status());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SeatInfo read(JsonReader jsonReader) throws IOException {
      // The null token is consumed with nextNull so the reader advances past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start as copies so parsing never changes the adapter's stored defaults.
      String defaultSeat_id = this.defaultSeat_id;
      BasicUser defaultUser = this.defaultUser;
      Integer defaultStatus = this.defaultStatus;
      Long defaultUid = this.defaultUid;
      Integer defaultVoice_status = this.defaultVoice_status;
      // Every local is a reference type, so a JSON null stays null instead of failing on unboxing.
      // Example: {"seat_id":"3","uid":null} gives seat_id "3" and uid null, with user, status and
      // voice_status at their defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "seat_id": {
            defaultSeat_id = seat_idAdapter.read(jsonReader);
            break;
          }
          case "user": {
            defaultUser = userAdapter.read(jsonReader);
            break;
          }
          case "status": {
            defaultStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            defaultUid = uidAdapter.read(jsonReader);
            break;
          }
          case "voice_status": {
            defaultVoice_status = voice_statusAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested content included, so later names
            // are still read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // status and voice_status are both Integer, so swapping them would compile unnoticed. The
      // argument order must follow the AutoValue_SeatInfo parameters.
      return new AutoValue_SeatInfo(defaultSeat_id, defaultUser, defaultStatus, defaultUid, defaultVoice_status);
    }

  }

}
