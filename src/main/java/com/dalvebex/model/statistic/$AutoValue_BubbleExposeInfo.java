/*
 * Adds Gson JSON reading and writing to the BubbleExposeInfo value holder. GsonTypeAdapter fetches
 * one adapter per field from the Gson instance when it is built. write emits the six fields in a
 * fixed order, and read starts from per-field defaults, overwrites each field whose key appears,
 * skips unknown keys and builds an AutoValue_BubbleExposeInfo. The setDefault methods return the
 * adapter so calls can be chained, and they affect only reads that start after they are called.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BubbleExposeInfo extends  $$AutoValue_BubbleExposeInfo {
    $AutoValue_BubbleExposeInfo(long uid, int rank, Integer expose, String emotion, String reason, boolean is_living) {
        super(uid, rank, expose, emotion, reason, is_living);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BubbleExposeInfo> {
        /**
         * A boxed Long adapter is used for a primitive field, so values are boxed on write and
         * unboxed on read.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<Integer> exposeAdapter;
        private final TypeAdapter<String> emotionAdapter;
        private final TypeAdapter<String> reasonAdapter;
        private final TypeAdapter<Boolean> is_livingAdapter;
        private long defaultUid = 0;
        private int defaultRank = 0;
        /**
         * Defaults to null, so a JSON object without an expose key reaches the constructor with a
         * null expose and throws, unless setDefaultExpose has supplied a value.
         */
        private Integer defaultExpose = null;
        private String defaultEmotion = null;
        private String defaultReason = null;
        private boolean defaultIs_living = false;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.rankAdapter = gson.getAdapter(Integer.class);
            this.exposeAdapter = gson.getAdapter(Integer.class);
            this.emotionAdapter = gson.getAdapter(String.class);
            this.reasonAdapter = gson.getAdapter(String.class);
            this.is_livingAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultExpose(Integer defaultExpose) {
            this.defaultExpose = defaultExpose;
            return this;
        }

        public GsonTypeAdapter setDefaultEmotion(String defaultEmotion) {
            this.defaultEmotion = defaultEmotion;
            return this;
        }

        public GsonTypeAdapter setDefaultReason(String defaultReason) {
            this.defaultReason = defaultReason;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_living(boolean defaultIs_living) {
            this.defaultIs_living = defaultIs_living;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, BubbleExposeInfo object) throws IOException {
            // A null record is written as JSON null, which read turns back into a null record.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("expose");
            // The boxed expose is passed through as it is, while uid, rank and is_living are
            // auto-boxed for their adapters.
            exposeAdapter.write(jsonWriter, object.expose());
            jsonWriter.name("emotion");
            // emotion and reason may be null here, and the String adapter then receives null.
            emotionAdapter.write(jsonWriter, object.emotion());
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            jsonWriter.name("is_living");
            is_livingAdapter.write(jsonWriter, object.is_living());
            jsonWriter.endObject();
        }

        @Override
        public BubbleExposeInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null record rather than an object filled with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key missing from the JSON keeps that default;
            // for example, {"uid":5} with no setters called gives uid 5, rank 0, is_living false
            // and expose null.
            long uid = defaultUid;
            int rank = defaultRank;
            Integer expose = defaultExpose;
            String emotion = defaultEmotion;
            String reason = defaultReason;
            boolean is_living = defaultIs_living;
            // Each case simply overwrites its local, so if a key appears twice the later value
            // wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // The adapter returns a Long that is unboxed into the primitive, so a JSON
                        // null for uid throws NullPointerException here; the same applies to rank
                        // and is_living.
                        uid= uidAdapter.read(jsonReader);
                        break;
                    }
                    case "rank": {
                        rank= rankAdapter.read(jsonReader);
                        break;
                    }
                    case "expose": {
                        // expose stays boxed, so a JSON null is kept as null and then fails the
                        // constructor's null check.
                        expose= exposeAdapter.read(jsonReader);
                        break;
                    }
                    case "emotion": {
                        emotion= emotionAdapter.read(jsonReader);
                        break;
                    }
                    case "reason": {
                        reason= reasonAdapter.read(jsonReader);
                        break;
                    }
                    case "is_living": {
                        is_living= is_livingAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects, so extra JSON fields are ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, so the reader ends positioned after this object.
            jsonReader.endObject();
            // The constructor chain ends in the value holder, which enforces the non-null expose
            // rule on the values read.
            return new AutoValue_BubbleExposeInfo (uid, rank, expose, emotion, reason, is_living);
        }
    }
}
