package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_AuthenticationConfig extends $AutoValue_AuthenticationConfig {

    AutoValue_AuthenticationConfig(boolean double_game, boolean room_seat_up) {
        super(double_game, room_seat_up);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AuthenticationConfig> {

        private final TypeAdapter<Boolean> double_gameAdapter;
        private final TypeAdapter<Boolean> room_seat_upAdapter;
        private boolean defaultDouble_game = false;
        private boolean defaultRoom_seat_up = false;

        public GsonTypeAdapter(Gson gson) {
            this.double_gameAdapter = gson.getAdapter(Boolean.class);
            this.room_seat_upAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultDouble_game(boolean defaultDouble_game) {
            this.defaultDouble_game = defaultDouble_game;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_seat_up(boolean defaultRoom_seat_up) {
            this.defaultRoom_seat_up = defaultRoom_seat_up;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AuthenticationConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("double_game");
            double_gameAdapter.write(jsonWriter, object.double_game());
            jsonWriter.name("room_seat_up");
            room_seat_upAdapter.write(jsonWriter, object.room_seat_up());
            jsonWriter.endObject();
        }

        @Override
        public AuthenticationConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean double_game = this.defaultDouble_game;
            boolean room_seat_up = this.defaultRoom_seat_up;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "double_game": {
                        double_game = double_gameAdapter.read(jsonReader);
                        break;
                    }
                    case "room_seat_up": {
                        room_seat_up = room_seat_upAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AuthenticationConfig(double_game, room_seat_up);
        }
    }
}
