/*
 * Converts GroupApplicationInfo values to and from a JSON object with the keys id, group_id, uid,
 * introduce, is_agree and updated_at. The nested GsonTypeAdapter looks up one delegate adapter per
 * field from the Gson instance, writes all six keys in a fixed order, and rebuilds the immutable
 * value on read. Read starts each field at a default that can be changed through chained setters,
 * replaces it whenever its key appears, and skips any key it does not know.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Immutable record of an application to a group, including the updated_at value of type ZonedDateTime.
 */
final class AutoValue_GroupApplicationInfo extends $AutoValue_GroupApplicationInfo {

    AutoValue_GroupApplicationInfo(
            final long id,
            final long group_id,
            final long uid,
            final String introduce,
            final int is_agree,
            final ZonedDateTime updated_at) {
        super(id, group_id, uid, introduce, is_agree, updated_at);
    }

    /**
     * Defaults are mutable instance fields, so setting one affects every later read through this
     * adapter, while write output is unaffected.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupApplicationInfo> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> group_idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> introduceAdapter;
        private final TypeAdapter<Integer> is_agreeAdapter;
        /**
         * Converting updated_at relies on whatever adapter the Gson instance provides for ZonedDateTime.
         */
        private final TypeAdapter<ZonedDateTime> updated_atAdapter;
        /**
         * These are the values used when a key is missing: 0 for id, group_id, uid and is_agree,
         * and null for introduce and updated_at unless a setter replaced them.
         */
        private long defaultId = 0;
        private long defaultGroup_id = 0;
        private long defaultUid = 0;
        private String defaultIntroduce = null;
        private int defaultIs_agree = 0;
        private ZonedDateTime defaultUpdated_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.group_idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.introduceAdapter = gson.getAdapter(String.class);
            // is_agree goes through the Integer adapter even though the field is an int, so the
            // value is boxed on write and unboxed on read.
            this.is_agreeAdapter = gson.getAdapter(Integer.class);
            this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Each setter returns this, e.g. new
         * GsonTypeAdapter(gson).setDefaultId(1).setDefaultIs_agree(0) configures two defaults in
         * one expression.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultIntroduce(String defaultIntroduce) {
            this.defaultIntroduce = defaultIntroduce;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_agree(int defaultIs_agree) {
            this.defaultIs_agree = defaultIs_agree;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
            this.defaultUpdated_at = defaultUpdated_at;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupApplicationInfo object) throws IOException {
            // A null model is written as a JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always emitted in this order with every field present; the writer's own
            // settings decide what a null introduce or updated_at becomes.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("group_id");
            group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("introduce");
            introduceAdapter.write(jsonWriter, object.introduce());
            jsonWriter.name("is_agree");
            is_agreeAdapter.write(jsonWriter, object.is_agree());
            jsonWriter.name("updated_at");
            updated_atAdapter.write(jsonWriter, object.updated_at());
            jsonWriter.endObject();
        }

        @Override
        public GroupApplicationInfo read(JsonReader jsonReader) throws IOException {
            // The JSON null token is consumed before returning so the reader stays in step with
            // the stream.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local begins at its default, so for {"uid":9} only uid becomes 9 and the other
            // five fields keep their defaults.
            long id = this.defaultId;
            long group_id = this.defaultGroup_id;
            long uid = this.defaultUid;
            String introduce = this.defaultIntroduce;
            int is_agree = this.defaultIs_agree;
            ZonedDateTime updated_at = this.defaultUpdated_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key that appears twice overwrites its earlier value, so the last occurrence
                // wins.
                switch (_name) {
                    case "id": {
                        // If a Long delegate returns null, as Gson's built-in adapter does for a
                        // JSON null, unboxing into the long local throws NullPointerException; the
                        // same applies to is_agree and its int local.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "group_id": {
                        group_id = group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "introduce": {
                        introduce = introduceAdapter.read(jsonReader);
                        break;
                    }
                    case "is_agree": {
                        is_agree = is_agreeAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updated_at = updated_atAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped together with their full value, nested arrays
                        // and objects included.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The object is built only after endObject has consumed the closing brace, so a
            // truncated object fails before a value is constructed.
            return new AutoValue_GroupApplicationInfo(id, group_id, uid, introduce, is_agree, updated_at);
        }

    }
}
