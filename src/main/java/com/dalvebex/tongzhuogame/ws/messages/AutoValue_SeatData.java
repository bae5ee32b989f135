/*
 * Converts seat messages between JSON and SeatData values using Gson. AutoValue_SeatData is the
 * immutable value holding action, seat_id and voice_seat. Its nested GsonTypeAdapter writes those
 * three under fixed key names and reads them back, handing each field to an adapter for its type
 * taken from the Gson instance. Defaults set through the chained setters fill any key that is
 * missing from the input, so they must be set before read is called to have any effect.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.SeatInfo;

import java.io.IOException;

/**
 * The constructor passes the three fields unchanged to the superclass that stores them.
 */
final class AutoValue_SeatData extends $AutoValue_SeatData {

    AutoValue_SeatData(
            final String action,
            final String seat_id,
            final SeatInfo voice_seat) {
        super(action, seat_id, voice_seat);
    }

    /**
     * The adapter's only mutable state is its three default fields, so defaults set on one
     * instance do not affect another.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SeatData> {

        private final TypeAdapter<String> actionAdapter;
        private final TypeAdapter<String> seat_idAdapter;
        private final TypeAdapter<SeatInfo> voice_seatAdapter;
        private String defaultAction = null;
        private String defaultSeat_id = null;
        private SeatInfo defaultVoice_seat = null;

        /**
         * Resolves the String adapter twice and the SeatInfo adapter once, up front, so read and
         * write do no lookups per call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.actionAdapter = gson.getAdapter(String.class);
            this.seat_idAdapter = gson.getAdapter(String.class);
            this.voice_seatAdapter = gson.getAdapter(SeatInfo.class);
        }

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultAction("x").setDefaultSeat_id("y").
         */
        public GsonTypeAdapter setDefaultAction(String defaultAction) {
            this.defaultAction = defaultAction;
            return this;
        }

        public GsonTypeAdapter setDefaultSeat_id(String defaultSeat_id) {
            this.defaultSeat_id = defaultSeat_id;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_seat(SeatInfo defaultVoice_seat) {
            this.defaultVoice_seat = defaultVoice_seat;
            return this;
        }

        /**
         * A null SeatData becomes JSON null; otherwise all three keys are written in a fixed
         * order, and each value goes through its field adapter, which also decides how a null
         * field is written.
         */
        @Override
        public void write(JsonWriter jsonWriter, SeatData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("action");
            actionAdapter.write(jsonWriter, object.action());
            jsonWriter.name("seat_id");
            seat_idAdapter.write(jsonWriter, object.seat_id());
            jsonWriter.name("voice_seat");
            voice_seatAdapter.write(jsonWriter, object.voice_seat());
            jsonWriter.endObject();
        }

        @Override
        public SeatData read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null result rather than an object; nextNull consumes the token
            // so the reader stays in step with the stream.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so input such as {"action":"up"} with no seat_id
            // leaves seat_id at defaultSeat_id, which is null unless a setter changed it.
            String action = defaultAction;
            String seat_id = defaultSeat_id;
            SeatInfo voice_seat = defaultVoice_seat;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may arrive in any order; if a key repeats, the later value overwrites the
                // earlier one.
                switch (_name) {
                    case "action": {
                        action = actionAdapter.read(jsonReader);
                        break;
                    }
                    case "seat_id": {
                        seat_id = seat_idAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_seat": {
                        voice_seat = voice_seatAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped along with their whole value, nested objects
                        // and arrays included, so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SeatData(action, seat_id, voice_seat);
        }
    }
}
