/*
 * Converts one user's rank entry between JSON and a value object: three integer counters, a uid
 * and a nested BasicUser. The nested user is read and written by whatever adapter the given Gson
 * has for BasicUser. GroupRankData's list adapter uses this type for each array element. The
 * setters replace the fallbacks used for keys missing from the input.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_GroupRankUserInfo extends $AutoValue_GroupRankUserInfo {

    AutoValue_GroupRankUserInfo(
            final int win_count,
            final int total_count,
            final int win_uid_count,
            final long uid,
            final BasicUser user) {
        super(win_count, total_count, win_uid_count, uid, user);
    }

    /**
     * The five default fields are mutable instance state read by every later call to read. The
     * counters and uid start at zero and the user starts as null.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupRankUserInfo> {
        private final TypeAdapter<Integer> win_countAdapter;
        private final TypeAdapter<Integer> total_countAdapter;
        private final TypeAdapter<Integer> win_uid_countAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private int defaultWin_count = 0;
        private int defaultTotal_count = 0;
        private int defaultWin_uid_count = 0;
        private long defaultUid = 0L;
        private BasicUser defaultUser = null;

        /**
         * The three Integer lookups ask Gson for the same type, so they may return one shared
         * adapter. Keeping them separate ties each field to its own reference.
         */
        public GsonTypeAdapter(Gson gson) {
            this.win_countAdapter = gson.getAdapter(Integer.class);
            this.total_countAdapter = gson.getAdapter(Integer.class);
            this.win_uid_countAdapter = gson.getAdapter(Integer.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
        }

        public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
            this.defaultWin_count = defaultWin_count;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_count(int defaultTotal_count) {
            this.defaultTotal_count = defaultTotal_count;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_uid_count(int defaultWin_uid_count) {
            this.defaultWin_uid_count = defaultWin_uid_count;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * Like the other setters, this returns this for chaining. The given BasicUser instance is
         * reused as-is for every read that lacks a "user" key.
         */
        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        /**
         * A null object becomes JSON null. Otherwise all five keys are written in the order
         * win_count, total_count, win_uid_count, uid, user, with the nested user object last.
         */
        @Override
        public void write(JsonWriter jsonWriter, GroupRankUserInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("win_count");
            win_countAdapter.write(jsonWriter, object.win_count());
            jsonWriter.name("total_count");
            total_countAdapter.write(jsonWriter, object.total_count());
            jsonWriter.name("win_uid_count");
            win_uid_countAdapter.write(jsonWriter, object.win_uid_count());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        /**
         * A JSON null returns null, and any other non-object token fails in beginObject.
         */
        @Override
        public GroupRankUserInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Missing keys keep the defaults, so {"uid":9,"user":{...}} yields zero counts with
            // uid 9 and the parsed user.
            int win_count = defaultWin_count;
            int total_count = defaultTotal_count;
            int win_uid_count = defaultWin_uid_count;
            long uid = defaultUid;
            BasicUser user = defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "win_count": {
                        // The int and long cases unbox the delegate's result, so a delegate
                        // returning null for a JSON null throws NullPointerException. The user
                        // case accepts null.
                        win_count = win_countAdapter.read(jsonReader);
                        break;
                    }
                    case "total_count": {
                        total_count = total_countAdapter.read(jsonReader);
                        break;
                    }
                    // The key here is win_uid_count, unlike GroupRankItem's win_user_count, and
                    // the two must not be swapped.
                    case "win_uid_count": {
                        win_uid_count = win_uid_countAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Fields the server adds are skipped, and a key repeated in one object
                        // keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupRankUserInfo(win_count, total_count, win_uid_count, uid, user);
        }
    }

}
