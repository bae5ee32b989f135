/*
 * Converts GiftData values to and from JSON objects with fourteen properties, including a nested
 * SenderInfo, a single LuckyGift and two lists of LuckyGift. GsonTypeAdapter resolves one delegate
 * per property up front, and write emits all fourteen keys in a fixed order. The read method fills
 * locals from configurable defaults, overwrites those whose keys appear and skips any other keys.
 * Defaults are stored on the adapter instance and affect all of its later reads. The abstract
 * class itself only forwards its constructor arguments to the superclass.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.LuckyGift;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_GiftData extends $$AutoValue_GiftData {

    /**
     * The fourteen arguments go to the superclass in the order declared here; a mismatch between
     * the two orders would place one String property in another's slot without any type error.
     */
    $AutoValue_GiftData(
            final String gift_id,
            final String gift_name,
            final String icon_url,
            final String description,
            final int combo,
            final SenderInfo to_user,
            final String webp_url,
            final LuckyGift lucky_gift,
            final List<LuckyGift> multi_lucky_gift,
            final List<LuckyGift> all_seat_lucky_gift,
            final long receive_at,
            final String type,
            final String audio_url,
            final String chat_message) {
        super(gift_id, gift_name, icon_url, description, combo, to_user, webp_url, lucky_gift,
                multi_lucky_gift, all_seat_lucky_gift, receive_at, type, audio_url, chat_message);
    }

    /**
     * Keeps one delegate and one default per property; read and write both follow the same
     * property order as the constructor.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GiftData> {
        private final TypeAdapter<String> gift_idAdapter;
        private final TypeAdapter<String> gift_nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        /**
         * The boxed Integer adapter serves the primitive combo: values are boxed on write and
         * unboxed on read.
         */
        private final TypeAdapter<Integer> comboAdapter;
        private final TypeAdapter<SenderInfo> to_userAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        private final TypeAdapter<LuckyGift> lucky_giftAdapter;
        /**
         * Both list properties share the element type LuckyGift but keep separate delegate fields,
         * each filled from its own TypeToken.
         */
        private final TypeAdapter<List<LuckyGift>> multi_lucky_giftAdapter;
        private final TypeAdapter<List<LuckyGift>> all_seat_lucky_giftAdapter;
        private final TypeAdapter<Long> receive_atAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> audio_urlAdapter;
        private final TypeAdapter<String> chat_messageAdapter;

        private String defaultGift_id = null;
        private String defaultGift_name = null;
        private String defaultIcon_url = null;
        private String defaultDescription = null;
        /**
         * Primitive default: an input without "combo" yields 0 unless setDefaultCombo changed it.
         */
        private int defaultCombo = 0;
        private SenderInfo defaultTo_user = null;
        private String defaultWebp_url = null;
        private LuckyGift defaultLucky_gift = null;
        private List<LuckyGift> defaultMulti_lucky_gift = null;
        private List<LuckyGift> defaultAll_seat_lucky_gift = null;
        /**
         * Likewise, a missing "receive_at" key yields 0 unless setDefaultReceive_at changed it.
         */
        private long defaultReceive_at = 0l;
        private String defaultType = null;
        private String defaultAudio_url = null;
        private String defaultChat_message = null;

        public GsonTypeAdapter(Gson gson) {
            gift_idAdapter = gson.getAdapter(String.class);
            gift_nameAdapter = gson.getAdapter(String.class);
            icon_urlAdapter = gson.getAdapter(String.class);
            descriptionAdapter = gson.getAdapter(String.class);
            comboAdapter = gson.getAdapter(Integer.class);
            to_userAdapter = gson.getAdapter(SenderInfo.class);
            webp_urlAdapter = gson.getAdapter(String.class);
            lucky_giftAdapter = gson.getAdapter(LuckyGift.class);
            // The anonymous TypeToken subclass keeps the List<LuckyGift> type argument, which
            // List.class alone would lose, so Gson can supply an adapter that builds LuckyGift
            // elements rather than generic maps.
            multi_lucky_giftAdapter = gson.getAdapter(new TypeToken<List<LuckyGift>>() {
            });
            all_seat_lucky_giftAdapter = gson.getAdapter(new TypeToken<List<LuckyGift>>() {
            });
            // The Long adapter serves the primitive receive_at, with boxing and unboxing handled
            // the same way as for combo.
            receive_atAdapter = gson.getAdapter(Long.class);
            typeAdapter = gson.getAdapter(String.class);
            audio_urlAdapter = gson.getAdapter(String.class);
            chat_messageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores the value used when its key is missing and returns this, so defaults
         * can be chained, as in setDefaultCombo(1).setDefaultType("t").
         */
        public GsonTypeAdapter setDefaultGift_id(String defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_name(String defaultGift_name) {
            this.defaultGift_name = defaultGift_name;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultCombo(int defaultCombo) {
            this.defaultCombo = defaultCombo;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_user(SenderInfo defaultTo_user) {
            this.defaultTo_user = defaultTo_user;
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

        /**
         * The list is kept by reference, so every read that lacks this key passes this same list
         * reference to the GiftData it builds.
         */
        public GsonTypeAdapter setDefaultMulti_lucky_gift(
                List<LuckyGift> defaultMulti_lucky_gift) {
            this.defaultMulti_lucky_gift = defaultMulti_lucky_gift;
            return this;
        }

        public GsonTypeAdapter setDefaultAll_seat_lucky_gift(
                List<LuckyGift> defaultAll_seat_lucky_gift) {
            this.defaultAll_seat_lucky_gift = defaultAll_seat_lucky_gift;
            return this;
        }

        public GsonTypeAdapter setDefaultReceive_at(long defaultReceive_at) {
            this.defaultReceive_at = defaultReceive_at;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_url(String defaultAudio_url) {
            this.defaultAudio_url = defaultAudio_url;
            return this;
        }

        public GsonTypeAdapter setDefaultChat_message(String defaultChat_message) {
            this.defaultChat_message = defaultChat_message;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GiftData object) throws IOException {
            // A null GiftData becomes JSON null, mirroring read's handling of a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All fourteen names are always written, and null-valued properties are passed to
            // their delegates; whether such a key actually appears in the output depends on the
            // JsonWriter's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("gift_id");
            gift_idAdapter.write(jsonWriter, object.gift_id());
            jsonWriter.name("gift_name");
            gift_nameAdapter.write(jsonWriter, object.gift_name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("combo");
            // combo() is boxed to Integer here, and receive_at() is boxed to Long below.
            comboAdapter.write(jsonWriter, object.combo());
            jsonWriter.name("to_user");
            to_userAdapter.write(jsonWriter, object.to_user());
            jsonWriter.name("webp_url");
            webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.name("lucky_gift");
            lucky_giftAdapter.write(jsonWriter, object.lucky_gift());
            jsonWriter.name("multi_lucky_gift");
            // Each list goes through its element-aware delegate, so the elements are written with
            // the LuckyGift adapter.
            multi_lucky_giftAdapter.write(jsonWriter, object.multi_lucky_gift());
            jsonWriter.name("all_seat_lucky_gift");
            all_seat_lucky_giftAdapter.write(jsonWriter, object.all_seat_lucky_gift());
            jsonWriter.name("receive_at");
            receive_atAdapter.write(jsonWriter, object.receive_at());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("audio_url");
            audio_urlAdapter.write(jsonWriter, object.audio_url());
            jsonWriter.name("chat_message");
            chat_messageAdapter.write(jsonWriter, object.chat_message());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GiftData read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and null is returned, so a GiftData nested in other
            // JSON may be null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts at its default; a minimal input such as {"gift_id":"g1"} yields
            // gift_id "g1" and every other property at its default, including combo 0 and
            // receive_at 0.
            String gift_id = defaultGift_id;
            String gift_name = defaultGift_name;
            String icon_url = defaultIcon_url;
            String description = defaultDescription;
            int combo = defaultCombo;
            SenderInfo to_user = defaultTo_user;
            String webp_url = defaultWebp_url;
            LuckyGift lucky_gift = defaultLucky_gift;
            List<LuckyGift> multi_lucky_gift = defaultMulti_lucky_gift;
            List<LuckyGift> all_seat_lucky_gift = defaultAll_seat_lucky_gift;
            long receive_at = defaultReceive_at;
            String type = defaultType;
            String audio_url = defaultAudio_url;
            String chat_message = defaultChat_message;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c = -1;
                // Maps each known key to an index from 0 to 13 in constructor order; unmatched
                // names keep c at -1. The two cases written without braces behave the same as the
                // braced ones.
                switch (_name) {
                    case "gift_id": {
                        c = 0;
                        break;
                    }
                    case "gift_name": {
                        c = 1;
                        break;
                    }
                    case "icon_url":
                        c = 2;
                        break;
                    case "description": {
                        c = 3;
                        break;
                    }
                    case "combo": {
                        c = 4;
                        break;
                    }
                    case "to_user": {
                        c = 5;
                        break;
                    }
                    case "webp_url": {
                        c = 6;
                        break;
                    }
                    case "lucky_gift": {
                        c = 7;
                        break;
                    }
                    case "multi_lucky_gift": {
                        c = 8;
                        break;
                    }
                    case "all_seat_lucky_gift": {
                        c = 9;
                        break;
                    }
                    case "receive_at": {
                        c = 10;
                        break;
                    }
                    case "type": {
                        c = 11;
                        break;
                    }
                    case "audio_url": {
                        c = 12;
                        break;
                    }
                    case "chat_message":
                        c = 13;
                        break;
                }
                // The index chooses which delegate consumes the value; a key repeated in the input
                // overwrites the earlier value, so the last one wins.
                switch (c) {
                    case 0: {
                        gift_id = gift_idAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        gift_name = gift_nameAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case 3: {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case 4: {
                        // The Integer from the delegate is unboxed into the int local.
                        combo = comboAdapter.read(jsonReader);
                        break;
                    }
                    case 5: {
                        to_user = to_userAdapter.read(jsonReader);
                        break;
                    }
                    case 6: {
                        webp_url = webp_urlAdapter.read(jsonReader);
                        break;
                    }
                    case 7: {
                        lucky_gift = lucky_giftAdapter.read(jsonReader);
                        break;
                    }
                    case 8: {
                        // Uses the List<LuckyGift> delegate, so the local receives a list whose
                        // elements are LuckyGift objects.
                        multi_lucky_gift = multi_lucky_giftAdapter.read(jsonReader);
                        break;
                    }
                    case 9: {
                        all_seat_lucky_gift = all_seat_lucky_giftAdapter.read(jsonReader);
                        break;
                    }
                    case 10: {
                        // The Long from the delegate is unboxed into the long local.
                        receive_at = receive_atAdapter.read(jsonReader);
                        break;
                    }
                    case 11: {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case 12: {
                        audio_url = audio_urlAdapter.read(jsonReader);
                        break;
                    }
                    case 13: {
                        chat_message = chat_messageAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognized keys are skipped whole, nested structures included, so
                        // extra fields do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace before the value is built, leaving the reader just past
            // this object.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order, matching the index order used by
            // the two switches above.
            return new AutoValue_GiftData(gift_id, gift_name, icon_url, description, combo,
                    to_user, webp_url, lucky_gift, multi_lucky_gift, all_seat_lucky_gift, receive_at,
                    type, audio_url, chat_message);
        }
    }
}
