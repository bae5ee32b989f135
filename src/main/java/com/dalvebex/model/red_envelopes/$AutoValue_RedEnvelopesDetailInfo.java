/*
 * Extends the red envelope detail value with a Gson TypeAdapter that turns it into and out of a
 * flat JSON object of fifteen named fields, while the constructor only forwards all fifteen values
 * to the parent class. The adapter gets one delegate adapter per field from the Gson instance,
 * once, when it is built. write streams each accessor through its delegate in a fixed key order.
 * read starts every field from a configurable default, overwrites those whose key appears, then
 * builds the value with AutoValue_RedEnvelopesDetailInfo. The setDefault methods change what later
 * reads use for absent keys.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_RedEnvelopesDetailInfo extends $$AutoValue_RedEnvelopesDetailInfo {

    /**
     * Several adjacent parameters share a type, such as room_id and group_id, so a swapped
     * argument in the super call would still compile; the order must match the parent constructor
     * exactly.
     */
    $AutoValue_RedEnvelopesDetailInfo(
            long id,
            long uid,
            int status,
            int coin_amount,
            int is_following,
            ZonedDateTime snatch_at,
            BasicUser user,
            String content,
            boolean can_be_snatched,
            RedEnvelopesSnatchResult snatch_record,
            long room_id,
            long group_id,
            Integer is_secret,
            int is_custom,
            int count) {
        super(id, uid, status, coin_amount, is_following, snatch_at, user, content,
                can_be_snatched, snatch_record, room_id, group_id, is_secret, is_custom, count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopesDetailInfo> {
        /**
         * One delegate per JSON key, taken from the Gson instance given to the constructor. A
         * ZonedDateTime or BasicUser adapter registered on that Gson therefore decides the JSON
         * form of snatch_at, user and snatch_record's nested fields.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> is_followingAdapter;
        private final TypeAdapter<ZonedDateTime> snatch_atAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<Boolean> can_be_snatchedAdapter;
        private final TypeAdapter<RedEnvelopesSnatchResult> snatch_recordAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        private final TypeAdapter<Long> group_idAdapter;
        private final TypeAdapter<Integer> is_secretAdapter;
        private final TypeAdapter<Integer> is_customAdapter;
        private final TypeAdapter<Integer> countAdapter;
        /**
         * These are the values read uses for keys missing from the JSON. They are plain mutable
         * fields, so a setDefault call changes every later read on this adapter instance. The
         * reference fields start as null, and is_secret is the only boxed numeric field, so among
         * the numbers it alone can stay null.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private int defaultStatus = 0;
        private int defaultCoin_amount = 0;
        private int defaultIs_following = 0;
        private ZonedDateTime defaultSnatch_at = null;
        private BasicUser defaultUser = null;
        private String defaultContent = null;
        private boolean defaultCan_be_snatched = false;
        private RedEnvelopesSnatchResult defaultSnatch_record = null;
        private long defaultRoom_id = 0L;
        private long defaultGroup_id = 0L;
        private Integer defaultIs_secret = null;
        private int defaultIs_custom = 0;
        private int defaultCount = 0;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.is_followingAdapter = gson.getAdapter(Integer.class);
            this.snatch_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.contentAdapter = gson.getAdapter(String.class);
            this.can_be_snatchedAdapter = gson.getAdapter(Boolean.class);
            this.snatch_recordAdapter = gson.getAdapter(RedEnvelopesSnatchResult.class);
            this.room_idAdapter = gson.getAdapter(Long.class);
            this.group_idAdapter = gson.getAdapter(Long.class);
            this.is_secretAdapter = gson.getAdapter(Integer.class);
            this.is_customAdapter = gson.getAdapter(Integer.class);
            this.countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so defaults can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultId(1L).setDefaultCount(3).
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_following(int defaultIs_following) {
            this.defaultIs_following = defaultIs_following;
            return this;
        }

        public GsonTypeAdapter setDefaultSnatch_at(ZonedDateTime defaultSnatch_at) {
            this.defaultSnatch_at = defaultSnatch_at;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultCan_be_snatched(boolean defaultCan_be_snatched) {
            this.defaultCan_be_snatched = defaultCan_be_snatched;
            return this;
        }

        public GsonTypeAdapter setDefaultSnatch_record(RedEnvelopesSnatchResult defaultSnatch_record) {
            this.defaultSnatch_record = defaultSnatch_record;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        /**
         * Takes a boxed Integer, unlike the other numeric setters, so null is an allowed default
         * here.
         */
        public GsonTypeAdapter setDefaultIs_secret(Integer defaultIs_secret) {
            this.defaultIs_secret = defaultIs_secret;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_custom(int defaultIs_custom) {
            this.defaultIs_custom = defaultIs_custom;
            return this;
        }

        public GsonTypeAdapter setDefaultCount(int defaultCount) {
            this.defaultCount = defaultCount;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopesDetailInfo object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, which mirrors the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are spelled as in read's switch. Renaming one side without the other breaks
            // round trips silently, because read skips unknown keys instead of failing.
            jsonWriter.name("id");
            // Primitive accessor results are boxed here to pass through the typed delegate.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("is_following");
            is_followingAdapter.write(jsonWriter, object.is_following());
            jsonWriter.name("snatch_at");
            // snatch_at, user, content, snatch_record and is_secret may hold null, and are handed
            // to their delegates as null.
            snatch_atAdapter.write(jsonWriter, object.snatch_at());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("can_be_snatched");
            can_be_snatchedAdapter.write(jsonWriter, object.can_be_snatched());
            jsonWriter.name("snatch_record");
            snatch_recordAdapter.write(jsonWriter, object.snatch_record());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("group_id");
            group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("is_secret");
            is_secretAdapter.write(jsonWriter, object.is_secret());
            jsonWriter.name("is_custom");
            is_customAdapter.write(jsonWriter, object.is_custom());
            jsonWriter.name("count");
            countAdapter.write(jsonWriter, object.count());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopesDetailInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null gives a null result and consumes the token, so the reader is left at the
            // next value for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so a key absent from the JSON keeps its default. For
            // example, {"id": 9} gives id 9 and every other field 0, false or null, unless a
            // setter changed that default.
            long id = defaultId;
            long uid = defaultUid;
            int status = defaultStatus;
            int coin_amount = defaultCoin_amount;
            int is_following = defaultIs_following;
            ZonedDateTime snatch_at = defaultSnatch_at;
            BasicUser user = defaultUser;
            String content = defaultContent;
            boolean can_be_snatched = defaultCan_be_snatched;
            RedEnvelopesSnatchResult snatch_record = defaultSnatch_record;
            long room_id = defaultRoom_id;
            long group_id = defaultGroup_id;
            Integer is_secret = defaultIs_secret;
            int is_custom = defaultIs_custom;
            int count = defaultCount;
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // For primitive targets such as id, Gson's standard Long adapter returns
                        // null for a JSON null, and unboxing that null into the local throws
                        // NullPointerException.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "is_following": {
                        is_following = is_followingAdapter.read(jsonReader);
                        break;
                    }
                    case "snatch_at": {
                        snatch_at = snatch_atAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "content": {
                        content = contentAdapter.read(jsonReader);
                        break;
                    }
                    case "can_be_snatched": {
                        can_be_snatched = can_be_snatchedAdapter.read(jsonReader);
                        break;
                    }
                    case "snatch_record": {
                        snatch_record = snatch_recordAdapter.read(jsonReader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    case "group_id": {
                        group_id = group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "is_secret": {
                        // is_secret is boxed, so a JSON null here is kept as null instead of
                        // failing.
                        is_secret = is_secretAdapter.read(jsonReader);
                        break;
                    }
                    case "is_custom": {
                        is_custom = is_customAdapter.read(jsonReader);
                        break;
                    }
                    case "count": {
                        count = countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested arrays
                        // and objects included, so extra keys do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The value is built only after the whole object has been consumed, so every key
            // present has already been applied; arguments follow the constructor's parameter
            // order.
            return new AutoValue_RedEnvelopesDetailInfo(id, uid, status, coin_amount, is_following,
                    snatch_at, user, content, can_be_snatched, snatch_record, room_id, group_id,
                    is_secret, is_custom, count);
        }
    }
}
