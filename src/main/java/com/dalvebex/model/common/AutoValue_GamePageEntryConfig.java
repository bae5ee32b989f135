/*
 * Converts a six-property value, five strings and one boolean named notice, to and from JSON with
 * Gson. The nested adapter writes every property under a fixed key. Read starts from per-property
 * fallbacks set through chainable setters, overwrites them as keys arrive in any order, skips
 * unknown keys and builds a new instance from the results.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GamePageEntryConfig extends $AutoValue_GamePageEntryConfig {

    AutoValue_GamePageEntryConfig(
            final String id,
            final String icon,
            final String url,
            final String night_icon,
            final boolean notice,
            final String top_icon_url) {
        super(id, icon, url, night_icon, notice, top_icon_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GamePageEntryConfig> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> iconAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> night_iconAdapter;
        /**
         * notice goes through the boxed Boolean adapter because a TypeAdapter needs an object
         * type, so the value is boxed on write and unboxed on read.
         */
        private final TypeAdapter<Boolean> noticeAdapter;
        private final TypeAdapter<String> top_icon_urlAdapter;
        private String defaultId;
        private String defaultIcon;
        private String defaultUrl;
        private String defaultNight_icon;
        /**
         * Being a primitive, this fallback can never be null; an object without a notice key reads
         * as false unless setDefaultNotice changed it.
         */
        private boolean defaultNotice;
        private String defaultTop_icon_url;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.iconAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.night_iconAdapter = gson.getAdapter(String.class);
            this.noticeAdapter = gson.getAdapter(Boolean.class);
            this.top_icon_urlAdapter = gson.getAdapter(String.class);
            defaultId = null;
            defaultIcon = null;
            defaultUrl = null;
            defaultNight_icon = null;
            defaultNotice = false;
            defaultTop_icon_url = null;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultNight_icon(String defaultNight_icon) {
            this.defaultNight_icon = defaultNight_icon;
            return this;
        }

        public GsonTypeAdapter setDefaultNotice(boolean defaultNotice) {
            this.defaultNotice = defaultNotice;
            return this;
        }

        public GsonTypeAdapter setDefaultTop_icon_url(String defaultTop_icon_url) {
            this.defaultTop_icon_url = defaultTop_icon_url;
            return this;
        }

        /**
         * A null value becomes a JSON null; otherwise the six keys are written in the order id,
         * icon, url, night_icon, notice, top_icon_url.
         */
        @Override
        public void write(JsonWriter out, GamePageEntryConfig object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            idAdapter.write(out, object.id());
            out.name("icon");
            iconAdapter.write(out, object.icon());
            out.name("url");
            urlAdapter.write(out, object.url());
            out.name("night_icon");
            night_iconAdapter.write(out, object.night_icon());
            out.name("notice");
            noticeAdapter.write(out, object.notice());
            out.name("top_icon_url");
            top_icon_urlAdapter.write(out, object.top_icon_url());
            out.endObject();
        }

        @Override
        public GamePageEntryConfig read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String defaultId = this.defaultId;
            String defaultIcon = this.defaultIcon;
            String defaultUrl = this.defaultUrl;
            String defaultNight_icon = this.defaultNight_icon;
            // Each read takes its own copies, so the keys of one read never alter the fallbacks
            // that later reads start from.
            boolean defaultNotice = this.defaultNotice;
            String defaultTop_icon_url = this.defaultTop_icon_url;
            while (in.hasNext()) {
                switch (in.nextName()) {
                case "id":
                    defaultId = idAdapter.read(in);
                    continue;
                case "icon":
                    defaultIcon = iconAdapter.read(in);
                    continue;
                case "url":
                    defaultUrl = urlAdapter.read(in);
                    continue;
                case "night_icon":
                    defaultNight_icon = night_iconAdapter.read(in);
                    continue;
                case "notice":
                    // The returned Boolean is unboxed into a primitive, so an explicit "notice":
                    // null throws NullPointerException instead of leaving the fallback in place.
                    defaultNotice = noticeAdapter.read(in);
                    continue;
                case "top_icon_url":
                    defaultTop_icon_url = top_icon_urlAdapter.read(in);
                    continue;
                default:
                    // Skipping an unknown key together with its whole value lets objects that
                    // carry additional properties still parse.
                    in.skipValue();
                    continue;
                }
            }
            in.endObject();
            // Only notice differs in type, so swapping any two of the string arguments would still
            // compile; they must stay in the constructor's parameter order.
            return new AutoValue_GamePageEntryConfig(defaultId, defaultIcon, defaultUrl, defaultNight_icon, defaultNotice, defaultTop_icon_url);
        }

    }

}
