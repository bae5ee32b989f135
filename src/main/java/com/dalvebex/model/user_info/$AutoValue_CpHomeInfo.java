/*
 * Converts CpHomeInfo to and from a JSON object made of a level icon URL, a support_webp flag and
 * four background or front image URLs, two of which have webp variants. The enclosing abstract
 * class only forwards the six constructor arguments to its superclass. The nested Gson TypeAdapter
 * takes one delegate adapter per field from the supplied Gson. read fills each field from its
 * default, overwrites it by exact key match, skips unknown keys and builds an
 * AutoValue_CpHomeInfo. write always emits all six keys in a fixed order.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CpHomeInfo extends $$AutoValue_CpHomeInfo {

    $AutoValue_CpHomeInfo(String level_icon_url, boolean support_webp, String background_url, String front_url, String background_webp_url, String front_webp_url) {
        super(level_icon_url, support_webp, background_url, front_url, background_webp_url, front_webp_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CpHomeInfo> {
        private final TypeAdapter<String> level_icon_urlAdapter;
        /**
         * support_webp is the only non-String field. It is handled through a Boolean adapter and
         * unboxed into a primitive when read.
         */
        private final TypeAdapter<Boolean> support_webpAdapter;
        private final TypeAdapter<String> background_urlAdapter;
        private final TypeAdapter<String> front_urlAdapter;
        private final TypeAdapter<String> background_webp_urlAdapter;
        private final TypeAdapter<String> front_webp_urlAdapter;
        private String defaultLevel_icon_url = null;
        /**
         * A missing support_webp key reads as false unless setDefaultSupport_webp changed this
         * default. The String defaults stay null unless they are set.
         */
        private boolean defaultSupport_webp = false;
        private String defaultBackground_url = null;
        private String defaultFront_url = null;
        private String defaultBackground_webp_url = null;
        private String defaultFront_webp_url = null;

        public GsonTypeAdapter(Gson gson) {
            this.level_icon_urlAdapter = gson.getAdapter(String.class);
            this.support_webpAdapter = gson.getAdapter(Boolean.class);
            this.background_urlAdapter = gson.getAdapter(String.class);
            this.front_urlAdapter = gson.getAdapter(String.class);
            this.background_webp_urlAdapter = gson.getAdapter(String.class);
            this.front_webp_urlAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultLevel_icon_url(String defaultLevel_icon_url) {
            this.defaultLevel_icon_url = defaultLevel_icon_url;
            return this;
        }

        /**
         * Returns this so the setters can be chained. The change applies to reads that begin after
         * it.
         */
        public GsonTypeAdapter setDefaultSupport_webp(boolean defaultSupport_webp) {
            this.defaultSupport_webp = defaultSupport_webp;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
            this.defaultBackground_url = defaultBackground_url;
            return this;
        }

        public GsonTypeAdapter setDefaultFront_url(String defaultFront_url) {
            this.defaultFront_url = defaultFront_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_webp_url(String defaultBackground_webp_url) {
            this.defaultBackground_webp_url = defaultBackground_webp_url;
            return this;
        }

        public GsonTypeAdapter setDefaultFront_webp_url(String defaultFront_webp_url) {
            this.defaultFront_webp_url = defaultFront_webp_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CpHomeInfo object) throws IOException {
            // A null object becomes a JSON null, which is the same token that read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("level_icon_url");
            this.level_icon_urlAdapter.write(jsonWriter, object.level_icon_url());
            jsonWriter.name("support_webp");
            // The primitive flag is boxed to a Boolean for the delegate adapter, so it is always
            // written as a JSON boolean, never as null.
            this.support_webpAdapter.write(jsonWriter, object.support_webp());
            jsonWriter.name("background_url");
            this.background_urlAdapter.write(jsonWriter, object.background_url());
            jsonWriter.name("front_url");
            this.front_urlAdapter.write(jsonWriter, object.front_url());
            jsonWriter.name("background_webp_url");
            this.background_webp_urlAdapter.write(jsonWriter, object.background_webp_url());
            jsonWriter.name("front_webp_url");
            this.front_webp_urlAdapter.write(jsonWriter, object.front_webp_url());
            jsonWriter.endObject();
        }

        @Override
        public CpHomeInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // The locals copy the defaults before the loop. A key that is absent keeps its
            // default, and a key that is repeated keeps the value read last.
            jsonReader.beginObject();
            String default_level_icon_url = this.defaultLevel_icon_url;
            boolean default_support_webp = this.defaultSupport_webp;
            String default_background_url = this.defaultBackground_url;
            String default_front_url = this.defaultFront_url;
            String default_background_webp_url = this.defaultBackground_webp_url;
            String default_front_webp_url = this.defaultFront_webp_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // String switch cases match the exact, case-sensitive key text, and the order of
                // the cases has no effect on the result.
                switch (_name) {
                    case "level_icon_url":
                        default_level_icon_url = level_icon_urlAdapter.read(jsonReader);
                        continue;
                    case "background_webp_url":
                        default_background_webp_url = background_webp_urlAdapter.read(jsonReader);
                        continue;
                    case "support_webp":
                        // Unboxing the Boolean result means a JSON null for support_webp throws
                        // NullPointerException, while the String fields accept null.
                        default_support_webp = support_webpAdapter.read(jsonReader);
                        continue;
                    case "front_url":
                        default_front_url = front_urlAdapter.read(jsonReader);
                        continue;
                    case "front_webp_url":
                        default_front_webp_url = front_webp_urlAdapter.read(jsonReader);
                        continue;
                    case "background_url":
                        default_background_url = background_urlAdapter.read(jsonReader);
                        continue;
                }
                // Consumes the whole value of any unmatched key, so unknown keys do not break
                // parsing of the keys that follow.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // The constructor takes its arguments by position, with support_webp second. A new
            // field must be placed by position, not by the order of the switch cases.
            return new AutoValue_CpHomeInfo(default_level_icon_url, default_support_webp, default_background_url, default_front_url, default_background_webp_url, default_front_webp_url);
        }
    }
}
