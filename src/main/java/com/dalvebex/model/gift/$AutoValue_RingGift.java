/*
 * Converts a RingGift to and from a JSON object through Gson, and passes the eight ring gift
 * values up the constructor chain. The nested GsonTypeAdapter resolves one Gson adapter per field
 * when it is built. Its write method emits every field under a fixed snake_case key. Its read
 * method starts each field from a per-adapter default, overwrites it with each matching key, skips
 * unknown keys and builds an AutoValue_RingGift. Defaults only apply to reads made after they are
 * set, and they never affect writing.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RingGift extends $$AutoValue_RingGift {

    /**
     * Forwards its eight values to the superclass unchanged and in the same order, so this list
     * must stay aligned with the superclass constructor's parameters.
     */
    $AutoValue_RingGift(
            @Nullable String ring_id,
            @Nullable String name,
            @Nullable String icon_url,
            @Nullable String webp_url,
            int rank_score,
            int love_score,
            int remainder,
            @Nullable String description) {
        super(ring_id, name, icon_url, webp_url, rank_score, love_score, remainder, description);
    }

    /**
     * The defaults held here are mutable state on each adapter instance, so any caller sharing one
     * instance also shares every default a setter has changed.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RingGift> {

        private final TypeAdapter<String> ring_idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        /**
         * The three score fields use boxed Integer adapters; read unboxes each result into an int.
         */
        private final TypeAdapter<Integer> rank_scoreAdapter;
        private final TypeAdapter<Integer> love_scoreAdapter;
        private final TypeAdapter<Integer> remainderAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        /**
         * Fallbacks for keys absent from the JSON object: null for the strings and 0 for the ints,
         * until a setter replaces them.
         */
        private String defaultRing_id = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultWebp_url = null;
        private int defaultRank_score = 0;
        private int defaultLove_score = 0;
        private int defaultRemainder = 0;
        private String defaultDescription = null;

        /**
         * Resolves every field adapter once here, so read and write reuse them instead of asking
         * Gson on each call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.ring_idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.webp_urlAdapter = gson.getAdapter(String.class);
            this.rank_scoreAdapter = gson.getAdapter(Integer.class);
            this.love_scoreAdapter = gson.getAdapter(Integer.class);
            this.remainderAdapter = gson.getAdapter(Integer.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so calls chain, as in new
         * GsonTypeAdapter(gson).setDefaultRank_score(1).setDefaultName("x"), and the change
         * applies to every later read on this instance.
         */
        public GsonTypeAdapter setDefaultRing_id(String defaultRing_id) {
            this.defaultRing_id = defaultRing_id;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRank_score(int defaultRank_score) {
            this.defaultRank_score = defaultRank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultLove_score(int defaultLove_score) {
            this.defaultLove_score = defaultLove_score;
            return this;
        }

        public GsonTypeAdapter setDefaultRemainder(int defaultRemainder) {
            this.defaultRemainder = defaultRemainder;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RingGift object) throws IOException {
            // A null RingGift becomes a JSON null rather than an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Fields are written in declaration order under the same keys read matches. Null
            // strings go through the String adapter, so whether their names stay in the output
            // depends on the writer's null setting.
            jsonWriter.beginObject();
            jsonWriter.name("ring_id");
            ring_idAdapter.write(jsonWriter, object.ring_id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("webp_url");
            webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.name("rank_score");
            // rank_score() is boxed to Integer for the adapter, so the ints are always written as
            // JSON numbers, including 0.
            rank_scoreAdapter.write(jsonWriter, object.rank_score());
            jsonWriter.name("love_score");
            love_scoreAdapter.write(jsonWriter, object.love_score());
            jsonWriter.name("remainder");
            remainderAdapter.write(jsonWriter, object.remainder());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.endObject();
        }

        @Override
        public RingGift read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null RingGift, and nextNull consumes that token so the reader
            // stays positioned after the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local is seeded with its default so absent keys keep it. For
            // {"ring_id":"r1","rank_score":5}, with no setters called, name stays null and
            // love_score and remainder stay 0.
            String ring_id = this.defaultRing_id;
            String name = this.defaultName;
            String icon_url = this.defaultIcon_url;
            String webp_url = this.defaultWebp_url;
            int rank_score = this.defaultRank_score;
            int love_score = this.defaultLove_score;
            int remainder = this.defaultRemainder;
            String description = this.defaultDescription;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys match exactly and case-sensitively. A repeated key overwrites the earlier
                // value, so the last occurrence wins.
                switch (_name) {
                    case "ring_id": {
                        ring_id = ring_idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "webp_url": {
                        webp_url = webp_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "rank_score": {
                        // The Integer read here is unboxed into an int, so the JSON value under
                        // rank_score, love_score or remainder must be a number, not null.
                        rank_score = rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "love_score": {
                        love_score = love_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "remainder": {
                        remainder = remainderAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's whole value is skipped, even a nested object or array,
                        // so the next nextName call lands on a name.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace before the value is built. The locals then go
            // to the constructor in declaration order.
            jsonReader.endObject();
            return new AutoValue_RingGift(ring_id, name, icon_url, webp_url, rank_score, love_score, remainder, description);
        }
    }

}
