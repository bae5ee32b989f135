/*
 * Converts UserRelationStatus values to and from JSON objects using Gson. The constructor only
 * forwards the four values to $$AutoValue_UserRelationStatus, and the nested GsonTypeAdapter does
 * the JSON work. The adapter's constructor fetches one adapter per field from the Gson instance,
 * and its setters change the values used when a key is absent. read builds an
 * AutoValue_UserRelationStatus, while write emits the four keys in a fixed order. Set any defaults
 * before reading, because read copies them into locals at the start of each call.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserRelationStatus extends $$AutoValue_UserRelationStatus {

    /**
     * Takes the four values in the same order that read passes them to
     * AutoValue_UserRelationStatus and forwards them unchanged, so the parameter order must stay
     * in step with read.
     */
    $AutoValue_UserRelationStatus(
            boolean has_relationship,
            String apply_id,
            boolean has_send_letter,
            UserRelationInfo relationship) {
        super(
                has_relationship,
                apply_id,
                has_send_letter,
                relationship);
    }

    /**
     * One instance holds both the per-field adapters and the per-field defaults, so a default set
     * through a setter applies to every later read on that same instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UserRelationStatus> {

        /**
         * The two boolean fields use boxed Boolean adapters from gson.getAdapter, so values are
         * boxed on write and unboxed into primitive locals on read.
         */
        private final TypeAdapter<Boolean> has_relationshipAdapter;
        private final TypeAdapter<String> apply_idAdapter;
        private final TypeAdapter<Boolean> has_send_letterAdapter;
        private final TypeAdapter<UserRelationInfo> relationshipAdapter;

        /**
         * These are the values a field takes when its key is missing from the JSON object; they
         * start as false or null and only the setters change them.
         */
        private boolean defaultHas_relationship = false;
        private String defaultApply_id = null;
        private boolean defaultHas_send_letter = false;
        private UserRelationInfo defaultRelationship = null;

        public GsonTypeAdapter(Gson gson) {
            this.has_relationshipAdapter = gson.getAdapter(Boolean.class);
            this.apply_idAdapter = gson.getAdapter(String.class);
            this.has_send_letterAdapter = gson.getAdapter(Boolean.class);
            this.relationshipAdapter = gson.getAdapter(UserRelationInfo.class);
        }

        /**
         * Each setter returns this so calls can chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultHas_relationship(true).setDefaultHas_send_letter(true).
         */
        public GsonTypeAdapter setDefaultHas_relationship(boolean defaultHas_relationship) {
            this.defaultHas_relationship = defaultHas_relationship;
            return this;
        }

        public GsonTypeAdapter setDefaultApply_id(String defaultApply_id) {
            this.defaultApply_id = defaultApply_id;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_send_letter(boolean defaultHas_send_letter) {
            this.defaultHas_send_letter = defaultHas_send_letter;
            return this;
        }

        public GsonTypeAdapter setDefaultRelationship(UserRelationInfo defaultRelationship) {
            this.defaultRelationship = defaultRelationship;
            return this;
        }

        @Override
        public UserRelationStatus read(JsonReader jsonReader) throws IOException {
            // A JSON null becomes a null result instead of an object, and nextNull consumes the
            // token so the reader stays in step for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start at the defaults, so with the initial defaults the input
            // {"apply_id":"a1"} gives has_relationship=false, apply_id="a1", has_send_letter=false
            // and relationship=null.
            boolean has_relationship = defaultHas_relationship;
            String apply_id = defaultApply_id;
            boolean has_send_letter = defaultHas_send_letter;
            UserRelationInfo relationship = defaultRelationship;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys are matched exactly and case-sensitively; if a key repeats, the last value
                // wins because each case simply overwrites its local.
                switch (_name) {
                    case "has_relationship": {
                        has_relationship = has_relationshipAdapter.read(jsonReader);
                        break;
                    }
                    case "apply_id": {
                        apply_id = apply_idAdapter.read(jsonReader);
                        break;
                    }
                    case "has_send_letter": {
                        has_send_letter = has_send_letterAdapter.read(jsonReader);
                        break;
                    }
                    case "relationship": {
                        relationship = relationshipAdapter.read(jsonReader);
                        break;
                    }
                    // For an unknown key the whole value is skipped, including nested objects or
                    // arrays, so the loop resumes at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserRelationStatus(
                    has_relationship,
                    apply_id,
                    has_send_letter,
                    relationship);
        }

        @Override
        public void write(JsonWriter jsonWriter, UserRelationStatus object) throws IOException {
            // A null object is written as JSON null, which mirrors the null branch of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All four keys are written even when apply_id or relationship is null; the field
            // adapters decide how a null value appears.
            jsonWriter.beginObject();
            jsonWriter.name("has_relationship");
            has_relationshipAdapter.write(jsonWriter, object.has_relationship());
            jsonWriter.name("apply_id");
            apply_idAdapter.write(jsonWriter, object.apply_id());
            jsonWriter.name("has_send_letter");
            has_send_letterAdapter.write(jsonWriter, object.has_send_letter());
            jsonWriter.name("relationship");
            relationshipAdapter.write(jsonWriter, object.relationship());
            jsonWriter.endObject();
        }

    }

}
