/*
 * Adds a Gson TypeAdapter for MovieListData on top of its base class. Writing emits all nine
 * properties as one JSON object, delegating the nested movie and user list to adapters Gson
 * resolves for MovieInfo and List<OnMicUser>. Reading starts every property at a per-adapter
 * default, overwrites it from matching keys, skips unknown keys, and builds an
 * AutoValue_MovieListData from the result. Defaults are mutable adapter state shared by every
 * later read through the same instance.
 */
package com.dalvebex.model.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_MovieListData extends $$AutoValue_MovieListData {

    /**
     * Forwards all nine values unchanged, so only the base constructor's title check applies.
     */
    $AutoValue_MovieListData(
            long movie_theater_id,
            long room_id,
            String title,
            MovieInfo movie,
            int online_user_count,
            int total_user_count,
            List<OnMicUser> user_list,
            String chat_server,
            int position) {
        super(
                movie_theater_id,
                room_id,
                title,
                movie,
                online_user_count,
                total_user_count,
                user_list,
                chat_server,
                position);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MovieListData> {
        /**
         * Per-property adapters fetched once in the constructor; the numeric ones are adapters for
         * the boxed Long and Integer types.
         */
        private final TypeAdapter<Long> movie_theater_idAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<MovieInfo> movieAdapter;
        private final TypeAdapter<Integer> online_user_countAdapter;
        private final TypeAdapter<Integer> total_user_countAdapter;
        private final TypeAdapter<List<OnMicUser>> user_listAdapter;
        private final TypeAdapter<String> chat_serverAdapter;
        private final TypeAdapter<Integer> positionAdapter;
        /**
         * Values for absent keys: 0 for numbers, null for title, movie, user_list and chat_server.
         */
        private long defaultMovie_theater_id = 0L;
        private long defaultRoom_id = 0L;
        private String defaultTitle = null;
        private MovieInfo defaultMovie = null;
        private int defaultOnline_user_count = 0;
        private int defaultTotal_user_count = 0;
        private List<OnMicUser> defaultUser_list = null;
        private String defaultChat_server = null;
        private int defaultPosition = 0;

        public GsonTypeAdapter(Gson gson) {
            movie_theater_idAdapter = gson.getAdapter(Long.class);
            room_idAdapter = gson.getAdapter(Long.class);
            titleAdapter = gson.getAdapter(String.class);
            // Whatever adapter this Gson instance returns for MovieInfo is used for the nested
            // movie object in both directions.
            movieAdapter = gson.getAdapter(MovieInfo.class);
            online_user_countAdapter = gson.getAdapter(Integer.class);
            total_user_countAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the List<OnMicUser> element type, which
            // List.class alone would lose to erasure, so Gson can convert each element as an
            // OnMicUser.
            user_listAdapter = gson.getAdapter(new TypeToken<List<OnMicUser>>() {});
            chat_serverAdapter = gson.getAdapter(String.class);
            positionAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this for chaining and change defaults for every later read on this
         * adapter, e.g. setDefaultPosition(-1) makes objects without a position key read -1.
         */
        public GsonTypeAdapter setDefaultMovie_theater_id(long defaultMovie_theater_id) {
            this.defaultMovie_theater_id = defaultMovie_theater_id;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultMovie(MovieInfo defaultMovie) {
            this.defaultMovie = defaultMovie;
            return this;
        }

        public GsonTypeAdapter setDefaultOnline_user_count(int defaultOnline_user_count) {
            this.defaultOnline_user_count = defaultOnline_user_count;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_user_count(int defaultTotal_user_count) {
            this.defaultTotal_user_count = defaultTotal_user_count;
            return this;
        }

        /**
         * The given list is kept by reference and passed to the constructor of every object read
         * without a user_list key.
         */
        public GsonTypeAdapter setDefaultUser_list(List<OnMicUser> defaultUser_list) {
            this.defaultUser_list = defaultUser_list;
            return this;
        }

        public GsonTypeAdapter setDefaultChat_server(String defaultChat_server) {
            this.defaultChat_server = defaultChat_server;
            return this;
        }

        public GsonTypeAdapter setDefaultPosition(int defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MovieListData object) throws IOException {
            // A null object becomes a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in declaration order; numeric values are boxed before reaching
            // their adapters.
            jsonWriter.beginObject();
            jsonWriter.name("movie_theater_id");
            movie_theater_idAdapter.write(jsonWriter, object.movie_theater_id());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("movie");
            // movie and user_list may be null and are handed to their adapters as null, so those
            // adapters decide how a null is written.
            movieAdapter.write(jsonWriter, object.movie());
            jsonWriter.name("online_user_count");
            online_user_countAdapter.write(jsonWriter, object.online_user_count());
            jsonWriter.name("total_user_count");
            total_user_countAdapter.write(jsonWriter, object.total_user_count());
            jsonWriter.name("user_list");
            user_listAdapter.write(jsonWriter, object.user_list());
            jsonWriter.name("chat_server");
            chat_serverAdapter.write(jsonWriter, object.chat_server());
            jsonWriter.name("position");
            positionAdapter.write(jsonWriter, object.position());
            jsonWriter.endObject();
        }

        @Override
        public MovieListData read(JsonReader jsonReader) throws IOException {
            // Consumes a JSON null and returns null without touching defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default; for example, JSON holding only {"room_id": 7}
            // yields room_id 7, movie_theater_id 0 and a null title unless defaults were set.
            long movie_theater_id = defaultMovie_theater_id;
            long room_id = defaultRoom_id;
            String title = defaultTitle;
            MovieInfo movie = defaultMovie;
            int online_user_count = defaultOnline_user_count;
            int total_user_count = defaultTotal_user_count;
            List<OnMicUser> user_list = defaultUser_list;
            String chat_server = defaultChat_server;
            int position = defaultPosition;
            // Loops until the object's closing brace; each key is read once via nextName before
            // its value is consumed.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching is exact and case-sensitive, and a key repeated in the JSON overwrites
                // the earlier value.
                switch (_name) {
                    case "movie_theater_id": {
                        movie_theater_id = movie_theater_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        title = titleAdapter.read(jsonReader);
                        continue;
                    }
                    // Whatever the MovieInfo adapter returns, including null, is stored; the base
                    // constructor does not check movie.
                    case "movie": {
                        movie = movieAdapter.read(jsonReader);
                        continue;
                    }
                    case "online_user_count": {
                        online_user_count = online_user_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "total_user_count": {
                        total_user_count = total_user_countAdapter.read(jsonReader);
                        continue;
                    }
                    // The list comes from the TypeToken adapter, so each element is parsed as an
                    // OnMicUser.
                    case "user_list": {
                        user_list = user_listAdapter.read(jsonReader);
                        continue;
                    }
                    case "chat_server": {
                        chat_server = chat_serverAdapter.read(jsonReader);
                        continue;
                    }
                    case "position": {
                        position = positionAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped with their entire value so new fields in the
                    // JSON do not fail the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; without it the enclosing reader would be left inside
            // this object.
            jsonReader.endObject();
            // Argument order must match the base constructor; the three ints and two longs are
            // easy to swap without any compiler error.
            return new AutoValue_MovieListData(
                    movie_theater_id,
                    room_id,
                    title,
                    movie,
                    online_user_count,
                    total_user_count,
                    user_list,
                    chat_server,
                    position);
        }
    }

}
