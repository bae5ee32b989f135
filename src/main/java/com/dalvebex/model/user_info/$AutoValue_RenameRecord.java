/*
 * Converts RenameRecord values to and from JSON objects for Gson. The outer abstract class only
 * hands its four values to the superclass constructor. The nested GsonTypeAdapter holds one
 * delegate adapter per field, taken from the supplied Gson instance, plus a default for each
 * field. write emits id, username, continue_days and created_at in that order. read fills the same
 * four values from any key order and then builds an AutoValue_RenameRecord.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_RenameRecord extends $$AutoValue_RenameRecord {

    $AutoValue_RenameRecord(
            String id,
            String username,
            int continue_days,
            ZonedDateTime created_at) {
        super(id, username, continue_days, created_at);
    }

    /**
     * Defaults are instance state changed through the chained setters, so a default set on one
     * adapter instance applies to all its later read calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RenameRecord> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> continue_daysAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        /**
         * Reference defaults start as null. An absent id, username or created_at is therefore
         * passed as null to the AutoValue_RenameRecord constructor unless a setter supplied a
         * value first.
         */
        private String defaultId = null;
        private String defaultUsername = null;
        private int defaultContinue_days = 0;
        private ZonedDateTime defaultCreated_at = null;

        public GsonTypeAdapter(Gson gson) {
            // id and username each get their own field, although both come from the same
            // String.class lookup.
            this.idAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.continue_daysAdapter = gson.getAdapter(Integer.class);
            // This class does no date parsing itself, so the text format of created_at depends
            // entirely on the adapter the supplied Gson holds for ZonedDateTime.
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultContinue_days(int defaultContinue_days) {
            this.defaultContinue_days = defaultContinue_days;
            return this;
        }

        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RenameRecord object) throws IOException {
            // A null record is written as a JSON null, which mirrors the null branch in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("continue_days");
            // continue_days() is an int that is boxed here to fit the Integer adapter.
            continue_daysAdapter.write(jsonWriter, object.continue_days());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.endObject();
        }

        @Override
        public RenameRecord read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null RenameRecord, and the null token is
            // consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = defaultId;
            String username = defaultUsername;
            // With no setters called, {"id":"a"} yields id "a", a null username, continue_days 0
            // and a null created_at.
            int continue_days = defaultContinue_days;
            ZonedDateTime created_at = defaultCreated_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may arrive in any order. A repeated key is read again, and its last value
                // wins.
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "username":
                        username = usernameAdapter.read(jsonReader);
                        break;
                    case "continue_days":
                        // A JSON null here makes the Integer adapter return null, and unboxing it
                        // into the int local throws NullPointerException.
                        continue_days = continue_daysAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    default:
                        // An unrecognised key is skipped along with its full value, nested or not.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_RenameRecord(id, username, continue_days, created_at);
        }
    }

}
