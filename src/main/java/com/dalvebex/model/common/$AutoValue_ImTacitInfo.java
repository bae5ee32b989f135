/*
 * Converts ImTacitInfo values with nine fields (three longs, an int status, two BasicUser records,
 * two result strings and a list of ImQuestionInfo) to and from JSON through the nested Gson
 * adapter. The constructor hands all nine values to the superclass in declaration order. The
 * adapter resolves one delegate per field from the given Gson once, at construction. The question
 * list goes through that Gson's adapter for List<ImQuestionInfo>, which relies on whatever adapter
 * the same Gson has for ImQuestionInfo. write emits the keys in a fixed order, while read accepts
 * them in any order and falls back to defaults configured with the chained setters.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ImTacitInfo extends $$AutoValue_ImTacitInfo {

    $AutoValue_ImTacitInfo(
            long id,
            long uid,
            long with_uid,
            int status,
            BasicUser user,
            BasicUser with_user,
            String result_title,
            String result_desc,
            List<ImQuestionInfo> question) {
        super(id, uid, with_uid, status, user, with_user, result_title, result_desc, question);
    }

    /**
     * The default fields are mutable state shared by every read on this instance, so changing one
     * through a setter affects all later reads, not just the next one.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ImTacitInfo> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> with_uidAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<BasicUser> with_userAdapter;
        private final TypeAdapter<String> result_titleAdapter;
        private final TypeAdapter<String> result_descAdapter;
        private final TypeAdapter<List<ImQuestionInfo>> questionAdapter;
        /**
         * Numeric defaults are 0 and every object default is null, including question, so an
         * object without a question key reads with a null list rather than an empty one.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private long defaultWith_uid = 0L;
        private int defaultStatus = 0;
        private BasicUser defaultUser = null;
        private BasicUser defaultWith_user = null;
        private String defaultResult_title = null;
        private String defaultResult_desc = null;
        private List<ImQuestionInfo> defaultQuestion = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.with_uidAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.with_userAdapter = gson.getAdapter(BasicUser.class);
            this.result_titleAdapter = gson.getAdapter(String.class);
            this.result_descAdapter = gson.getAdapter(String.class);
            this.questionAdapter = gson.getAdapter(new TypeToken<List<ImQuestionInfo>>() {
            });
        }

        /**
         * Each setter returns this so defaults can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultStatus(1).setDefaultQuestion(list).
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
            this.defaultWith_uid = defaultWith_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_user(BasicUser defaultWith_user) {
            this.defaultWith_user = defaultWith_user;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_title(String defaultResult_title) {
            this.defaultResult_title = defaultResult_title;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_desc(String defaultResult_desc) {
            this.defaultResult_desc = defaultResult_desc;
            return this;
        }

        public GsonTypeAdapter setDefaultQuestion(List<ImQuestionInfo> defaultQuestion) {
            this.defaultQuestion = defaultQuestion;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ImTacitInfo object) throws IOException {
            // A null ImTacitInfo becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("with_uid");
            with_uidAdapter.write(jsonWriter, object.with_uid());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("user");
            // user and with_user use separate delegates of the same BasicUser type, so the shape
            // of both nested objects depends on the BasicUser adapter registered with this Gson.
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("with_user");
            with_userAdapter.write(jsonWriter, object.with_user());
            jsonWriter.name("result_title");
            result_titleAdapter.write(jsonWriter, object.result_title());
            jsonWriter.name("result_desc");
            result_descAdapter.write(jsonWriter, object.result_desc());
            jsonWriter.name("question");
            questionAdapter.write(jsonWriter, object.question());
            jsonWriter.endObject();
        }

        @Override
        public ImTacitInfo read(JsonReader jsonReader) throws IOException {
            // Consuming the null token keeps the reader positioned correctly when this adapter
            // handles one element of a surrounding array.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException when the value is neither an object nor
            // null, for example an array or a bare string.
            jsonReader.beginObject();
            // Locals start from the configured defaults, so {"id":12,"status":1} yields id 12, uid
            // 0, with_uid 0, status 1 and null for user, with_user, both result strings and
            // question.
            long id = defaultId;
            long uid = defaultUid;
            long with_uid = defaultWith_uid;
            int status = defaultStatus;
            BasicUser user = defaultUser;
            BasicUser with_user = defaultWith_user;
            String result_title = defaultResult_title;
            String result_desc = defaultResult_desc;
            List<ImQuestionInfo> question = defaultQuestion;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The string switch matches names exactly and case-sensitively. "ID" or "Id" falls
                // to the default branch and is skipped, which leaves the default value in place.
                switch (_name) {
                    case "id":
                        // A Long delegate that yields null makes longValue() throw
                        // NullPointerException. The same holds for uid, with_uid and for status
                        // with intValue().
                        id = idAdapter.read(jsonReader).longValue();
                        break;
                    case "uid":
                        uid = uidAdapter.read(jsonReader).longValue();
                        break;
                    case "with_uid":
                        with_uid = with_uidAdapter.read(jsonReader).longValue();
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader).intValue();
                        break;
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    case "with_user":
                        with_user = with_userAdapter.read(jsonReader);
                        break;
                    case "result_title":
                        result_title = result_titleAdapter.read(jsonReader);
                        break;
                    case "result_desc":
                        result_desc = result_descAdapter.read(jsonReader);
                        break;
                    case "question":
                        // Whatever the list delegate returns is stored as is, so a value read here
                        // can replace a non-null default with null.
                        question = questionAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject consumes the closing brace, so the reader ends up just past this object
            // and a surrounding list or object can continue parsing.
            jsonReader.endObject();
            // The result is built only after the whole object has been read, so a later duplicate
            // key can still override an earlier one for the same field.
            return new AutoValue_ImTacitInfo(
                    id,
                    uid,
                    with_uid,
                    status,
                    user,
                    with_user,
                    result_title,
                    result_desc,
                    question);
        }
    }
}
