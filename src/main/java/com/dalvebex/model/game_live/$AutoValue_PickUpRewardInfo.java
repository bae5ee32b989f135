/*
 * Converts PickUpRewardInfo to and from a JSON object with the single key online_rewards, whose
 * value is handled by Gson's adapter for RoomRewardInfo. The constructor passes that value up to
 * the superclass. read starts from a default that setDefaultOnline_rewards can change, and
 * overrides it only when the key is present.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PickUpRewardInfo extends $$AutoValue_PickUpRewardInfo {

    $AutoValue_PickUpRewardInfo(
            RoomRewardInfo online_rewards) {
        super(online_rewards);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PickUpRewardInfo> {
        private final TypeAdapter<RoomRewardInfo> online_rewardsAdapter;
        private RoomRewardInfo defaultOnline_rewards = null;

        public GsonTypeAdapter(Gson gson) {
            this.online_rewardsAdapter = gson.getAdapter(RoomRewardInfo.class);
        }

        public GsonTypeAdapter setDefaultOnline_rewards(RoomRewardInfo defaultOnline_rewards) {
            this.defaultOnline_rewards = defaultOnline_rewards;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, PickUpRewardInfo object) throws IOException {
            // A null object is written as a JSON null, not as an object with a null
            // online_rewards.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("online_rewards");
            online_rewardsAdapter.write(jsonWriter, object.online_rewards());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PickUpRewardInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // If online_rewards is absent, the default is used, which is null unless it was set; a
            // JSON null value is handed to the nested adapter instead.
            RoomRewardInfo online_rewards = defaultOnline_rewards;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "online_rewards":
                        online_rewards = online_rewardsAdapter.read(jsonReader);
                        break;
                    default:
                        // Any other key's value is skipped whole, so extra fields are ignored.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PickUpRewardInfo(online_rewards);
        }

    }
}
