/*
 * Converts ResultLocation, a long uid, float lat and lon, and a ZonedDateTime updated_at, to and
 * from JSON through Gson. The adapter gets one adapter per field from the supplied Gson. write
 * emits the four keys in a fixed order, and read fills each field from defaults that the JSON keys
 * overwrite. The date adapter is whichever one that Gson resolves for ZonedDateTime, so the JSON
 * form of updated_at depends on how that Gson was configured.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_ResultLocation extends $AutoValue_ResultLocation {

  AutoValue_ResultLocation(
      final long uid,
      final float lat,
      final float lon,
      final ZonedDateTime updatedAt) {
    super(uid, lat, lon, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResultLocation> {

    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Float> latAdapter;
    private final TypeAdapter<Float> lonAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;

    private long defaultUid = 0;
    private float defaultLat = 0F;
    private float defaultLon = 0F;
    /**
     * Unlike the numeric defaults, this one is null, so an object without updated_at reads back
     * with a null timestamp unless setDefaultUpdated_at was called.
     */
    private ZonedDateTime defaultUpdated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.latAdapter = gson.getAdapter(Float.class);
      this.lonAdapter = gson.getAdapter(Float.class);
      // The ZonedDateTime adapter is looked up once here, so a Gson that cannot handle this type
      // affects every read and write through this adapter.
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }
    
    public GsonTypeAdapter setDefaultLat(float defaultLat) {
      this.defaultLat = defaultLat;
      return this;
    }
    
    public GsonTypeAdapter setDefaultLon(float defaultLon) {
      this.defaultLon = defaultLon;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResultLocation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("lat");
      latAdapter.write(jsonWriter, object.lat());
      jsonWriter.name("lon");
      lonAdapter.write(jsonWriter, object.lon());
      jsonWriter.name("updated_at");
      // A null updated_at is passed to the date adapter as is, and that adapter decides how it
      // appears in the output.
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.endObject();
    }

    @Override
    public ResultLocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults seed the locals, so any key missing from the JSON keeps its default value.
      long reusedUid = defaultUid;
      float reusedLat = defaultLat;
      float reusedLon = defaultLon;
      ZonedDateTime reusedUpdated_at = defaultUpdated_at;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // The Long is unboxed into the primitive, so "uid": null throws NullPointerException.
            reusedUid = uidAdapter.read(jsonReader);
            continue;
          }
          case "lat": {
            // The cast unboxes the Float, and a JSON null would throw here as well. Coordinates
            // are kept at float precision, about seven significant digits, so 37.5665351 is stored
            // close to 37.566536.
            reusedLat = (float) latAdapter.read(jsonReader);
            continue;
          }
          case "lon": {
            reusedLon = (float) lonAdapter.read(jsonReader);
            continue;
          }
          case "updated_at": {
            reusedUpdated_at = updated_atAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys have their values skipped so extra fields in the response are
            // tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ResultLocation(
          reusedUid,
          reusedLat,
          reusedLon,
          reusedUpdated_at);
    }
  }

}
