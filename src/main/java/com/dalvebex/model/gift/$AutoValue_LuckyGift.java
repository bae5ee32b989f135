/*
 * Provides the Gson TypeAdapter that reads and writes a lucky gift as an eight-field JSON object:
 * id, name, amount, level, icon and webp URLs, a nested BasicUser and an audio URL. The
 * constructor asks the given Gson once for each field's adapter and keeps them for reuse. write
 * emits the fields in a fixed order. read matches keys by name, starts each field from a settable
 * default, skips unknown keys and builds the concrete instance. Holding the values is left to the
 * superclass.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

abstract class $AutoValue_LuckyGift extends $$AutoValue_LuckyGift {

    /**
     * Forwards all eight values to the superclass in the same order; no checks are made here.
     */
    $AutoValue_LuckyGift(
            String gift_id,
            String gift_name,
            int amount,
            int level,
            String icon_url,
            String webp_url,
            BasicUser to_user,
            String audio_url) {
        super(gift_id, gift_name, amount, level, icon_url, webp_url, to_user, audio_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LuckyGift> {

        private final TypeAdapter<String> gift_idAdapter;

        private final TypeAdapter<String> gift_nameAdapter;

        /**
         * Integer adapters serve the int fields, so values are boxed on write and unboxed on read.
         */
        private final TypeAdapter<Integer> amountAdapter;

        private final TypeAdapter<Integer> levelAdapter;

        private final TypeAdapter<String> icon_urlAdapter;

        private final TypeAdapter<String> webp_urlAdapter;

        private final TypeAdapter<BasicUser> to_userAdapter;

        private final TypeAdapter<String> audio_urlAdapter;
        /**
         * These defaults are shared by every read done with this adapter. A key missing from the
         * JSON leaves its field at the default, so with no setters called, amount and level come
         * back 0 and the other fields null.
         */
        private String defaultGift_id = null;
        private String defaultGift_name = null;
        private int defaultAmount = 0;
        private int defaultLevel = 0;
        private String defaultIcon_url = null;
        private String defaultWebp_url = null;
        private BasicUser defaultTo_user = null;
        private String defaultAudio_url = null;

        public GsonTypeAdapter(Gson gson) {

            this.gift_idAdapter = gson.getAdapter(String.class);

            this.gift_nameAdapter = gson.getAdapter(String.class);

            this.amountAdapter = gson.getAdapter(Integer.class);

            this.levelAdapter = gson.getAdapter(Integer.class);

            this.icon_urlAdapter = gson.getAdapter(String.class);

            this.webp_urlAdapter = gson.getAdapter(String.class);

            this.to_userAdapter = gson.getAdapter(BasicUser.class);

            this.audio_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this for chaining. It affects only reads started after the call,
         * because read copies the defaults into locals when it starts.
         */
        public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_url(String defaultAudio_url) {
            this.defaultAudio_url = defaultAudio_url;
            return this;
        }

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

        public GsonTypeAdapter setDefaultLevel(int defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_user(BasicUser defaultTo_user) {
            this.defaultTo_user = defaultTo_user;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LuckyGift object) throws IOException {
            // A null gift is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            jsonWriter.name("gift_id");

            this.gift_idAdapter.write(jsonWriter, object.gift_id());

            jsonWriter.name("gift_name");

            this.gift_nameAdapter.write(jsonWriter, object.gift_name());

            jsonWriter.name("amount");

            // amount() is boxed for the Integer adapter, so it is always written as a number.
            this.amountAdapter.write(jsonWriter, object.amount());

            jsonWriter.name("level");

            this.levelAdapter.write(jsonWriter, object.level());

            jsonWriter.name("icon_url");

            this.icon_urlAdapter.write(jsonWriter, object.icon_url());

            jsonWriter.name("webp_url");

            this.webp_urlAdapter.write(jsonWriter, object.webp_url());

            jsonWriter.name("to_user");

            // The nested user goes through the BasicUser adapter obtained from Gson, so its JSON
            // shape follows that Gson's configuration.
            this.to_userAdapter.write(jsonWriter, object.to_user());


            jsonWriter.name("audio_url");

            this.audio_urlAdapter.write(jsonWriter, object.audio_url());
            jsonWriter.endObject();
        }

        @Override
        public LuckyGift read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            // A JSON null yields a null LuckyGift. nextNull consumes the token so that the
            // enclosing reader can continue.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String read_gift_id = defaultGift_id;
            String read_gift_name = defaultGift_name;
            int read_amount = defaultAmount;
            int read_level = defaultLevel;
            String read_icon_url = defaultIcon_url;
            String read_webp_url = defaultWebp_url;
            BasicUser read_to_user = defaultTo_user;
            String read_audio_url = defaultAudio_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A string switch picks the field. If a key appears twice, the second read
                // overwrites the first, so the last occurrence wins.
                switch (_name) {

                    case "gift_id": {
                        read_gift_id = this.gift_idAdapter.read(jsonReader);
                        break;
                    }

                    case "gift_name": {
                        read_gift_name = this.gift_nameAdapter.read(jsonReader);
                        break;
                    }

                    case "amount": {
                        // A JSON null here makes the Integer adapter return null, and unboxing
                        // that into the int local throws NullPointerException. level behaves the
                        // same way.
                        read_amount = this.amountAdapter.read(jsonReader);
                        break;
                    }

                    case "level": {
                        read_level = this.levelAdapter.read(jsonReader);
                        break;
                    }

                    case "icon_url": {
                        read_icon_url = this.icon_urlAdapter.read(jsonReader);
                        break;
                    }

                    case "webp_url": {
                        read_webp_url = this.webp_urlAdapter.read(jsonReader);
                        break;
                    }

                    case "to_user": {
                        read_to_user = this.to_userAdapter.read(jsonReader);
                        break;
                    }

                    case "audio_url": {
                        read_audio_url = this.audio_urlAdapter.read(jsonReader);
                        break;
                    }

                    default: {
                        // Skips the whole value of an unknown key, nested objects included, so
                        // extra fields in the input do not break parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's parameter order, so they must stay aligned
            // with it whenever a field is added.
            return new AutoValue_LuckyGift(read_gift_id, read_gift_name, read_amount, read_level, read_icon_url, read_webp_url, read_to_user, read_audio_url);
        }
    }

}
