/*
 * Maps IMRecords values to and from a flat JSON object of twelve keys through the nested Gson
 * TypeAdapter, whose read builds an AutoValue_IMRecords. with_uid, group_id and from are boxed and
 * may be null. The nine counters, duration through receive_voice_count, are ints with a default of
 * zero. Read seeds locals from the per-instance defaults, overwrites those whose keys appear,
 * skips other keys and calls the constructor. Write emits all twelve keys in the same order.
 */
package com.dalvebex.model.statistic.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IMRecords extends $AutoValue_IMRecords {

    /**
     * The order is with_uid, group_id, from, then duration and the eight counts, and it must match
     * the call at the end of read. Nine of these parameters are ints, so a swapped pair would
     * compile yet exchange two counts.
     */
    AutoValue_IMRecords(
            final Long with_uid,
            final Long group_id,
            final String from,
            final int duration,
            final int double_game_count,
            final int single_game_count,
            final int send_txt_count,
            final int send_image_count,
            final int send_voice_count,
            final int receive_txt_count,
            final int receive_image_count,
            final int receive_voice_count) {
        super(with_uid, group_id, from, duration, double_game_count, single_game_count, send_txt_count, send_image_count, send_voice_count, receive_txt_count, receive_image_count, receive_voice_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IMRecords> {
        private final TypeAdapter<Long> with_uidAdapter;
        private final TypeAdapter<Long> group_idAdapter;
        private final TypeAdapter<String> fromAdapter;
        /**
         * The int properties use Integer adapters, because TypeAdapter handles objects. The value
         * is unboxed when read into a local and boxed again when written.
         */
        private final TypeAdapter<Integer> durationAdapter;
        private final TypeAdapter<Integer> double_game_countAdapter;
        private final TypeAdapter<Integer> single_game_countAdapter;
        private final TypeAdapter<Integer> send_txt_countAdapter;
        private final TypeAdapter<Integer> send_image_countAdapter;
        private final TypeAdapter<Integer> send_voice_countAdapter;
        private final TypeAdapter<Integer> receive_txt_countAdapter;
        private final TypeAdapter<Integer> receive_image_countAdapter;
        private final TypeAdapter<Integer> receive_voice_countAdapter;
        /**
         * Only the two ids and from default to null. Every int property defaults to 0 until its
         * setter is called.
         */
        private Long defaultWith_uid = null;
        private Long defaultGroup_id = null;
        private String defaultFrom = null;
        private int defaultDuration = 0;
        private int defaultDouble_game_count = 0;
        private int defaultSingle_game_count = 0;
        private int defaultSend_txt_count = 0;
        private int defaultSend_image_count = 0;
        private int defaultSend_voice_count = 0;
        private int defaultReceive_txt_count = 0;
        private int defaultReceive_image_count = 0;
        private int defaultReceive_voice_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.with_uidAdapter = gson.getAdapter(Long.class);
            this.group_idAdapter = gson.getAdapter(Long.class);
            this.fromAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Integer.class);
            this.double_game_countAdapter = gson.getAdapter(Integer.class);
            this.single_game_countAdapter = gson.getAdapter(Integer.class);
            this.send_txt_countAdapter = gson.getAdapter(Integer.class);
            this.send_image_countAdapter = gson.getAdapter(Integer.class);
            this.send_voice_countAdapter = gson.getAdapter(Integer.class);
            this.receive_txt_countAdapter = gson.getAdapter(Integer.class);
            this.receive_image_countAdapter = gson.getAdapter(Integer.class);
            this.receive_voice_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters change shared state on this adapter and return it for chaining. A new default
         * affects only reads made afterwards on this instance.
         */
        public GsonTypeAdapter setDefaultWith_uid(Long defaultWith_uid) {
            this.defaultWith_uid = defaultWith_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(Long defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom(String defaultFrom) {
            this.defaultFrom = defaultFrom;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultDouble_game_count(int defaultDouble_game_count) {
            this.defaultDouble_game_count = defaultDouble_game_count;
            return this;
        }

        public GsonTypeAdapter setDefaultSingle_game_count(int defaultSingle_game_count) {
            this.defaultSingle_game_count = defaultSingle_game_count;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_txt_count(int defaultSend_txt_count) {
            this.defaultSend_txt_count = defaultSend_txt_count;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_image_count(int defaultSend_image_count) {
            this.defaultSend_image_count = defaultSend_image_count;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_voice_count(int defaultSend_voice_count) {
            this.defaultSend_voice_count = defaultSend_voice_count;
            return this;
        }

        public GsonTypeAdapter setDefaultReceive_txt_count(int defaultReceive_txt_count) {
            this.defaultReceive_txt_count = defaultReceive_txt_count;
            return this;
        }

        public GsonTypeAdapter setDefaultReceive_image_count(int defaultReceive_image_count) {
            this.defaultReceive_image_count = defaultReceive_image_count;
            return this;
        }

        public GsonTypeAdapter setDefaultReceive_voice_count(int defaultReceive_voice_count) {
            this.defaultReceive_voice_count = defaultReceive_voice_count;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public IMRecords read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and read as a null IMRecords, not as an object full of
            // defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Each local starts at its default, so a missing key keeps it. For example,
            // {"with_uid":7,"send_txt_count":3,"x":1} yields with_uid 7, send_txt_count 3, null
            // group_id and from, 0 for the other counts, and x is skipped.
            Long with_uid = this.defaultWith_uid;
            Long group_id = this.defaultGroup_id;
            String from = this.defaultFrom;
            int duration = this.defaultDuration;
            int double_game_count = this.defaultDouble_game_count;
            int single_game_count = this.defaultSingle_game_count;
            int send_txt_count = this.defaultSend_txt_count;
            int send_image_count = this.defaultSend_image_count;
            int send_voice_count = this.defaultSend_voice_count;
            int receive_txt_count = this.defaultReceive_txt_count;
            int receive_image_count = this.defaultReceive_image_count;
            int receive_voice_count = this.defaultReceive_voice_count;
            // Names are matched exactly and case-sensitively. When a key appears twice, the later
            // value replaces the earlier.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "with_uid": {
                        with_uid = this.with_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "group_id": {
                        group_id = this.group_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "from": {
                        from = this.fromAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration": {
                        // duration and each count below are ints. If the Integer adapter returns
                        // null, for example for a JSON null, unboxing on assignment throws
                        // NullPointerException, so these keys need a number when present.
                        duration = this.durationAdapter.read(jsonReader);
                        continue;
                    }
                    case "double_game_count": {
                        double_game_count = this.double_game_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "single_game_count": {
                        single_game_count = this.single_game_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "send_txt_count": {
                        send_txt_count = this.send_txt_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "send_image_count": {
                        send_image_count = this.send_image_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "send_voice_count": {
                        send_voice_count = this.send_voice_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "receive_txt_count": {
                        receive_txt_count = this.receive_txt_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "receive_image_count": {
                        receive_image_count = this.receive_image_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "receive_voice_count": {
                        receive_voice_count = this.receive_voice_countAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its entire value skipped, nested content included, so the
                    // loop resumes at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // A malformed or unclosed object makes this call throw, so no partial record is
            // returned.
            jsonReader.endObject();
            // Arguments must stay in constructor order. A new property needs a default, a local, a
            // case, an argument here and a pair of lines in write.
            return new AutoValue_IMRecords(with_uid, group_id, from, duration, double_game_count, single_game_count, send_txt_count, send_image_count, send_voice_count, receive_txt_count, receive_image_count, receive_voice_count);
        }

        @Override
        public void write(JsonWriter jsonWriter, IMRecords object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All twelve keys are written each time. Null ids or from go through the JsonWriter's
            // null handling and are dropped with their names when serializeNulls is off.
            jsonWriter.beginObject();
            jsonWriter.name("with_uid");
            this.with_uidAdapter.write(jsonWriter, object.with_uid());
            jsonWriter.name("group_id");
            this.group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("from");
            this.fromAdapter.write(jsonWriter, object.from());
            jsonWriter.name("duration");
            // duration and the eight counts are boxed ints here, so they are always written as
            // numbers and never as null.
            this.durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("double_game_count");
            this.double_game_countAdapter.write(jsonWriter, object.double_game_count());
            jsonWriter.name("single_game_count");
            this.single_game_countAdapter.write(jsonWriter, object.single_game_count());
            jsonWriter.name("send_txt_count");
            this.send_txt_countAdapter.write(jsonWriter, object.send_txt_count());
            jsonWriter.name("send_image_count");
            this.send_image_countAdapter.write(jsonWriter, object.send_image_count());
            jsonWriter.name("send_voice_count");
            this.send_voice_countAdapter.write(jsonWriter, object.send_voice_count());
            jsonWriter.name("receive_txt_count");
            this.receive_txt_countAdapter.write(jsonWriter, object.receive_txt_count());
            jsonWriter.name("receive_image_count");
            this.receive_image_countAdapter.write(jsonWriter, object.receive_image_count());
            jsonWriter.name("receive_voice_count");
            this.receive_voice_countAdapter.write(jsonWriter, object.receive_voice_count());
            jsonWriter.endObject();
        }
    }
}
