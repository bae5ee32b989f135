/*
 * Gson TypeAdapter for RoomPointRankDataNew, whose parent class takes a long point_amount and a
 * list of RoomPointRankData. write emits point_amount and then rank, using adapters fetched from
 * the Gson instance in the constructor. read seeds both fields from the configurable defaults and
 * fills in whichever keys it finds. It skips any other key and passes the pair to
 * AutoValue_RoomPointRankDataNew.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_RoomPointRankDataNew extends $$AutoValue_RoomPointRankDataNew {

    $AutoValue_RoomPointRankDataNew(final long point_amount, final List<RoomPointRankData> rank) {
        super(point_amount, rank);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RoomPointRankDataNew> {

        private final TypeAdapter<Long> point_amountAdapter;
        private final TypeAdapter<List<RoomPointRankData>> rankAdapter;
        private long defaultPoint_amount = 0L;
        /**
         * If setDefaultRank is never called, an object that lacks a rank key is built with this
         * shared empty list, which cannot be modified.
         */
        private List<RoomPointRankData> defaultRank = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.point_amountAdapter = gson.getAdapter(Long.class);
            // The anonymous TypeToken subclass carries the full List<RoomPointRankData> type, so
            // Gson picks an adapter that knows the element type rather than one for a raw list.
            this.rankAdapter = gson.getAdapter(new TypeToken<List<RoomPointRankData>>() {
            });
        }

        public GsonTypeAdapter setDefaultPoint_amount(long defaultPoint_amount) {
            this.defaultPoint_amount = defaultPoint_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(List<RoomPointRankData> defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RoomPointRankDataNew object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("point_amount");
            point_amountAdapter.write(jsonWriter, object.point_amount());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.endObject();
        }

        @Override
        public RoomPointRankDataNew read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null result, not an object built from the defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long point_amount = defaultPoint_amount;
            List<RoomPointRankData> rank = defaultRank;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                char c = 65535;
                int hashCode = name.hashCode();
                // Keys are routed by hash and then confirmed by equals. Any other key, or one
                // whose hash matches but whose text differs, leaves c at 65535 and is skipped.
                if (hashCode != 3492908) {
                    if (hashCode == 865834471 && name.equals("point_amount")) {
                        c = 0;
                    }
                } else if (name.equals("rank")) {
                    c = 1;
                }
                switch (c) {
                    case 0:
                        point_amount = point_amountAdapter.read(jsonReader).longValue();
                        break;
                    case 1:
                        rank = rankAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_RoomPointRankDataNew(point_amount, rank);
        }
    }
}
