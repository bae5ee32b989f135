/*
 * Extends the location value with a Gson TypeAdapter that reads and writes it as a JSON object
 * with keys city, lat, lon, created_at and updated_at. The adapter takes one delegate adapter per
 * field from the supplied Gson. It can be given per-field defaults through chained setters before
 * use. Reading seeds every field from those defaults, overwrites the ones present in the JSON and
 * skips unknown keys, then builds the value from the result.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_BubbleLocation extends $$AutoValue_BubbleLocation {

    $AutoValue_BubbleLocation(
            String city,
            float lat,
            float lon,
            ZonedDateTime created_at,
            ZonedDateTime updated_at) {
        // Passes all five values straight to the parent constructor unchanged and in the same
        // order.
        super(city, lat, lon, created_at, updated_at);
    }


    /**
     * Instances keep default values as mutable state. A single adapter shared across callers
     * applies whatever defaults were last set to every later read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<BubbleLocation> {
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<Float> latAdapter;
        private final TypeAdapter<Float> lonAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<ZonedDateTime> updated_atAdapter;
        /**
         * Values a read uses for keys absent from the JSON: null for city and timestamps, 0 for
         * the coordinates.
         */
        private String defaultCity = null;
        private float defaultLat = 0;
        private float defaultLon = 0;
        private ZonedDateTime defaultCreated_at = null;
        private ZonedDateTime defaultUpdated_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.cityAdapter = gson.getAdapter(String.class);
            this.latAdapter = gson.getAdapter(Float.class);
            this.lonAdapter = gson.getAdapter(Float.class);
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Each setter returns this so defaults can be chained right after construction. A setter
         * only affects reads that start after it is called.
         */
        public GsonTypeAdapter setDefaultCity(String defaultCity) {
            this.defaultCity = defaultCity;
            return this;
        }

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


        @Override public void write(JsonWriter jsonWriter, BubbleLocation object) throws IOException {
            // A null value is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Emits all five keys in a fixed order, each through its own delegate adapter.
            jsonWriter.beginObject();
            jsonWriter.name("city");
            cityAdapter.write(jsonWriter, object.city());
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

        @Override public BubbleLocation read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed with nextNull so the reader moves past it, and the read
            // returns null instead of a location.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts at its default, so a JSON object missing, for example, "lat"
            // yields lat = 0 unless setDefaultLat changed it.
            String city = defaultCity;
            float lat = defaultLat;
            float lon = defaultLon;
            ZonedDateTime created_at = defaultCreated_at;
            ZonedDateTime updated_at = defaultUpdated_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may come in any order. A repeated key keeps its last value because each
                // occurrence overwrites the local variable.
                switch (_name) {
                    case "city": {
                        city = cityAdapter.read(jsonReader);
                        break;
                    }
                    case "lat": {
                        // The Float returned by the delegate is unboxed into a float. If the JSON
                        // holds null for lat, the null Float makes this unboxing throw
                        // NullPointerException; lon behaves the same way.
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
                    // Unrecognised keys are skipped whole, nested objects included, so extra
                    // server fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built only after endObject has consumed the closing brace, so the reader is left
            // just past this object.
            return new AutoValue_BubbleLocation(
                city,
                lat,
                lon,
                created_at,
                updated_at);
        }
    }
}
