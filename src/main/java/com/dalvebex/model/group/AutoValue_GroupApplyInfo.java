/*
 * Converts GroupApplyInfo values to and from a JSON object with eight keys, two of which, group
 * and user, hold nested objects. The nested GsonTypeAdapter asks the Gson instance for a delegate
 * adapter per field, including the adapters for the two nested types, and writes every key in a
 * fixed order. Read fills each field from a configurable default, overwrites it when its key
 * appears, and skips keys it does not recognise. The result is then passed in constructor order to
 * the concrete subclass.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GroupApplyInfo extends $AutoValue_GroupApplyInfo {

    /**
     * The constructor only forwards the eight values, in this order, to the superclass
     * constructor, and read calls it in the same order.
     */
    AutoValue_GroupApplyInfo(
            final long group_id,
            final String im_group_id,
            final long uid,
            final String introduce,
            final int is_agree,
            final ZonedDateTime created_at,
            final GroupApplyInnerGroupInfo group,
            final GroupApplyInnerUserInfo user) {
        super(group_id, im_group_id, uid, introduce, is_agree, created_at, group, user);
    }

    /**
     * The adapter keeps its defaults as mutable fields, so setters called after construction shape
     * every later read; write ignores them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupApplyInfo> {
        private final TypeAdapter<Long> group_idAdapter;
        private final TypeAdapter<String> im_group_idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> introduceAdapter;
        private final TypeAdapter<Integer> is_agreeAdapter;
        /**
         * created_at is converted by the adapter that the Gson instance has registered for ZonedDateTime.
         */
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        /**
         * Nested group and user objects are handled by whatever adapters the Gson instance
         * supplies for those types, so their JSON shape is decided there and not in this class.
         */
        private final TypeAdapter<GroupApplyInnerGroupInfo> groupAdapter;
        private final TypeAdapter<GroupApplyInnerUserInfo> userAdapter;
        /**
         * Missing keys fall back to these values: 0 for group_id, uid and is_agree, and null for
         * the string, time and nested-object fields unless a setter changed them.
         */
        private long defaultGroup_id = 0;
        private String defaultIm_group_id = null;
        private long defaultUid = 0;
        private String defaultIntroduce = null;
        private int defaultIs_agree = 0;
        private ZonedDateTime defaultCreated_at = null;
        private GroupApplyInnerGroupInfo defaultGroup = null;
        private GroupApplyInnerUserInfo defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.group_idAdapter = gson.getAdapter(Long.class);
            this.im_group_idAdapter = gson.getAdapter(String.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.introduceAdapter = gson.getAdapter(String.class);
            this.is_agreeAdapter = gson.getAdapter(Integer.class);
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.groupAdapter = gson.getAdapter(GroupApplyInnerGroupInfo.class);
            this.userAdapter = gson.getAdapter(GroupApplyInnerUserInfo.class);
        }

        /**
         * Setters return this so several defaults can be set in one chain after construction.
         */
        public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        public GsonTypeAdapter setDefaultIm_group_id(String defaultIm_group_id) {
            this.defaultIm_group_id = defaultIm_group_id;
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

        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup(GroupApplyInnerGroupInfo defaultGroup) {
            this.defaultGroup = defaultGroup;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(GroupApplyInnerUserInfo defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupApplyInfo object) throws IOException {
            // A null model becomes a JSON null rather than an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All eight keys are written in this order on every call; a null nested object is
            // handed to its delegate, which decides how it appears.
            jsonWriter.beginObject();
            jsonWriter.name("group_id");
            group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("im_group_id");
            im_group_idAdapter.write(jsonWriter, object.im_group_id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("introduce");
            introduceAdapter.write(jsonWriter, object.introduce());
            jsonWriter.name("is_agree");
            is_agreeAdapter.write(jsonWriter, object.is_agree());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.name("group");
            groupAdapter.write(jsonWriter, object.group());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public GroupApplyInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and mapped back to null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from defaults means {"group_id":3,"user":{...}} yields group_id 3 and a
            // user object, while the other six fields keep their defaults.
            long group_id = this.defaultGroup_id;
            String im_group_id = this.defaultIm_group_id;
            long uid = this.defaultUid;
            String introduce = this.defaultIntroduce;
            int is_agree = this.defaultIs_agree;
            ZonedDateTime created_at = this.defaultCreated_at;
            GroupApplyInnerGroupInfo group = this.defaultGroup;
            GroupApplyInnerUserInfo user = this.defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key that repeats overwrites its earlier value, so the last occurrence wins.
                switch (_name) {
                    case "group_id": {
                        // If a Long delegate returns null, as Gson's built-in adapter does for a
                        // JSON null, unboxing into the long local throws NullPointerException; uid
                        // and is_agree behave the same way.
                        group_id = group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "im_group_id": {
                        im_group_id = im_group_idAdapter.read(jsonReader);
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
                    case "created_at": {
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    }
                    case "group": {
                        // The nested delegate consumes the whole inner object, which leaves the
                        // reader at the next key of this object.
                        group = groupAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys have their value skipped whole, so extra fields in the
                        // payload are ignored.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The value is built only after endObject succeeds, so an unterminated object throws
            // instead of returning a partial result.
            return new AutoValue_GroupApplyInfo(group_id, im_group_id, uid, introduce, is_agree, created_at, group, user);
        }

    }
}
