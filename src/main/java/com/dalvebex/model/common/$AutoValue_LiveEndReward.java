/*
 * Reads and writes LiveEndReward, which holds one room_reward value of type LiveEndRewardType, as
 * a JSON object with a single key, through the nested Gson adapter. The constructor forwards that
 * value to the superclass. The adapter hands the value itself to whatever adapter the supplied
 * Gson has for LiveEndRewardType.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveEndReward extends $$AutoValue_LiveEndReward {

    $AutoValue_LiveEndReward(
            LiveEndRewardType room_reward) {
        super(room_reward);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveEndReward> {
        private final TypeAdapter<LiveEndRewardType> room_rewardAdapter;
        /**
         * A missing room_reward key, as in {} or {"other":1}, leaves null unless
         * setDefaultRoom_reward was called before the read.
         */
        private LiveEndRewardType defaultRoom_reward = null;

        public GsonTypeAdapter(Gson gson) {
            this.room_rewardAdapter = gson.getAdapter(LiveEndRewardType.class);
        }

        public GsonTypeAdapter setDefaultRoom_reward(LiveEndRewardType defaultRoom_reward) {
            this.defaultRoom_reward = defaultRoom_reward;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveEndReward object) throws IOException {
            // A null reward object is written as a JSON null rather than as an object holding a
            // null room_reward.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("room_reward");
            room_rewardAdapter.write(jsonWriter, object.room_reward());
            jsonWriter.endObject();
        }

        @Override
        public LiveEndReward read(JsonReader jsonReader) throws IOException {
            // A JSON null here returns null without building an object, and that is distinct from
            // an object whose room_reward is null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            LiveEndRewardType room_reward = defaultRoom_reward;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Only the exact key room_reward is read. Every other key has its value skipped in
                // full, so the object may carry extra fields.
                switch (_name) {
                    case "room_reward":
                        room_reward = room_rewardAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The value passed here is the default when the key was absent, or the last
            // room_reward read if the key appeared more than once.
            return new AutoValue_LiveEndReward(
                    room_reward);
        }
    }
}
