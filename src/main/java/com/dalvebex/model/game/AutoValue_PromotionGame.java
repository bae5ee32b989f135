/*
 * Converts a promotion game entry of fourteen fields to and from a flat JSON object via Gson's
 * streaming API. The fields are ten strings, a nullable Integer position and three booleans. The
 * nested adapter fetches one delegate per field from the Gson instance in its constructor and
 * holds one default per field. Its read method starts from those defaults, overwrites them with
 * matching keys, skips unknown keys and passes all fourteen locals to the package-private
 * constructor in declaration order. The write method emits the same keys in that same order.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromotionGame extends $AutoValue_PromotionGame {

    /**
     * The parameter order must match both the super call and the order in which read passes its
     * locals. Ten of the parameters are Strings, so swapping two of them would still compile and
     * silently exchange their values.
     */
    AutoValue_PromotionGame(
            final String id,
            final String name,
            final String icon_url,
            final String icon_square_url,
            final String to_url_android,
            final String to_url_ios,
            final String description,
            final String background_url,
            final Integer position,
            final boolean send_params,
            final boolean is_recommend,
            final boolean is_new,
            final String exp,
            final String clc) {
        super(id, name, icon_url, icon_square_url, to_url_android, to_url_ios, description, background_url,
                position, send_params, is_recommend, is_new, exp, clc);
    }

    /**
     * Instances are stateful through their defaults, so two reads through the same adapter can
     * differ if a setter is called between them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PromotionGame> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> icon_square_urlAdapter;
        private final TypeAdapter<String> to_url_androidAdapter;
        private final TypeAdapter<String> to_url_iosAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> background_urlAdapter;
        /**
         * position is an Integer, so a JSON null or an absent key can leave it null, unlike the
         * three booleans.
         */
        private final TypeAdapter<Integer> positionAdapter;
        /**
         * The three boolean delegates return Boolean, which read unboxes into primitives. Those
         * keys must therefore hold a value, not null.
         */
        private final TypeAdapter<Boolean> send_paramsAdapter;
        private final TypeAdapter<Boolean> is_recommendAdapter;
        private final TypeAdapter<Boolean> is_newAdapter;
        private final TypeAdapter<String> expAdapter;
        private final TypeAdapter<String> clcAdapter;
        private String defaultId = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultIcon_square_url = null;
        private String defaultTo_url_android = null;
        private String defaultTo_url_ios = null;
        private String defaultDescription = null;
        private String defaultBackground_url = null;
        /**
         * With this null default, an entry without "position" ends up with no position at all.
         */
        private Integer defaultPosition = null;
        /**
         * The primitive flag defaults start false, so missing flags read as false unless a setter
         * changes them.
         */
        private boolean defaultSend_params = false;
        private boolean defaultIs_recommend = false;
        private boolean defaultIs_new = false;
        private String defaultExp = null;
        private String defaultClc = null;

        /**
         * Each delegate is looked up once per adapter instance and then reused for every read and
         * write.
         */
        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
            icon_urlAdapter = gson.getAdapter(String.class);
            icon_square_urlAdapter = gson.getAdapter(String.class);
            to_url_androidAdapter = gson.getAdapter(String.class);
            to_url_iosAdapter = gson.getAdapter(String.class);
            descriptionAdapter = gson.getAdapter(String.class);
            background_urlAdapter = gson.getAdapter(String.class);
            positionAdapter = gson.getAdapter(Integer.class);
            send_paramsAdapter = gson.getAdapter(Boolean.class);
            is_recommendAdapter = gson.getAdapter(Boolean.class);
            is_newAdapter = gson.getAdapter(Boolean.class);
            expAdapter = gson.getAdapter(String.class);
            clcAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores a default used only by later reads on this instance, and returns this
         * for chaining.
         */
        public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
            this.defaultBackground_url = defaultBackground_url;
            return this;
        }

        public GsonTypeAdapter setDefaultClc(String defaultClc) {
            this.defaultClc = defaultClc;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultExp(String defaultExp) {
            this.defaultExp = defaultExp;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_square_url(String defaultIcon_square_url) {
            this.defaultIcon_square_url = defaultIcon_square_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        /**
         * Changing a flag default alters how entries lacking that flag are read. For example,
         * after setDefaultIs_new(true), the input {"id":"a"} reads with is_new true.
         */
        public GsonTypeAdapter setDefaultIs_new(boolean defaultIs_new) {
            this.defaultIs_new = defaultIs_new;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_recommend(boolean defaultIs_recommend) {
            this.defaultIs_recommend = defaultIs_recommend;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        /**
         * Passing null restores the initial state in which entries without "position" have none.
         */
        public GsonTypeAdapter setDefaultPosition(Integer defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_params(boolean defaultSend_params) {
            this.defaultSend_params = defaultSend_params;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url_android(String defaultTo_url_android) {
            this.defaultTo_url_android = defaultTo_url_android;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url_ios(String defaultTo_url_ios) {
            this.defaultTo_url_ios = defaultTo_url_ios;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PromotionGame object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null. Whether null entries reach the
            // output depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("icon_square_url");
            icon_square_urlAdapter.write(jsonWriter, object.icon_square_url());
            jsonWriter.name("to_url_android");
            to_url_androidAdapter.write(jsonWriter, object.to_url_android());
            jsonWriter.name("to_url_ios");
            to_url_iosAdapter.write(jsonWriter, object.to_url_ios());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("background_url");
            background_urlAdapter.write(jsonWriter, object.background_url());
            jsonWriter.name("position");
            // A null position is passed to the Integer adapter and written as a JSON null value.
            positionAdapter.write(jsonWriter, object.position());
            jsonWriter.name("send_params");
            // The primitive flags are autoboxed to fit the Boolean adapters.
            send_paramsAdapter.write(jsonWriter, object.send_params());
            jsonWriter.name("is_recommend");
            is_recommendAdapter.write(jsonWriter, object.is_recommend());
            jsonWriter.name("is_new");
            is_newAdapter.write(jsonWriter, object.is_new());
            jsonWriter.name("exp");
            expAdapter.write(jsonWriter, object.exp());
            jsonWriter.name("clc");
            clcAdapter.write(jsonWriter, object.clc());
            jsonWriter.endObject();
        }

        @Override
        public PromotionGame read(JsonReader jsonReader) throws IOException {
            // A JSON null stands for a null entry. It is consumed so the reader advances past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults so that any key absent from the input keeps its
            // default.
            String id = defaultId;
            String name = defaultName;
            String icon_url = defaultIcon_url;
            String icon_square_url = defaultIcon_square_url;
            String to_url_android = defaultTo_url_android;
            String to_url_ios = defaultTo_url_ios;
            String description = defaultDescription;
            String background_url = defaultBackground_url;
            Integer position = defaultPosition;
            boolean send_params = defaultSend_params;
            boolean is_recommend = defaultIs_recommend;
            boolean is_new = defaultIs_new;
            String exp = defaultExp;
            String clc = defaultClc;
            // Trace for {"name":"n","position":2,"is_new":true,"tag":"x"}: name becomes "n",
            // position 2 and is_new true. "tag" is skipped, and the other eleven fields keep their
            // defaults. A repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_square_url": {
                        icon_square_url = icon_square_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "to_url_android": {
                        to_url_android = to_url_androidAdapter.read(jsonReader);
                        break;
                    }
                    case "to_url_ios": {
                        to_url_ios = to_url_iosAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "background_url": {
                        background_url = background_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "position": {
                        position = positionAdapter.read(jsonReader);
                        break;
                    }
                    case "send_params": {
                        // The read result is unboxed, so a JSON null here fails rather than
                        // falling back to defaultSend_params.
                        send_params = send_paramsAdapter.read(jsonReader);
                        break;
                    }
                    case "is_recommend": {
                        is_recommend = is_recommendAdapter.read(jsonReader);
                        break;
                    }
                    case "is_new": {
                        is_new = is_newAdapter.read(jsonReader);
                        break;
                    }
                    case "exp": {
                        exp = expAdapter.read(jsonReader);
                        break;
                    }
                    case "clc": {
                        clc = clcAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects and arrays included, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the enclosing reader can continue with the next token.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order exactly. This matters because a
            // swap between any two string locals would compile without error.
            return new AutoValue_PromotionGame(id, name, icon_url, icon_square_url, to_url_android, to_url_ios,
                    description, background_url, position, send_params, is_recommend, is_new, exp, clc
            );
        }
    }
}
