/*
 * Converts RoomGuideUser values, each a BasicUser, a game_live RoomInfo and a list of tag strings,
 * to and from JSON objects for Gson. The outer abstract class forwards these values to its
 * superclass constructor. The nested GsonTypeAdapter delegates each field to an adapter fetched
 * from the supplied Gson at construction. It falls back on per-field defaults for keys that are
 * missing when reading.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_RoomGuideUser extends $$AutoValue_RoomGuideUser {

    $AutoValue_RoomGuideUser(
            BasicUser user,
            com.dalvebex.model.game_live.RoomInfo room_info,
            List<String> tags) {
        super(user, room_info, tags);
    }

    /**
     * The user and room_info values are converted entirely by their delegate adapters, so their
     * JSON shape is set by however the supplied Gson handles those types.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RoomGuideUser> {
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<com.dalvebex.model.game_live.RoomInfo> room_infoAdapter;
        private final TypeAdapter<List<String>> tagsAdapter;
        private BasicUser defaultUser = null;
        private com.dalvebex.model.game_live.RoomInfo defaultRoom_info = null;
        /**
         * Collections.emptyList() is immutable, so a RoomGuideUser read from JSON with no tags key
         * gets a list that throws UnsupportedOperationException if a caller tries to add to it.
         */
        private List<String> defaultTags = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.room_infoAdapter = gson.getAdapter(com.dalvebex.model.game_live.RoomInfo.class);
            // The TypeToken subclass keeps the String element type of the list, which List.class
            // alone would lose to erasure.
            this.tagsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_info(com.dalvebex.model.game_live.RoomInfo defaultRoom_info) {
            this.defaultRoom_info = defaultRoom_info;
            return this;
        }

        /**
         * The given list is kept as is and not copied, so later changes to it show up in every
         * read that lacks a tags key.
         */
        public GsonTypeAdapter setDefaultTags(List<String> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RoomGuideUser object) throws IOException {
            // A null RoomGuideUser is written as a JSON null rather than as an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            // Each value goes to its own delegate adapter, so a null user or room_info is passed
            // to that adapter unchanged.
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("room_info");
            room_infoAdapter.write(jsonWriter, object.room_info());
            jsonWriter.name("tags");
            tagsAdapter.write(jsonWriter, object.tags());
            jsonWriter.endObject();
        }

        @Override
        public RoomGuideUser read(JsonReader jsonReader) throws IOException {
            // A JSON null where the object should be gives a null result after the token is
            // consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Values start from the defaults, so {} with no setters called gives a null user, a
            // null room_info and an empty tag list.
            BasicUser user = defaultUser;
            com.dalvebex.model.game_live.RoomInfo room_info = defaultRoom_info;
            List<String> tags = defaultTags;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Key order does not matter, and for a repeated key the last value wins.
                switch (_name) {
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    case "room_info":
                        room_info = room_infoAdapter.read(jsonReader);
                        break;
                    case "tags":
                        // A JSON null for tags makes the list adapter return null, which replaces
                        // the empty-list default. The constructed value can therefore carry null
                        // tags.
                        tags = tagsAdapter.read(jsonReader);
                        break;
                    default:
                        // Other keys are skipped together with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_RoomGuideUser(user, room_info, tags);
        }
    }

}
