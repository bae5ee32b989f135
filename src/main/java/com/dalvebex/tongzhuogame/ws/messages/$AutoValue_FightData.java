/*
 * Converts FightData values to and from JSON objects keyed user_type, user, fight and ai_grade.
 * The user and fight values are nested, and they are read and written by whatever adapters the
 * Gson instance supplies for MatchUser and Fight. Reading begins from four configurable defaults,
 * all null at first, and replaces each one whose key appears. Keys the reader does not know are
 * skipped. Setting a default changes every later read on that adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FightData extends $$AutoValue_FightData {

    /**
     * Forwards the four values to the superclass unchanged; no checks happen here.
     */
    $AutoValue_FightData(
            final String user_type,
            final MatchUser user,
            final Fight fight,
            final Integer ai_grade) {
        super(user_type, user, fight, ai_grade);
    }

    /**
     * Every default here is an object reference, so a missing key leaves null unless a setter was
     * called first.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FightData> {
        private final TypeAdapter<String> user_typeAdapter;
        private final TypeAdapter<MatchUser> userAdapter;
        private final TypeAdapter<Fight> fightAdapter;
        private final TypeAdapter<Integer> ai_gradeAdapter;
        private String defaultUser_type = null;
        private MatchUser defaultUser = null;
        private Fight defaultFight = null;
        private Integer defaultAi_grade = null;

        public GsonTypeAdapter(Gson gson) {
            user_typeAdapter = gson.getAdapter(String.class);
            // The nested adapters come from the same Gson instance. For input such as
            // {"fight":{"id":3}}, the inner object is handed whole to the Fight adapter, which
            // consumes it through its closing brace before this loop continues.
            userAdapter = gson.getAdapter(MatchUser.class);
            fightAdapter = gson.getAdapter(Fight.class);
            ai_gradeAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultUser_type(String defaultUser_type) {
            this.defaultUser_type = defaultUser_type;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(MatchUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultFight(Fight defaultFight) {
            this.defaultFight = defaultFight;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_grade(Integer defaultAi_grade) {
            this.defaultAi_grade = defaultAi_grade;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FightData object) throws IOException {
            // A null FightData becomes JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_type");
            user_typeAdapter.write(jsonWriter, object.user_type());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("fight");
            fightAdapter.write(jsonWriter, object.fight());
            jsonWriter.name("ai_grade");
            ai_gradeAdapter.write(jsonWriter, object.ai_grade());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FightData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a partial object still builds a FightData; for
            // example, {"user_type":"x"} leaves user, fight and ai_grade at their defaults.
            String user_type = defaultUser_type;
            MatchUser user = defaultUser;
            Fight fight = defaultFight;
            Integer ai_grade = defaultAi_grade;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c = -1;
                // Switches on the name string directly; a name that matches no case leaves c at -1
                // and falls through to skipValue below.
                switch (_name) {
                    case "user_type": {
                        c = 0;
                        break;
                    }
                    case "user": {
                        c = 1;
                        break;
                    }
                    case "fight": {
                        c = 2;
                        break;
                    }
                    case "ai_grade": {
                        c = 3;
                        break;
                    }
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (c) {
                    case 0: {
                        user_type = user_typeAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        fight = fightAdapter.read(jsonReader);
                        break;
                    }
                    case 3: {
                        // ai_grade is a boxed Integer, so a JSON null read here is stored as null
                        // instead of being unboxed.
                        ai_grade = ai_gradeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; without it the enclosing reader would still be
            // positioned inside this object.
            jsonReader.endObject();
            return new AutoValue_FightData(user_type, user, fight, ai_grade);
        }
    }
}
