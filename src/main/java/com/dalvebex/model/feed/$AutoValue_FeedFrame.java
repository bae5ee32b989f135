/*
 * Holds an eight-field frame description and converts it to and from JSON with Gson. The
 * constructor only forwards its arguments to the parent class. The nested adapter writes every
 * field under a fixed key and reads keys in any order, falling back to configurable defaults for
 * keys that are missing. Any setDefault calls must happen before read for their values to apply.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FeedFrame extends $$AutoValue_FeedFrame {

    $AutoValue_FeedFrame(
            String id,
            String name,
            String color,
            String banner,
            String icon,
            String description,
            int coin_amount,
            int vip_level) {
        // Passes the arguments to the superclass in their declared order; any validation or
        // storage happens there.
        super(
                id,
                name,
                color,
                banner,
                icon,
                description,
                coin_amount,
                vip_level);
    }

    /**
     * Streams FeedFrame objects to and from JSON. It delegates each field to a Gson adapter
     * fetched once at construction, and fills absent keys from the default fields.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedFrame> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> colorAdapter;
        private final TypeAdapter<String> bannerAdapter;
        private final TypeAdapter<String> iconAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        /**
         * These defaults seed each read: null for the strings and 0 for the two ints, unless a
         * setter changed them. They are plain mutable fields shared by every read on this adapter
         * instance.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultColor = null;
        private String defaultBanner = null;
        private String defaultIcon = null;
        private String defaultDescription = null;
        private int defaultCoin_amount = 0;
        private int defaultVip_level = 0;

        /**
         * Looks up the String and Integer adapters from the given Gson once, so reads and writes
         * reuse them instead of looking them up per call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.colorAdapter = gson.getAdapter(String.class);
            this.bannerAdapter = gson.getAdapter(String.class);
            this.iconAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this, so defaults can be chained onto the constructor call. A change
         * affects only reads that start after it.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public GsonTypeAdapter setDefaultBanner(String defaultBanner) {
            this.defaultBanner = defaultBanner;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedFrame object) throws IOException {
            // A null frame is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all eight keys, in this fixed order, on every call, passing each accessor's
            // value to its delegate adapter.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("color");
            colorAdapter.write(jsonWriter, object.color());
            jsonWriter.name("banner");
            bannerAdapter.write(jsonWriter, object.banner());
            jsonWriter.name("icon");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.endObject();
        }

        @Override
        public FeedFrame read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed with nextNull so the reader moves past it, and the result is
            // null rather than a frame.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key missing from the JSON keeps that value.
            // For example, {"id":"a","x":[1],"vip_level":3} gives id "a" and vip_level 3, skips x,
            // and leaves the other six at their defaults.
            String id = defaultId;
            String name = defaultName;
            String color = defaultColor;
            String banner = defaultBanner;
            String icon = defaultIcon;
            String description = defaultDescription;
            int coin_amount = defaultCoin_amount;
            int vip_level = defaultVip_level;
            // Keys may come in any order. A key that repeats overwrites the earlier value, so the
            // last one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (_name.equals("id")) {
                    id = idAdapter.read(jsonReader);
                } else if (_name.equals("name")) {
                    name = nameAdapter.read(jsonReader);
                } else if (_name.equals("color")) {
                    color = colorAdapter.read(jsonReader);
                } else if (_name.equals("banner")) {
                    banner = bannerAdapter.read(jsonReader);
                } else if (_name.equals("icon")) {
                    icon = iconAdapter.read(jsonReader);
                } else if (_name.equals("description")) {
                    description = descriptionAdapter.read(jsonReader);
                } else if (_name.equals("coin_amount")) {
                    // Unboxes the value the Integer adapter returned into the primitive int field.
                    coin_amount = coin_amountAdapter.read(jsonReader).intValue();
                } else if (_name.equals("vip_level")) {
                    vip_level = vip_levelAdapter.read(jsonReader).intValue();
                } else {
                    // An unknown key has its whole value skipped, nested arrays or objects
                    // included, so the reader stays aligned on the next name.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Builds the result from the collected locals in constructor parameter order.
            return new AutoValue_FeedFrame(
                    id,
                    name,
                    color,
                    banner,
                    icon,
                    description,
                    coin_amount,
                    vip_level);
        }
    }

}
