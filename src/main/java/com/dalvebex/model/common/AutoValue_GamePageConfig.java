/*
 * Converts a value holding one list of banner entries to and from JSON with Gson. The adapter
 * writes the list under the homepage_banner key and reads it back through a list adapter obtained
 * from Gson. When the key is absent, read falls back to a configurable default list, and it skips
 * every other key.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GamePageConfig extends $AutoValue_GamePageConfig {

    AutoValue_GamePageConfig(
            final List<BannerInfo> homepage_banner) {
        super(homepage_banner);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GamePageConfig> {
        private final TypeAdapter<List<BannerInfo>> homepage_bannerAdapter;
        private List<BannerInfo> defaultHomepage_banner;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the element type BannerInfo, so Gson supplies
            // an adapter that reads each element as a BannerInfo rather than as a generic map.
            this.homepage_bannerAdapter = gson.getAdapter(new TypeToken<List<BannerInfo>>() {
            });
            // With this default, a missing homepage_banner key yields an empty list, not null;
            // Collections.emptyList() returns a list that cannot be modified.
            defaultHomepage_banner = Collections.emptyList();
        }

        public GsonTypeAdapter setDefaultHomepage_banner(List<BannerInfo> defaultHomepage_banner) {
            this.defaultHomepage_banner = defaultHomepage_banner;
            return this;
        }

        @Override
        public void write(JsonWriter out, GamePageConfig object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("homepage_banner");
            homepage_bannerAdapter.write(out, object.homepage_banner());
            out.endObject();
        }

        @Override
        public GamePageConfig read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<BannerInfo> defaultHomepage_banner = this.defaultHomepage_banner;
            while (in.hasNext()) {
                switch (in.nextName()) {
                case "homepage_banner":
                    // An explicit JSON null for this key replaces the default with null, so
                    // callers can still receive a null list.
                    defaultHomepage_banner = homepage_bannerAdapter.read(in);
                    continue;
                default:
                    in.skipValue();
                    continue;
                }
            }
            in.endObject();
            return new AutoValue_GamePageConfig(defaultHomepage_banner);
        }

    }

}
