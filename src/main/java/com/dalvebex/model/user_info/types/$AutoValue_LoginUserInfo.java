/*
 * Passes login_user and official_qq to $$AutoValue_LoginUserInfo and supplies a Gson TypeAdapter
 * for LoginUserInfo. Writing emits an object with login_user, nested through whatever adapter the
 * Gson instance gives for LoginUserInfo.LoginUser, then official_qq. Reading fills those two
 * fields from matching keys, skips any other key and builds an AutoValue_LoginUserInfo. Both
 * defaults start as null, so a key the JSON lacks gives a null field unless a setter supplied a
 * value before the read.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_LoginUserInfo extends $$AutoValue_LoginUserInfo {
    $AutoValue_LoginUserInfo(
            LoginUserInfo.LoginUser login_user,
            String official_qq) {
        super(login_user, official_qq);
    }
    public static final class GsonTypeAdapter extends TypeAdapter<LoginUserInfo> {
        /**
         * Looked up once per adapter; the inner object is parsed and written by whichever adapter
         * that Gson instance holds for LoginUser, so its null and default handling applies to
         * login_user.
         */
        private final TypeAdapter<LoginUserInfo.LoginUser> login_userAdapter;
        private final TypeAdapter<String> official_qqAdapter;
        /**
         * Stored on this adapter instance and copied into locals at the start of each read, so a
         * setter affects only later reads.
         */
        private LoginUserInfo.LoginUser defaultLogin_user = null;
        private String defaultOfficial_qq = null;
        public GsonTypeAdapter(Gson gson) {
            this.login_userAdapter = gson.getAdapter(LoginUserInfo.LoginUser.class);
            this.official_qqAdapter = gson.getAdapter(String.class);
        }
        public GsonTypeAdapter setDefaultLogin_user(LoginUserInfo.LoginUser defaultLogin_user) {
            this.defaultLogin_user = defaultLogin_user;
            return this;
        }
        public GsonTypeAdapter setDefaultOfficial_qq(String defaultOfficial_qq) {
            this.defaultOfficial_qq = defaultOfficial_qq;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, LoginUserInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("login_user");
            login_userAdapter.write(jsonWriter, object.login_user());
            jsonWriter.name("official_qq");
            official_qqAdapter.write(jsonWriter, object.official_qq());
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public LoginUserInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeded from the defaults, so {"official_qq":"x"} yields a login_user equal to
            // defaultLogin_user, which is null unless set.
            LoginUserInfo.LoginUser login_user = defaultLogin_user;
            String official_qq = defaultOfficial_qq;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "login_user": {
                        login_user = login_userAdapter.read(jsonReader);
                        break;
                    }
                    case "official_qq": {
                        // No null check precedes the switch here, so an explicit "official_qq":
                        // null replaces any default with what the String adapter returns for null;
                        // Gson's built-in one returns null.
                        official_qq = official_qqAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LoginUserInfo(login_user, official_qq);
        }
    }
}
