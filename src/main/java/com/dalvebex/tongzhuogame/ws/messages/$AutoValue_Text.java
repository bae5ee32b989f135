/*
 * Converts chat text messages between JSON and Text objects through a Gson adapter covering six
 * members: text, seat_id, at_uid, uid, text_v2 and target_user. The constructor asks the Gson
 * instance once for an adapter per member type. write uses those adapters to emit every key in a
 * fixed order. read uses them to fill local variables that start from configurable defaults, then
 * hands them to AutoValue_Text, so any key missing from the JSON takes whatever default was set
 * through the chained setters.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import game.dalvebex.im.provider.group.EaseUser;

import java.io.IOException;

abstract class $AutoValue_Text extends $$AutoValue_Text {

    $AutoValue_Text(String text, String seat_id, Long at_uid, long uid, String text_v2, EaseUser target_user) {
        super(text, seat_id, at_uid, uid, text_v2, target_user);
    }

    /**
     * The setters change state that every later read on this instance uses, so defaults should be
     * configured before the adapter is used.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Text> {

        private final TypeAdapter<String> textAdapter;
        private final TypeAdapter<String> seat_idAdapter;
        private final TypeAdapter<Long> at_uidAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> text_v2Adapter;
        /**
         * Obtained from Gson, so target_user is read and written with whatever adapter that Gson
         * instance has for EaseUser.
         */
        private final TypeAdapter<EaseUser> target_userAdapter;
        private String defaultText = null;
        private String defaultSeat_id = null;
        private Long defaultAt_uid = null;
        /**
         * The only primitive default: uid falls back to 0 when absent, whereas at_uid, also an id,
         * falls back to null.
         */
        private long defaultUid = 0;
        private String defaultText_v2 = null;
        private EaseUser defaultTarget_user = null;

        public GsonTypeAdapter(Gson gson) {
            textAdapter = gson.getAdapter(String.class);
            seat_idAdapter = gson.getAdapter(String.class);
            at_uidAdapter = gson.getAdapter(Long.class);
            uidAdapter = gson.getAdapter(Long.class);
            text_v2Adapter = gson.getAdapter(String.class);
            target_userAdapter = gson.getAdapter(EaseUser.class);
        }

        /**
         * Each setter returns this so that several defaults can be chained in one expression.
         */
        public GsonTypeAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public GsonTypeAdapter setDefaultSeat_id(String defaultSeat_id) {
            this.defaultSeat_id = defaultSeat_id;
            return this;
        }

        public GsonTypeAdapter setDefaultAt_uid(Long defaultAt_uid) {
            this.defaultAt_uid = defaultAt_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultText_v2(String defaultText_v2) {
            this.defaultText_v2 = defaultText_v2;
            return this;
        }

        public GsonTypeAdapter setDefaultTarget_user(EaseUser defaultTarget_user) {
            this.defaultTarget_user = defaultTarget_user;
            return this;
        }

        /**
         * Every key is written even when its value is null; whether null members survive in the
         * output depends on the JsonWriter's serializeNulls setting.
         */
        public void write(JsonWriter jsonWriter, Text object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("text");
            textAdapter.write(jsonWriter, object.text());
            jsonWriter.name("seat_id");
            seat_idAdapter.write(jsonWriter, object.seat_id());
            jsonWriter.name("at_uid");
            at_uidAdapter.write(jsonWriter, object.at_uid());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("text_v2");
            text_v2Adapter.write(jsonWriter, object.text_v2());
            jsonWriter.name("target_user");
            target_userAdapter.write(jsonWriter, object.target_user());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Text read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each call starts again from the current defaults, so one parse never sees values
            // left over from a previous message.
            String text = defaultText;
            String seat_id = defaultSeat_id;
            Long at_uid = defaultAt_uid;
            long uid = defaultUid;
            String text_v2 = defaultText_v2;
            EaseUser target_user = defaultTarget_user;
            // Member order in the JSON does not matter; a repeated key keeps its last value, and
            // unknown keys are skipped whole, nested objects included.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "text": {
                        text = textAdapter.read(jsonReader);
                        break;
                    }
                    case "seat_id": {
                        seat_id = seat_idAdapter.read(jsonReader);
                        break;
                    }
                    case "at_uid": {
                        at_uid = at_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "text_v2": {
                        text_v2 = text_v2Adapter.read(jsonReader);
                        break;
                    }
                    case "target_user": {
                        target_user = target_userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Text(text, seat_id, at_uid, uid, text_v2, target_user);
        }
    }
}
