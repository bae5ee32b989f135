/*
 * Converts a value of seven string properties to and from JSON with Gson. The nested adapter
 * writes every property under a fixed key. Read starts from per-property fallbacks, overwrites
 * them as keys arrive in any order, skips unknown keys and builds a fresh instance from the seven
 * results. Fallbacks are set with the chainable setters and only take effect for reads that begin
 * afterwards, because read copies them at its start.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Read constructs this type; it adds no state of its own and hands all seven values to its
 * superclass.
 */
final class AutoValue_DanmuStyle extends $AutoValue_DanmuStyle {

    /**
     * All seven parameters are Strings, so passing them in the wrong order would still compile and
     * would silently swap properties.
     */
    AutoValue_DanmuStyle(
            final String id,
            final String name,
            final String username_color,
            final String content_color,
            final String image_url_for_android,
            final String preview_url,
            final String price) {
        super(id, name, username_color, content_color, image_url_for_android, preview_url, price);
    }

    /**
     * Serializer and deserializer pair for the value, reusing the Gson instance's String adapter
     * for every property.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DanmuStyle> {
        /**
         * Each of the seven adapters comes from gson.getAdapter(String.class), so every property
         * follows that Gson instance's String handling.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> username_colorAdapter;
        private final TypeAdapter<String> content_colorAdapter;
        private final TypeAdapter<String> image_url_for_androidAdapter;
        private final TypeAdapter<String> preview_urlAdapter;
        private final TypeAdapter<String> priceAdapter;
        /**
         * Fallbacks used by read for keys absent from the JSON; they start as null, so a missing
         * key leaves its property null unless a setter changed it.
         */
        private String defaultId;
        private String defaultName;
        private String defaultUsername_color;
        private String defaultContent_color;
        private String defaultImage_url_for_android;
        private String defaultPreview_url;
        private String defaultPrice;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.username_colorAdapter = gson.getAdapter(String.class);
            this.content_colorAdapter = gson.getAdapter(String.class);
            this.image_url_for_androidAdapter = gson.getAdapter(String.class);
            this.preview_urlAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(String.class);
            defaultId = null;
            defaultName = null;
            defaultUsername_color = null;
            defaultContent_color = null;
            defaultImage_url_for_android = null;
            defaultPreview_url = null;
            defaultPrice = null;
        }

        /**
         * Returns this so that setters chain, as in new
         * GsonTypeAdapter(gson).setDefaultName("none").setDefaultPrice("0").
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_color(String defaultUsername_color) {
            this.defaultUsername_color = defaultUsername_color;
            return this;
        }

        public GsonTypeAdapter setDefaultContent_color(String defaultContent_color) {
            this.defaultContent_color = defaultContent_color;
            return this;
        }

        public GsonTypeAdapter setDefaultImage_url_for_android(String defaultImage_url_for_android) {
            this.defaultImage_url_for_android = defaultImage_url_for_android;
            return this;
        }

        public GsonTypeAdapter setDefaultPreview_url(String defaultPreview_url) {
            this.defaultPreview_url = defaultPreview_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPrice(String defaultPrice) {
            this.defaultPrice = defaultPrice;
            return this;
        }

        /**
         * A null value becomes a JSON null; otherwise a key is written for every property, and a
         * null property is handed to its String adapter as null.
         */
        @Override
        public void write(JsonWriter out, DanmuStyle object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            idAdapter.write(out, object.id());
            out.name("name");
            nameAdapter.write(out, object.name());
            out.name("username_color");
            username_colorAdapter.write(out, object.username_color());
            out.name("content_color");
            content_colorAdapter.write(out, object.content_color());
            out.name("image_url_for_android");
            image_url_for_androidAdapter.write(out, object.image_url_for_android());
            out.name("preview_url");
            preview_urlAdapter.write(out, object.preview_url());
            out.name("price");
            priceAdapter.write(out, object.price());
            out.endObject();
        }

        /**
         * Consumes exactly one JSON value: a null token yields null, and anything else must be an
         * object or beginObject throws.
         */
        @Override
        public DanmuStyle read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The locals start from the configured fallbacks, so for {"id":"a"} the result has id
            // "a" and the six other fallbacks.
            String defaultId = this.defaultId;
            String defaultName = this.defaultName;
            String defaultUsername_color = this.defaultUsername_color;
            String defaultContent_color = this.defaultContent_color;
            String defaultImage_url_for_android = this.defaultImage_url_for_android;
            String defaultPreview_url = this.defaultPreview_url;
            String defaultPrice = this.defaultPrice;
            while (in.hasNext()) {
                // If a key repeats, the later value overwrites the earlier one, and an explicit
                // JSON null sets the property to null instead of its fallback.
                switch (in.nextName()) {
                case "id":
                    defaultId = idAdapter.read(in);
                    continue;
                case "name":
                    defaultName = nameAdapter.read(in);
                    continue;
                case "username_color":
                    defaultUsername_color = username_colorAdapter.read(in);
                    continue;
                case "content_color":
                    defaultContent_color = content_colorAdapter.read(in);
                    continue;
                case "image_url_for_android":
                    defaultImage_url_for_android = image_url_for_androidAdapter.read(in);
                    continue;
                case "preview_url":
                    defaultPreview_url = preview_urlAdapter.read(in);
                    continue;
                case "price":
                    defaultPrice = priceAdapter.read(in);
                    continue;
                default:
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the loop stays positioned on the next name.
                    in.skipValue();
                    continue;
                }
            }
            in.endObject();
            return new AutoValue_DanmuStyle(defaultId, defaultName, defaultUsername_color, defaultContent_color, defaultImage_url_for_android, defaultPreview_url, defaultPrice);
        }

    }

}
