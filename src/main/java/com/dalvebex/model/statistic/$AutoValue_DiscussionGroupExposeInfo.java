/*
 * Adds Gson JSON reading and writing to the DiscussionGroupExposeInfo value holder.
 * GsonTypeAdapter gets one adapter per field from the Gson instance at construction. write emits
 * id, rank, expose and type in that order, and read fills locals from configurable defaults,
 * overwrites them from matching keys, skips others and builds an
 * AutoValue_DiscussionGroupExposeInfo. The chained setDefault methods change only what later reads
 * use for keys that are absent.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DiscussionGroupExposeInfo extends  $$AutoValue_DiscussionGroupExposeInfo {
    $AutoValue_DiscussionGroupExposeInfo(long id, int rank, int expose, String type) {
        super(id, rank, expose, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DiscussionGroupExposeInfo> {
        /**
         * Boxed adapters serve primitive fields, so every read result is unboxed when it is
         * assigned.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<Integer> exposeAdapter;
        private final TypeAdapter<String> typeAdapter;
        private long defaultId = 0;
        private int defaultRank = 0;
        private int defaultExpose = 0;
        /**
         * Defaults to null, so JSON without a type key makes the constructor throw "Null type"
         * unless setDefaultType has given a value.
         */
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.rankAdapter = gson.getAdapter(Integer.class);
            this.exposeAdapter = gson.getAdapter(Integer.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
            this.defaultExpose = defaultExpose;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DiscussionGroupExposeInfo object) throws IOException {
            // A null record is written as JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("expose");
            exposeAdapter.write(jsonWriter, object.expose());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }

        @Override
        public DiscussionGroupExposeInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null token becomes a null record instead of a record filled with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means any absent key keeps its default; for example,
            // {"type":"a"} with no setters gives id 0, rank 0, expose 0 and type "a".
            long id = defaultId;
            int rank = defaultRank;
            int expose = defaultExpose;
            String type = defaultType;
            // Keys may come in any order, and a repeated key overwrites the earlier value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // Unboxing the adapter's Long means a JSON null for id throws
                        // NullPointerException; rank and expose behave the same way.
                        id= idAdapter.read(jsonReader);
                        break;
                    }
                    case "rank": {
                        rank= rankAdapter.read(jsonReader);
                        break;
                    }
                    case "expose": {
                        expose= exposeAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        // A JSON null here leaves type null, which the constructor then rejects.
                        type= typeAdapter.read(jsonReader);
                        break;
                    }
                    // Skips the whole value of any unrecognised key, so extra fields do not break
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The values read pass through the value holder's constructor, which enforces the
            // non-null type rule.
            return new AutoValue_DiscussionGroupExposeInfo (id, rank, expose, type);
        }
    }
}
