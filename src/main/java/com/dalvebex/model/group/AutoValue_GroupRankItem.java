/*
 * Converts one rank item, a uid plus three integer counters, between JSON and a value object. The
 * constructor looks up a Long adapter and three Integer adapters from the given Gson. The setters
 * adjust the fallbacks used for absent keys. write and read share the key names uid, win_count,
 * total_count and win_user_count, so renaming a key string changes the wire format on both sides.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupRankItem extends $AutoValue_GroupRankItem {

    AutoValue_GroupRankItem(
            final long uid,
            final int win_count,
            final int total_count,
            final int win_user_count) {
        super(uid, win_count, total_count, win_user_count);
    }

    /**
     * The four default fields are per-instance mutable state that every read after a setter call
     * uses. All of them start at zero.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupRankItem> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> win_countAdapter;
        private final TypeAdapter<Integer> total_countAdapter;
        private final TypeAdapter<Integer> win_user_countAdapter;
        private long defaultUid = 0L;
        private int defaultWin_count = 0;
        private int defaultTotal_count = 0;
        private int defaultWin_user_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.win_countAdapter = gson.getAdapter(Integer.class);
            this.total_countAdapter = gson.getAdapter(Integer.class);
            this.win_user_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so several defaults can be set in one chained expression.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
            this.defaultWin_count = defaultWin_count;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_count(int defaultTotal_count) {
            this.defaultTotal_count = defaultTotal_count;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_user_count(int defaultWin_user_count) {
            this.defaultWin_user_count = defaultWin_user_count;
            return this;
        }

        /**
         * A null object is written as JSON null. Otherwise all four keys are emitted in a fixed
         * order, and zero counts are written too.
         */
        @Override
        public void write(JsonWriter jsonWriter, GroupRankItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("win_count");
            win_countAdapter.write(jsonWriter, object.win_count());
            jsonWriter.name("total_count");
            total_countAdapter.write(jsonWriter, object.total_count());
            jsonWriter.name("win_user_count");
            win_user_countAdapter.write(jsonWriter, object.win_user_count());
            jsonWriter.endObject();
        }

        /**
         * A JSON null returns null. Any other non-object token makes beginObject throw
         * IOException-family errors from the reader.
         */
        @Override
        public GroupRankItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Absent keys keep these defaults: with no setters, {"uid":3,"win_count":2} gives uid
            // 3, win_count 2, total_count 0 and win_user_count 0.
            long uid = defaultUid;
            int win_count = defaultWin_count;
            int total_count = defaultTotal_count;
            int win_user_count = defaultWin_user_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // Each case unboxes the delegate's result, so if a delegate returns null
                        // for a JSON null, a NullPointerException is thrown.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "win_count": {
                        win_count = win_countAdapter.read(jsonReader);
                        break;
                    }
                    case "total_count": {
                        total_count = total_countAdapter.read(jsonReader);
                        break;
                    }
                    // This key is win_user_count, while the per-user rank entry reads
                    // win_uid_count.
                    case "win_user_count": {
                        win_user_count = win_user_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped and duplicates keep the last value read.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupRankItem(uid, win_count, total_count, win_user_count);
        }
    }

}
