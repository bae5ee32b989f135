/*
 * Extends the stored-location value with a Gson TypeAdapter that maps it to and from a JSON object
 * with keys lat, lon, created_at and updated_at. Each field has its own delegate adapter, taken
 * from the Gson passed to the constructor. Reading begins from configurable defaults and
 * overwrites only the keys present in the JSON, skipping any others. The filled-in values then
 * build a new location.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_DbLocation extends $$AutoValue_DbLocation {

    $AutoValue_DbLocation(
        float lat,
        float lon,
        ZonedDateTime created_at,
        ZonedDateTime updated_at)
    {
        // Forwards the four values unchanged and in order to the parent constructor.
        super(lat, lon, created_at, updated_at);
    }



    /**
     * The default fields are mutable per-adapter state. Reads pick up whichever defaults were set
     * before they began, so setters should be called right after construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DbLocation> {
        private final TypeAdapter<Float> latAdapter;
        private final TypeAdapter<Float> lonAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<ZonedDateTime> updated_atAdapter;
        /**
         * Coordinates default to 0 and timestamps to null when their keys are missing from the
         * JSON.
         */
        private float defaultLat = 0;
        private float defaultLon = 0;
        private ZonedDateTime defaultCreated_at = null;
        private ZonedDateTime defaultUpdated_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.latAdapter = gson.getAdapter(Float.class);
            this.lonAdapter = gson.getAdapter(Float.class);
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Setters return this for chaining. For example, setDefaultLat(1.5f) makes a JSON object
         * with no "lat" key read back with lat 1.5.
         */
        public GsonTypeAdapter setDefaultLat(float defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }

        public GsonTypeAdapter setDefaultLon(float defaultLon) {
            this.defaultLon = defaultLon;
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
        public void write(JsonWriter jsonWriter, DbLocation object) throws IOException {
            // A null location becomes a JSON null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("lat");
            latAdapter.write(jsonWriter, object.lat());
            jsonWriter.name("lon");
            lonAdapter.write(jsonWriter, object.lon());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.name("updated_at");
            updated_atAdapter.write(jsonWriter, object.updated_at());
            jsonWriter.endObject();
        }

        @Override
        public DbLocation read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and mapped to a null result so the reader stays aligned for
            // the next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so absent keys keep them. An empty JSON object {}
            // produces lat 0, lon 0 and null timestamps under the initial settings.
            float lat = defaultLat;
            float lon = defaultLon;
            ZonedDateTime created_at = defaultCreated_at;
            ZonedDateTime updated_at = defaultUpdated_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "lat": {
                        // The delegate returns a boxed Float that is unboxed here. A JSON null for
                        // lat or lon makes that unboxing throw NullPointerException.
                        lat = latAdapter.read(jsonReader);
                        break;
                    }
                    case "lon": {
                        lon = lonAdapter.read(jsonReader);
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
                    // Unknown keys are skipped whole, including nested structures, leaving the
                    // loop at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Constructed after endObject so the reader has fully consumed this object before the
            // value is returned.
            return new AutoValue_DbLocation(
                    lat,
                    lon,
                    created_at,
                    updated_at);
        }
    }
}
