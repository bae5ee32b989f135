/*
 * Concrete ActivityGiftData whose nested GsonTypeAdapter converts it to and from a JSON object
 * with the keys "origin_name" and "gift_info". The adapter asks the Gson instance for a String
 * adapter and a Gift adapter once, so nested gift objects go through whatever adapter that Gson
 * holds for Gift. Reads begin from per-field defaults, fill in keys as they arrive and skip
 * unknown ones. ActivityGiftData.typeAdapter is the entry point that creates this adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.Gift;

import java.io.IOException;

final class AutoValue_ActivityGiftData extends $AutoValue_ActivityGiftData {

    AutoValue_ActivityGiftData(final String origin_name, final Gift gift_info) {
        super(origin_name, gift_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ActivityGiftData> {
        private final TypeAdapter<String> origin_nameAdapter;
        private final TypeAdapter<Gift> gift_infoAdapter;
        private String defaultOrigin_name = null;
        /**
         * Both defaults are null, so a read of {} gives an instance with null origin_name and
         * gift_info unless the setters were called first.
         */
        private Gift defaultGift_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.origin_nameAdapter = gson.getAdapter(String.class);
            this.gift_infoAdapter = gson.getAdapter(Gift.class);
        }

        public GsonTypeAdapter setDefaultOrigin_name(String defaultOrigin_name) {
            this.defaultOrigin_name = defaultOrigin_name;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_info(Gift defaultGift_info) {
            this.defaultGift_info = defaultGift_info;
            return this;
        }

        @Override
        public void write(JsonWriter out, ActivityGiftData value) throws IOException {
            // Null input writes JSON null instead of an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are always written in this order, but read accepts them in any order.
            out.beginObject();
            out.name("origin_name");
            origin_nameAdapter.write(out, value.origin_name());
            out.name("gift_info");
            gift_infoAdapter.write(out, value.gift_info());
            out.endObject();
        }

        @Override
        public ActivityGiftData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String origin_name = defaultOrigin_name;
            Gift gift_info = defaultGift_info;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "origin_name": {
                        origin_name = origin_nameAdapter.read(in);
                        break;
                    }
                    case "gift_info": {
                        gift_info = gift_infoAdapter.read(in);
                        break;
                    }
                    // Unrecognized keys are skipped together with their whole value, so the reader
                    // is positioned on the next name.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_ActivityGiftData(origin_name, gift_info);
        }
    }
}
