/*
 * Concrete DanmuExt with a Gson adapter that maps its nine optional fields to and from a flat JSON
 * object: seven strings, a nested DanmuUser and two Float coordinates. The adapter obtains one
 * delegate per field from the supplied Gson at construction, fetching the String and Float
 * adapters again for each field. write emits every key in a fixed order. read starts from
 * per-field defaults, overwrites those whose keys appear, skips the rest and passes all nine
 * values by position to the constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DanmuExt extends $AutoValue_DanmuExt {

    /**
     * This parameter order is the order read must follow when calling the constructor; swapping
     * two String arguments would compile but mix up fields.
     */
    AutoValue_DanmuExt(
            final String game_id,
            final DanmuUser with_user,
            final String gift_icon_url,
            final String style_id,
            final String img_url,
            final String voice_url,
            final String to_url,
            final Float lat,
            final Float lon) {
        super(game_id, with_user, gift_icon_url, style_id, img_url, voice_url, to_url, lat, lon);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DanmuExt> {
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<DanmuUser> with_userAdapter;
        private final TypeAdapter<String> gift_icon_urlAdapter;
        private final TypeAdapter<String> style_idAdapter;
        private final TypeAdapter<String> img_urlAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<String> to_urlAdapter;
        /**
         * lat and lon use boxed Float, so a missing coordinate can stay null instead of becoming
         * 0.
         */
        private final TypeAdapter<Float> latAdapter;
        private final TypeAdapter<Float> lonAdapter;
        /**
         * All defaults start as null, so a read of {} returns an instance whose nine fields are
         * all null unless setters changed them beforehand.
         */
        private String defaultGame_id = null;
        private DanmuUser defaultWith_user = null;
        private String defaultGift_icon_url = null;
        private String defaultStyle_id = null;
        private String defaultImg_url = null;
        private String defaultVoice_url = null;
        private String defaultTo_url = null;
        private Float defaultLat = null;
        private Float defaultLon = null;

        public GsonTypeAdapter(Gson gson) {
            this.game_idAdapter = gson.getAdapter(String.class);
            this.with_userAdapter = gson.getAdapter(DanmuUser.class);
            this.gift_icon_urlAdapter = gson.getAdapter(String.class);
            this.style_idAdapter = gson.getAdapter(String.class);
            this.img_urlAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.to_urlAdapter = gson.getAdapter(String.class);
            this.latAdapter = gson.getAdapter(Float.class);
            this.lonAdapter = gson.getAdapter(Float.class);
        }

        /**
         * Each setter returns this for chaining; e.g. new
         * GsonTypeAdapter(gson).setDefaultLat(0f).setDefaultLon(0f) makes missing coordinates read
         * as 0 instead of null, for later reads only.
         */
        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_user(DanmuUser defaultWith_user) {
            this.defaultWith_user = defaultWith_user;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_icon_url(String defaultGift_icon_url) {
            this.defaultGift_icon_url = defaultGift_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultStyle_id(String defaultStyle_id) {
            this.defaultStyle_id = defaultStyle_id;
            return this;
        }

        public GsonTypeAdapter setDefaultImg_url(String defaultImg_url) {
            this.defaultImg_url = defaultImg_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
            this.defaultTo_url = defaultTo_url;
            return this;
        }

        public GsonTypeAdapter setDefaultLat(Float defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }

        public GsonTypeAdapter setDefaultLon(Float defaultLon) {
            this.defaultLon = defaultLon;
            return this;
        }

        @Override
        public void write(JsonWriter out, DanmuExt value) throws IOException {
            // A null DanmuExt is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Every key is written even when its value is null; the JsonWriter's serializeNulls
            // setting decides whether such a member is kept or dropped.
            out.beginObject();
            out.name("game_id");
            game_idAdapter.write(out, value.game_id());
            out.name("with_user");
            // with_user goes through the Gson adapter for DanmuUser, so its nested shape comes
            // from that adapter.
            with_userAdapter.write(out, value.with_user());
            out.name("gift_icon_url");
            gift_icon_urlAdapter.write(out, value.gift_icon_url());
            out.name("style_id");
            style_idAdapter.write(out, value.style_id());
            out.name("img_url");
            img_urlAdapter.write(out, value.img_url());
            out.name("voice_url");
            voice_urlAdapter.write(out, value.voice_url());
            out.name("to_url");
            to_urlAdapter.write(out, value.to_url());
            out.name("lat");
            latAdapter.write(out, value.lat());
            out.name("lon");
            lonAdapter.write(out, value.lon());
            out.endObject();
        }

        @Override
        public DanmuExt read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals begin as the defaults so keys missing from the JSON keep them; e.g.
            // {"game_id":"g1","lat":1.5} gives game_id "g1", lat 1.5 and the defaults for the
            // other seven.
            String game_id = defaultGame_id;
            DanmuUser with_user = defaultWith_user;
            String gift_icon_url = defaultGift_icon_url;
            String style_id = defaultStyle_id;
            String img_url = defaultImg_url;
            String voice_url = defaultVoice_url;
            String to_url = defaultTo_url;
            Float lat = defaultLat;
            Float lon = defaultLon;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Key matching is exact and case-sensitive; "Game_id" would reach the default
                // branch and be skipped.
                switch (_name) {
                    case "game_id": {
                        game_id = game_idAdapter.read(in);
                        break;
                    }
                    case "with_user": {
                        with_user = with_userAdapter.read(in);
                        break;
                    }
                    case "gift_icon_url": {
                        gift_icon_url = gift_icon_urlAdapter.read(in);
                        break;
                    }
                    case "style_id": {
                        style_id = style_idAdapter.read(in);
                        break;
                    }
                    case "img_url": {
                        img_url = img_urlAdapter.read(in);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(in);
                        break;
                    }
                    case "to_url": {
                        to_url = to_urlAdapter.read(in);
                        break;
                    }
                    // A JSON null here sets lat to null even when a non-null default was set,
                    // since the value read replaces the default.
                    case "lat": {
                        lat = latAdapter.read(in);
                        break;
                    }
                    case "lon": {
                        lon = lonAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped with their full value so the loop lands on the next
                    // name.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Arguments must follow the constructor's order; a mix-up between the String fields
            // would not be caught by the compiler.
            return new AutoValue_DanmuExt(game_id, with_user, gift_icon_url, style_id, img_url,
                    voice_url, to_url, lat, lon);
        }
    }
}
