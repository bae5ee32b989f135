/*
 * Gson type adapter for a relationship list entry that holds a user, a tag and AI user info. write
 * emits a JSON object with the keys user, tag and ai_info, and hands each value to the adapter
 * Gson supplies for its type. read starts every field from a configurable default, overwrites it
 * with any matching key, and skips unknown keys, so a missing key keeps its default instead of
 * failing. The defaults are instance fields, so a setter affects every later read through the same
 * adapter instance.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_UserRelationshipListData extends $AutoValue_UserRelationshipListData {

    AutoValue_UserRelationshipListData(
            BasicUser user,
            String tag,
            AiUserInfo ai_info) {
        super(user, tag, ai_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserRelationshipListData> {
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<String> tagAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        /**
         * The defaults start as null, so a key absent from the JSON yields a null field unless a
         * setter has replaced the default.
         */
        private BasicUser defaultUser = null;
        private String defaultTag = null;
        private AiUserInfo defaultAi_info = null;

        public GsonTypeAdapter(Gson gson) {
            // The field adapters are looked up once here and reused for every read and write.
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.tagAdapter = gson.getAdapter(String.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
        }

        /**
         * Returns this so that the setters can be chained right after construction.
         */
        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
            this.defaultAi_info = defaultAi_info;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserRelationshipListData object) throws IOException {
            // A null object is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("tag");
            tagAdapter.write(jsonWriter, object.tag());
            jsonWriter.name("ai_info");
            ai_infoAdapter.write(jsonWriter, object.ai_info());
            jsonWriter.endObject();
        }

        @Override
        public UserRelationshipListData read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returned as a null entry, leaving the reader positioned
            // after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: with a default tag set, the input {"user":{...}} returns the parsed user,
            // that tag and a null ai_info.
            BasicUser user = defaultUser;
            String tag = defaultTag;
            AiUserInfo ai_info = defaultAi_info;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys are matched exactly; if a key appears twice, the later value overwrites the
                // earlier one.
                switch (_name) {
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "tag": {
                        tag = tagAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_info": {
                        ai_info = ai_infoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's value is skipped whole, nested objects included, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserRelationshipListData(user, tag, ai_info);
        }
    }

}
