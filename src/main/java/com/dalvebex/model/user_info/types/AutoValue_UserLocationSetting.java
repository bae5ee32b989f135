/*
 * Converts UserLocationSetting values to and from a JSON object with the keys id, uid,
 * share_location, created_at and updated_at. The outer class only forwards the five values to its
 * parent's constructor, and the nested adapter does the JSON work with one Gson adapter and one
 * default per field. write emits the five keys in order. read starts from the defaults, replaces
 * each field whose key is present, skips any other key and builds a new instance. The default
 * setters change shared adapter state, so they belong before any read.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_UserLocationSetting extends $AutoValue_UserLocationSetting {

  /**
   * id and uid are both long, so swapping them compiles but mixes up the values; read passes them
   * in declaration order.
   */
  AutoValue_UserLocationSetting(final long id, final long uid, final int share_location, final ZonedDateTime created_at, final ZonedDateTime updated_at) {
    super(id, uid, share_location, created_at, updated_at);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserLocationSetting> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Integer> share_locationAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    /**
     * Fallbacks for keys missing from the JSON: 0 for the numbers and null for both timestamps.
     */
    private long defaultId = 0L;
    private long defaultUid = 0L;
    private int defaultShare_location = 0;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.share_locationAdapter = gson.getAdapter(Integer.class);
      // Both timestamp adapters are whatever the given Gson supplies for ZonedDateTime, so the
      // date text accepted and produced depends entirely on how that Gson is configured.
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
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

    @Override
    public void write(JsonWriter jsonWriter, UserLocationSetting object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("share_location");
      share_locationAdapter.write(jsonWriter, object.share_location());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.endObject();
    }

    @Override
    public UserLocationSetting read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals let each read start from the current defaults without changing them. Example:
      // {"uid":5,"share_location":1} yields id 0, uid 5, share_location 1 and null timestamps.
      long defaultId = this.defaultId;
      long defaultUid = this.defaultUid;
      int defaultShare_location = this.defaultShare_location;
      ZonedDateTime defaultCreated_at = this.defaultCreated_at;
      ZonedDateTime defaultUpdated_at = this.defaultUpdated_at;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            defaultUid = uidAdapter.read(jsonReader);
            break;
          }
          case "share_location": {
            // A JSON null here, or for id or uid, is unboxed from the boxed result and throws
            // NullPointerException.
            defaultShare_location = share_locationAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            defaultCreated_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            defaultUpdated_at = updated_atAdapter.read(jsonReader);
            break;
          }
          default: {
            // The value of any other key is skipped in full, so its contents never reach the
            // result.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserLocationSetting(defaultId, defaultUid, defaultShare_location, defaultCreated_at, defaultUpdated_at);
    }
  }
}
