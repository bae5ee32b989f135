/*
 * Holds a visitor's nickname and description as an immutable value and maps it to and from a
 * two-key JSON object through the nested Gson adapter. The adapter resolves a String delegate for
 * each field when it is constructed. Write emits both keys in order. Read starts from the defaults
 * set through the setters, overwrites them with matching keys and skips any others.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VisitorsAttribute extends $AutoValue_VisitorsAttribute {

    AutoValue_VisitorsAttribute(
            @NonNull String userNickname,
            @NonNull String description) {
        super(userNickname, description);
    }

    /**
     * One instance keeps its delegates and defaults across calls, so defaults set once apply to
     * every later read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VisitorsAttribute> {
        private final TypeAdapter<String> userNicknameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        /**
         * Both defaults start as null, so input missing a key passes null to the constructor even
         * though its parameters are marked NonNull.
         */
        private String defaultUserNickname = null;
        private String defaultDescription = null;

        public GsonTypeAdapter(Gson gson) {
            this.userNicknameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultUserNickname(String defaultUserNickname) {
            this.defaultUserNickname = defaultUserNickname;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VisitorsAttribute object) throws IOException {
            // A null object is written as a JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("userNickname");
            userNicknameAdapter.write(jsonWriter, object.userNickname());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public VisitorsAttribute read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String userNickname = defaultUserNickname;
            String description = defaultDescription;
            // Key order does not matter: for {"description":"d","extra":[1]} the description is
            // set, the array is skipped whole, and userNickname keeps its default.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "userNickname": {
                        userNickname = userNicknameAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is left at the next token of the enclosing
            // structure.
            jsonReader.endObject();
            return new AutoValue_VisitorsAttribute(
                    userNickname,
                    description);
        }
    }

}
