/*
 * Converts GiftInfo values to and from JSON objects with Gson. It also supplies the concrete
 * subclass that reading builds. The nested adapter gets one Gson adapter per field, once, in its
 * constructor, and keeps a default for each field that every read starts from. Writing emits all
 * eleven fields under fixed keys in a fixed order. Reading takes keys in whatever order they
 * arrive, replaces a field only when its key is seen, then passes all eleven values to this file's
 * constructor. The setters change those defaults for later reads and return the adapter, so they
 * can be chained.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; the constructor forwards every value unchanged and in the same order
 * to its superclass, and the adapter's read method calls it.
 */
final class AutoValue_GiftInfo extends $AutoValue_GiftInfo {

    AutoValue_GiftInfo(String gift_id, String gift_name, String gift_icon_url, String gift_description, boolean gift_has_played, String gift_gif_url, int combo, Long to_uid, Boolean is_vip, String webp_url, LuckyGift lucky_gift) {
        super(gift_id, gift_name, gift_icon_url, gift_description, gift_has_played, gift_gif_url, combo, to_uid, is_vip, webp_url, lucky_gift);
    }

    /**
     * Each adapter instance owns its own defaults, so two adapters built from the same Gson can
     * decode a missing key to different values.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GiftInfo> {
        private final TypeAdapter<Boolean> gift_has_playedAdapter;
        private final TypeAdapter<Integer> comboAdapter;
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<String> gift_gif_urlAdapter;
        private final TypeAdapter<String> gift_idAdapter;
        private final TypeAdapter<String> gift_icon_urlAdapter;
        private final TypeAdapter<String> gift_nameAdapter;
        private final TypeAdapter<String> gift_descriptionAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        private final TypeAdapter<LuckyGift> lucky_giftAdapter;
        private boolean defaultGift_has_played;
        private int defaultCombo;
        private Long defaultTo_uid;
        private String defaultGift_gif_url;
        private String defaultGift_id;
        private String defaultGift_icon_url;
        private String defaultGift_name;
        private String defaultGift_description;
        private Boolean defaultIs_vip;
        private String defaultWebp_url;
        private LuckyGift defaultLucky_gift;

        /**
         * The defaults equal Java's zero values (null, false, 0), so an absent key reads as if the
         * field had never been set. Field adapters are looked up here, once, so any adapters for
         * String, Boolean, Integer, Long or LuckyGift registered on this Gson are the ones used.
         */
        public GsonTypeAdapter(Gson gson) {
            this.defaultGift_id = null;
            this.defaultGift_name = null;
            this.defaultGift_icon_url = null;
            this.defaultGift_description = null;
            this.defaultGift_has_played = false;
            this.defaultGift_gif_url = null;
            this.defaultCombo = 0;
            this.defaultTo_uid = null;
            this.defaultIs_vip = null;
            this.defaultWebp_url = null;
            this.defaultLucky_gift = null;
            this.gift_idAdapter = gson.getAdapter(String.class);
            this.gift_nameAdapter = gson.getAdapter(String.class);
            this.gift_icon_urlAdapter = gson.getAdapter(String.class);
            this.gift_descriptionAdapter = gson.getAdapter(String.class);
            this.gift_has_playedAdapter = gson.getAdapter(Boolean.class);
            this.gift_gif_urlAdapter = gson.getAdapter(String.class);
            this.comboAdapter = gson.getAdapter(Integer.class);
            this.to_uidAdapter = gson.getAdapter(Long.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.webp_urlAdapter = gson.getAdapter(String.class);
            this.lucky_giftAdapter = gson.getAdapter(LuckyGift.class);
        }

        /**
         * Defaults are copied into locals at the start of each read, so a change here affects only
         * objects decoded afterwards, never ones already built.
         */
        public GsonTypeAdapter setDefaultGift_id(String defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_name(String defaultGift_name) {
            this.defaultGift_name = defaultGift_name;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_icon_url(String defaultGift_icon_url) {
            this.defaultGift_icon_url = defaultGift_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_description(String defaultGift_description) {
            this.defaultGift_description = defaultGift_description;
            return this;
        }

        /**
         * gift_has_played is a primitive with no null state, so an object lacking that key decodes
         * to this value, which is false unless changed.
         */
        public GsonTypeAdapter setDefaultGift_has_played(boolean defaultGift_has_played) {
            this.defaultGift_has_played = defaultGift_has_played;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_gif_url(String defaultGift_gif_url) {
            this.defaultGift_gif_url = defaultGift_gif_url;
            return this;
        }

        public GsonTypeAdapter setDefaultCombo(int defaultCombo) {
            this.defaultCombo = defaultCombo;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_uid(Long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        public GsonTypeAdapter setDefaultLucky_gift(LuckyGift defaultLucky_gift) {
            this.defaultLucky_gift = defaultLucky_gift;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GiftInfo object) throws IOException {
            // A null object is written as a JSON null literal rather than an empty object, which
            // read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null; whether such a key survives into
            // the output depends on the JsonWriter's null-serialization setting, not on this
            // method.
            jsonWriter.beginObject();
            jsonWriter.name("gift_id");
            this.gift_idAdapter.write(jsonWriter, object.gift_id());
            jsonWriter.name("gift_name");
            this.gift_nameAdapter.write(jsonWriter, object.gift_name());
            jsonWriter.name("gift_icon_url");
            this.gift_icon_urlAdapter.write(jsonWriter, object.gift_icon_url());
            jsonWriter.name("gift_description");
            this.gift_descriptionAdapter.write(jsonWriter, object.gift_description());
            jsonWriter.name("gift_has_played");
            // The primitive boolean is boxed to pass through the Boolean adapter; combo is boxed
            // to Integer the same way below.
            this.gift_has_playedAdapter.write(jsonWriter, object.gift_has_played());
            jsonWriter.name("gift_gif_url");
            this.gift_gif_urlAdapter.write(jsonWriter, object.gift_gif_url());
            jsonWriter.name("combo");
            this.comboAdapter.write(jsonWriter, object.combo());
            jsonWriter.name("to_uid");
            this.to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("is_vip");
            this.is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("webp_url");
            this.webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.name("lucky_gift");
            this.lucky_giftAdapter.write(jsonWriter, object.lucky_gift());
            jsonWriter.endObject();
        }

        @Override
        public GiftInfo read(JsonReader jsonReader) throws IOException {
            // Peeking first lets a JSON null stand for the whole object; the null token is
            // consumed so the reader is left just past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so for input {"gift_id":"7","combo":3} the result
            // has gift_id "7", combo 3 and every other field at its default.
            String gift_id = this.defaultGift_id;
            String gift_name = this.defaultGift_name;
            String gift_icon_url = this.defaultGift_icon_url;
            String gift_description = this.defaultGift_description;
            boolean gift_has_played = this.defaultGift_has_played;
            String gift_gif_url = this.defaultGift_gif_url;
            int combo = this.defaultCombo;
            Long to_uid = this.defaultTo_uid;
            Boolean is_vip = this.defaultIs_vip;
            String webp_url = this.defaultWebp_url;
            LuckyGift lucky_gift = this.defaultLucky_gift;
            // Keys may come in any order; if a key repeats, the later value overwrites the earlier
            // one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "gift_id": {
                        gift_id = this.gift_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_name": {
                        gift_name = this.gift_nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_icon_url": {
                        gift_icon_url = this.gift_icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_description": {
                        gift_description = this.gift_descriptionAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_has_played": {
                        // The Boolean adapter yields null for a JSON null, and unboxing that into
                        // the primitive local throws NullPointerException, so this key must hold
                        // true or false when present.
                        gift_has_played = this.gift_has_playedAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_gif_url": {
                        gift_gif_url = this.gift_gif_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "combo": {
                        // combo is a primitive int, so a present combo key must hold a number; a
                        // JSON null here cannot be unboxed.
                        combo = this.comboAdapter.read(jsonReader);
                        continue;
                    }
                    case "to_uid": {
                        to_uid = this.to_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_vip": {
                        is_vip = this.is_vipAdapter.read(jsonReader);
                        continue;
                    }
                    case "webp_url": {
                        webp_url = this.webp_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "lucky_gift": {
                        lucky_gift = this.lucky_giftAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key has its value skipped, nested objects and arrays included, so
                    // extra fields are ignored instead of failing the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject succeeds because the loop has read or skipped every value in the object.
            jsonReader.endObject();
            // is_vip and to_uid stay boxed and may be null here, unlike gift_has_played and combo,
            // which always carry a value.
            return new AutoValue_GiftInfo(gift_id, gift_name, gift_icon_url, gift_description, gift_has_played, gift_gif_url, combo, to_uid, is_vip, webp_url, lucky_gift);
        }
    }

}
