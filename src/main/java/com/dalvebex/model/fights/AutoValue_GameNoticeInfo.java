/*
 * Converts GameNoticeInfo values to and from JSON objects with Gson and supplies the concrete
 * class that reading builds. The nested GsonTypeAdapter fetches one adapter per property from Gson
 * at construction. Its write method emits six fixed keys in order, and its read method gathers
 * keys in any order into locals seeded from its default fields before constructing the result
 * once. The default setters affect only reads made after they are called.
 */
package com.dalvebex.model.fights;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.IOException;

final class AutoValue_GameNoticeInfo extends $AutoValue_GameNoticeInfo {

    AutoValue_GameNoticeInfo(long from_uid, UserInfoModel from_user, long with_uid, UserInfoModel with_user, String game_name, String result_type) {
        super(from_uid, from_user, with_uid, with_user, game_name, result_type);
    }

    /**
     * Keys in the JSON object match the accessor names; the two user entries are delegated to
     * whatever adapter Gson holds for UserInfoModel.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GameNoticeInfo> {
        private final TypeAdapter<Long> from_uidAdapter;
        private final TypeAdapter<UserInfoModel> from_userAdapter;
        private final TypeAdapter<Long> with_uidAdapter;
        private final TypeAdapter<UserInfoModel> with_userAdapter;
        private final TypeAdapter<String> game_nameAdapter;
        private final TypeAdapter<String> result_typeAdapter;
        /**
         * The two uid fallbacks are primitive and start at 0, so a notice read without from_uid or
         * with_uid reports uid 0 rather than null.
         */
        private long defaultFrom_uid = 0L;
        private UserInfoModel defaultFrom_user = null;
        private long defaultWith_uid = 0L;
        private UserInfoModel defaultWith_user = null;
        private String defaultGame_name = null;
        private String defaultResult_type = null;

        public GsonTypeAdapter(Gson gson) {
            this.from_uidAdapter = gson.getAdapter(Long.class);
            this.from_userAdapter = gson.getAdapter(UserInfoModel.class);
            this.with_uidAdapter = gson.getAdapter(Long.class);
            this.with_userAdapter = gson.getAdapter(UserInfoModel.class);
            this.game_nameAdapter = gson.getAdapter(String.class);
            this.result_typeAdapter = gson.getAdapter(String.class);
        }

        /**
         * Setters change this adapter's fallbacks for all later reads and return the adapter for
         * chaining.
         */
        public GsonTypeAdapter setDefaultFrom_uid(long defaultFrom_uid) {
            this.defaultFrom_uid = defaultFrom_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom_user(UserInfoModel defaultFrom_user) {
            this.defaultFrom_user = defaultFrom_user;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
            this.defaultWith_uid = defaultWith_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_user(UserInfoModel defaultWith_user) {
            this.defaultWith_user = defaultWith_user;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
            this.defaultGame_name = defaultGame_name;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_type(String defaultResult_type) {
            this.defaultResult_type = defaultResult_type;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GameNoticeInfo object) throws IOException {
            // Null input is written as JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is handed to the writer on each call, in this fixed order, whatever its
            // value.
            jsonWriter.beginObject();
            jsonWriter.name("from_uid");
            from_uidAdapter.write(jsonWriter, object.from_uid());
            jsonWriter.name("from_user");
            from_userAdapter.write(jsonWriter, object.from_user());
            jsonWriter.name("with_uid");
            with_uidAdapter.write(jsonWriter, object.with_uid());
            jsonWriter.name("with_user");
            with_userAdapter.write(jsonWriter, object.with_user());
            jsonWriter.name("game_name");
            game_nameAdapter.write(jsonWriter, object.game_name());
            jsonWriter.name("result_type");
            result_typeAdapter.write(jsonWriter, object.result_type());
            jsonWriter.endObject();
        }

        @Override
        public GameNoticeInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeding from the defaults means absent keys fall back, and for a repeated key the
            // last value wins.
            long from_uid = defaultFrom_uid;
            UserInfoModel from_user = defaultFrom_user;
            long with_uid = defaultWith_uid;
            UserInfoModel with_user = defaultWith_user;
            String game_name = defaultGame_name;
            String result_type = defaultResult_type;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "from_uid": {
                        // Unboxing the Long into a long means a JSON null under from_uid or
                        // with_uid throws a NullPointerException rather than leaving 0.
                        from_uid = from_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "from_user": {
                        from_user = from_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "with_uid": {
                        with_uid = with_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "with_user": {
                        with_user = with_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_name": {
                        game_name = game_nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "result_type": {
                        result_type = result_typeAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Names this adapter does not know are skipped along with their full
                        // value, so parsing continues at the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The closing brace is consumed before the result is built, leaving the reader
            // positioned after the object.
            return new AutoValue_GameNoticeInfo(from_uid, from_user, with_uid, with_user, game_name, result_type);
        }
    }

}
