/*
 * Adds a Gson TypeAdapter for MovieInfo on top of the base class. The adapter writes all seven
 * properties as one JSON object and reads an object back key by key, starting each property from a
 * configurable default and overwriting it with any matching key before building an
 * AutoValue_MovieInfo. Defaults live on the adapter instance, so setting one changes every later
 * read through that adapter.
 */
package com.dalvebex.model.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MovieInfo extends $$AutoValue_MovieInfo {

    /**
     * Passes all arguments straight to the base constructor, whose null checks apply unchanged.
     */
    $AutoValue_MovieInfo(
            long movie_id,
            String cover_image_url,
            String name,
            String origin_url,
            long duration,
            long played_seconds,
            String origin_text) {
        super(
                movie_id,
                cover_image_url,
                name,
                origin_url,
                duration,
                played_seconds,
                origin_text);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MovieInfo> {
        /**
         * One adapter per property, fetched once from Gson in the constructor rather than on every
         * read or write.
         */
        private final TypeAdapter<Long> movie_idAdapter;
        private final TypeAdapter<String> cover_image_urlAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> origin_urlAdapter;
        private final TypeAdapter<Long> durationAdapter;
        private final TypeAdapter<Long> played_secondsAdapter;
        private final TypeAdapter<String> origin_textAdapter;
        /**
         * Values used when a key is absent from the JSON: 0 for the longs, null for the strings.
         */
        private long defaultMovie_id = 0L;
        private String defaultCover_image_url = null;
        private String defaultName = null;
        private String defaultOrigin_url = null;
        private long defaultDuration = 0L;
        private long defaultPlayed_seconds = 0L;
        private String defaultOrigin_text = null;

        public GsonTypeAdapter(Gson gson) {
            movie_idAdapter = gson.getAdapter(Long.class);
            cover_image_urlAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
            origin_urlAdapter = gson.getAdapter(String.class);
            durationAdapter = gson.getAdapter(Long.class);
            played_secondsAdapter = gson.getAdapter(Long.class);
            origin_textAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultDuration(60).setDefaultPlayed_seconds(0).
         */
        public GsonTypeAdapter setDefaultMovie_id(long defaultMovie_id) {
            this.defaultMovie_id = defaultMovie_id;
            return this;
        }

        public GsonTypeAdapter setDefaultCover_image_url(String defaultCover_image_url) {
            this.defaultCover_image_url = defaultCover_image_url;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultOrigin_url(String defaultOrigin_url) {
            this.defaultOrigin_url = defaultOrigin_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(long defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultPlayed_seconds(long defaultPlayed_seconds) {
            this.defaultPlayed_seconds = defaultPlayed_seconds;
            return this;
        }

        public GsonTypeAdapter setDefaultOrigin_text(String defaultOrigin_text) {
            this.defaultOrigin_text = defaultOrigin_text;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MovieInfo object) throws IOException {
            // A null MovieInfo becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order with long values boxed for their adapters;
            // origin_text goes through the String adapter even when null.
            jsonWriter.beginObject();
            jsonWriter.name("movie_id");
            movie_idAdapter.write(jsonWriter, object.movie_id());
            jsonWriter.name("cover_image_url");
            cover_image_urlAdapter.write(jsonWriter, object.cover_image_url());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("origin_url");
            origin_urlAdapter.write(jsonWriter, object.origin_url());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("played_seconds");
            played_secondsAdapter.write(jsonWriter, object.played_seconds());
            jsonWriter.name("origin_text");
            origin_textAdapter.write(jsonWriter, object.origin_text());
            jsonWriter.endObject();
        }

        @Override
        public MovieInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null MovieInfo after the token is consumed, so the reader stays
            // positioned for the next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts at its default, so missing keys keep defaults; a missing
            // cover_image_url, name or origin_url stays null unless its setter supplied a value.
            long movie_id = defaultMovie_id;
            String cover_image_url = defaultCover_image_url;
            String name = defaultName;
            String origin_url = defaultOrigin_url;
            long duration = defaultDuration;
            long played_seconds = defaultPlayed_seconds;
            String origin_text = defaultOrigin_text;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys match exactly and case-sensitively; a repeated key is read again and the
                // last value wins, e.g. duration 10 then 20 yields 20.
                switch (_name) {
                    case "movie_id": {
                        movie_id = movie_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "cover_image_url": {
                        cover_image_url = cover_image_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "origin_url": {
                        origin_url = origin_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration": {
                        duration = durationAdapter.read(jsonReader);
                        continue;
                    }
                    case "played_seconds": {
                        played_seconds = played_secondsAdapter.read(jsonReader);
                        continue;
                    }
                    case "origin_text": {
                        origin_text = origin_textAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace before returning, leaving the reader after this object.
            jsonReader.endObject();
            // Arguments go in the same order as the fields are declared in the base class;
            // swapping two same-typed values, such as duration and played_seconds, would compile
            // but mix them up.
            return new AutoValue_MovieInfo(
                    movie_id,
                    cover_image_url,
                    name,
                    origin_url,
                    duration,
                    played_seconds,
                    origin_text);
        }
    }

}
