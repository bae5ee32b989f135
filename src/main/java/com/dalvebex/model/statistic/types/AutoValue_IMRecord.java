/*
 * Maps IMRecord values to and from a flat JSON object of fourteen keys through the nested Gson
 * TypeAdapter, whose read builds an AutoValue_IMRecord. The adapter's constructor fetches one
 * delegate adapter per key from the given Gson, and the setDefault methods fill per-instance
 * fallback values. Read copies those defaults into locals, replaces the ones whose key appears,
 * skips other keys and passes all fourteen values to the constructor. Write emits the same keys in
 * the same order. Three properties, content_type, other_uid and refer, are primitives and so
 * always hold a number; the rest may be null.
 */
package com.dalvebex.model.statistic.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IMRecord extends $AutoValue_IMRecord {

    /**
     * The parameter order must match the argument order in GsonTypeAdapter.read. Several
     * parameters share a type (the Long ids, the String ids, the Integer codes), so swapping two
     * of them would still compile but would put values in the wrong fields.
     */
    AutoValue_IMRecord(
            final int content_type,
            final long other_uid,
            final Integer message_type,
            final Integer is_forbiden,
            final int refer,
            final String message_id,
            final Integer duration,
            final Long to_uid,
            final String gift_id,
            final String game_id,
            final List<Long> play_uids,
            final List<Long> win_uids,
            final Integer end_type,
            final Long group_id) {
        super(content_type, other_uid, message_type, is_forbiden, refer, message_id, duration, to_uid, gift_id, game_id, play_uids, win_uids, end_type, group_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IMRecord> {
        /**
         * The primitive properties content_type, other_uid and refer still use boxed Integer and
         * Long adapters, because TypeAdapter works on objects. Their values are unboxed on read
         * and boxed on write.
         */
        private final TypeAdapter<Integer> content_typeAdapter;
        private final TypeAdapter<Long> other_uidAdapter;
        private final TypeAdapter<Integer> message_typeAdapter;
        private final TypeAdapter<Integer> is_forbidenAdapter;
        private final TypeAdapter<Integer> referAdapter;
        private final TypeAdapter<String> message_idAdapter;
        private final TypeAdapter<Integer> durationAdapter;
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<String> gift_idAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<List<Long>> play_uidsAdapter;
        private final TypeAdapter<List<Long>> win_uidsAdapter;
        private final TypeAdapter<Integer> end_typeAdapter;
        private final TypeAdapter<Long> group_idAdapter;
        /**
         * Defaults are zero for the primitive properties and null for the others until the
         * matching setter changes them.
         */
        private int defaultContent_type = 0;
        private long defaultOther_uid = 0L;
        private Integer defaultMessage_type = null;
        private Integer defaultIs_forbiden = null;
        private int defaultRefer = 0;
        private String defaultMessage_id = null;
        private Integer defaultDuration = null;
        private Long defaultTo_uid = null;
        private String defaultGift_id = null;
        private String defaultGame_id = null;
        /**
         * A list set as a default is assigned, not rebuilt, so the same list reference reaches
         * every record read without that key.
         */
        private List<Long> defaultPlay_uids = null;
        private List<Long> defaultWin_uids = null;
        private Integer defaultEnd_type = null;
        private Long defaultGroup_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.content_typeAdapter = gson.getAdapter(Integer.class);
            this.other_uidAdapter = gson.getAdapter(Long.class);
            this.message_typeAdapter = gson.getAdapter(Integer.class);
            this.is_forbidenAdapter = gson.getAdapter(Integer.class);
            this.referAdapter = gson.getAdapter(Integer.class);
            this.message_idAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Integer.class);
            this.to_uidAdapter = gson.getAdapter(Long.class);
            this.gift_idAdapter = gson.getAdapter(String.class);
            this.game_idAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclasses carry the full List<Long> type to Gson, so list
            // elements are read with Long in mind rather than as untyped numbers.
            this.play_uidsAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
            this.win_uidsAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
            this.end_typeAdapter = gson.getAdapter(Integer.class);
            this.group_idAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Each setter updates this adapter in place and returns it for chaining. The new value
         * applies to every later read on this instance and leaves records already built unchanged.
         */
        public GsonTypeAdapter setDefaultContent_type(int defaultContent_type) {
            this.defaultContent_type = defaultContent_type;
            return this;
        }

        public GsonTypeAdapter setDefaultOther_uid(long defaultOther_uid) {
            this.defaultOther_uid = defaultOther_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultMessage_type(Integer defaultMessage_type) {
            this.defaultMessage_type = defaultMessage_type;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_forbiden(Integer defaultIs_forbiden) {
            this.defaultIs_forbiden = defaultIs_forbiden;
            return this;
        }

        public GsonTypeAdapter setDefaultRefer(int defaultRefer) {
            this.defaultRefer = defaultRefer;
            return this;
        }

        public GsonTypeAdapter setDefaultMessage_id(String defaultMessage_id) {
            this.defaultMessage_id = defaultMessage_id;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(Integer defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_uid(Long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_id(String defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        public GsonTypeAdapter setDefaultPlay_uids(List<Long> defaultPlay_uids) {
            this.defaultPlay_uids = defaultPlay_uids;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_uids(List<Long> defaultWin_uids) {
            this.defaultWin_uids = defaultWin_uids;
            return this;
        }

        public GsonTypeAdapter setDefaultEnd_type(Integer defaultEnd_type) {
            this.defaultEnd_type = defaultEnd_type;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(Long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public IMRecord read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and returned as a null IMRecord, so a null inside an
            // array or field does not leave the reader mid-value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Locals start from the current defaults so that absent keys fall back to them. With
            // no setter called, {} yields content_type 0, other_uid 0, refer 0 and null for the
            // other eleven properties.
            int content_type = this.defaultContent_type;
            long other_uid = this.defaultOther_uid;
            Integer message_type = this.defaultMessage_type;
            Integer is_forbiden = this.defaultIs_forbiden;
            int refer = this.defaultRefer;
            String message_id = this.defaultMessage_id;
            Integer duration = this.defaultDuration;
            Long to_uid = this.defaultTo_uid;
            String gift_id = this.defaultGift_id;
            String game_id = this.defaultGame_id;
            List<Long> play_uids = this.defaultPlay_uids;
            List<Long> win_uids = this.defaultWin_uids;
            Integer end_type = this.defaultEnd_type;
            Long group_id = this.defaultGroup_id;
            // The switch matches exact, case-sensitive names. When a key repeats, the later value
            // overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "content_type": {
                        // content_type is an int, so the Integer from the adapter is unboxed on
                        // assignment. If the adapter returns null, for example for a JSON null,
                        // the unboxing throws NullPointerException.
                        content_type = this.content_typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "other_uid": {
                        // other_uid is a long and unboxes the same way as content_type, so a null
                        // from the adapter throws rather than keeping the default.
                        other_uid = this.other_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "message_type": {
                        message_type = this.message_typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_forbiden": {
                        is_forbiden = this.is_forbidenAdapter.read(jsonReader);
                        continue;
                    }
                    case "refer": {
                        // refer is an int and follows the same unboxing rule as content_type.
                        refer = this.referAdapter.read(jsonReader);
                        continue;
                    }
                    case "message_id": {
                        message_id = this.message_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration": {
                        duration = this.durationAdapter.read(jsonReader);
                        continue;
                    }
                    case "to_uid": {
                        to_uid = this.to_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_id": {
                        gift_id = this.gift_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_id": {
                        game_id = this.game_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "play_uids": {
                        // Whatever the list adapter returns replaces the default, null included.
                        // The same holds for win_uids below.
                        play_uids = this.play_uidsAdapter.read(jsonReader);
                        continue;
                    }
                    case "win_uids": {
                        win_uids = this.win_uidsAdapter.read(jsonReader);
                        continue;
                    }
                    case "end_type": {
                        end_type = this.end_typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "group_id": {
                        group_id = this.group_idAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, however deeply nested, so the
                    // next loop pass starts at a name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // This fails if the object is not properly closed, so a truncated object raises an
            // exception instead of yielding a partial record.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order. Adding a property means adding a
            // default, a local, a case, an argument here and a pair of lines in write.
            return new AutoValue_IMRecord(content_type, other_uid, message_type, is_forbiden, refer, message_id, duration, to_uid, gift_id, game_id, play_uids, win_uids, end_type, group_id);
        }

        @Override
        public void write(JsonWriter jsonWriter, IMRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written, null or not. A null value is handed to the JsonWriter, which
            // drops the name and value when serializeNulls is off.
            jsonWriter.beginObject();
            jsonWriter.name("content_type");
            // The int, long and int values of content_type, other_uid and refer are boxed here, so
            // these three keys always carry a number.
            this.content_typeAdapter.write(jsonWriter, object.content_type());
            jsonWriter.name("other_uid");
            this.other_uidAdapter.write(jsonWriter, object.other_uid());
            jsonWriter.name("message_type");
            this.message_typeAdapter.write(jsonWriter, object.message_type());
            jsonWriter.name("is_forbiden");
            this.is_forbidenAdapter.write(jsonWriter, object.is_forbiden());
            jsonWriter.name("refer");
            this.referAdapter.write(jsonWriter, object.refer());
            jsonWriter.name("message_id");
            this.message_idAdapter.write(jsonWriter, object.message_id());
            jsonWriter.name("duration");
            this.durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("to_uid");
            this.to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("gift_id");
            this.gift_idAdapter.write(jsonWriter, object.gift_id());
            jsonWriter.name("game_id");
            this.game_idAdapter.write(jsonWriter, object.game_id());
            jsonWriter.name("play_uids");
            // The list adapter writes each list as a JSON array of numbers, and a null list
            // becomes a JSON null subject to the writer's null handling.
            this.play_uidsAdapter.write(jsonWriter, object.play_uids());
            jsonWriter.name("win_uids");
            this.win_uidsAdapter.write(jsonWriter, object.win_uids());
            jsonWriter.name("end_type");
            this.end_typeAdapter.write(jsonWriter, object.end_type());
            jsonWriter.name("group_id");
            this.group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.endObject();
        }
    }
}
