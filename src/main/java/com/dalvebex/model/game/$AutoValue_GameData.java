/*
 * Converts GameData values to and from JSON objects with Gson, using one snake_case key for each
 * of the 28 properties. The abstract class only forwards its constructor arguments to
 * $$AutoValue_GameData. The nested GsonTypeAdapter gets one Gson adapter per property when it is
 * built, and it keeps a mutable default for each property. write emits every property in a fixed
 * key order. read starts from the defaults, overwrites each value whose key it finds, skips
 * unknown keys, and then builds an AutoValue_GameData from the collected values.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The class is abstract and its constructor is package-private, so it is only instantiated through
 * a subclass in this package. Apart from that constructor, its only member is the nested Gson
 * adapter.
 */
@SuppressWarnings("all")
abstract class $AutoValue_GameData extends $$AutoValue_GameData {

    /**
     * Passes all 28 values to the superclass unchanged and in the same order. Many neighbouring
     * parameters are Strings or Booleans, so swapping two of them would still compile and would
     * silently store values under the wrong property. play_times and position are primitive ints
     * and can never be null, unlike the boxed rank.
     */
    $AutoValue_GameData(final String id, final String name, final String icon_url, final String icon_big_url, final String icon_title_url, final String icon_background_url, final String screen_orientation, final String html_url, final String play_type, final String type, final Boolean support_voice_chat, final Boolean voice_chat_auto_on, final Boolean is_new, final String zip_url, final String jsb_url, final String jsb_res_url, final String bgm_url, final Long update_timestamp, final Boolean open_directly, final Boolean is_recommend, final int play_times, final Integer rank, final Boolean frequently, final int position, final Boolean send_params, final String exp, final String clc, final String desc) {
        super(id, name, icon_url, icon_big_url, icon_title_url, icon_background_url, screen_orientation, html_url, play_type, type, support_voice_chat, voice_chat_auto_on, is_new, zip_url, jsb_url, jsb_res_url, bgm_url, update_timestamp, open_directly, is_recommend, play_times, rank, frequently, position, send_params, exp, clc, desc);
    }

    /**
     * Reads and writes GameData as a flat JSON object whose keys are the property names. The
     * instance holds state: the default fields below are shared by every read made through it, so
     * changing a default changes the result of each later read on that instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GameData> {

        /**
         * There is one adapter field per property even where the types match. Each one is fetched
         * from Gson once in the constructor, so read and write never look up adapters per call.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> icon_big_urlAdapter;
        private final TypeAdapter<String> icon_title_urlAdapter;
        private final TypeAdapter<String> icon_background_urlAdapter;
        private final TypeAdapter<String> screen_orientationAdapter;
        private final TypeAdapter<String> html_urlAdapter;
        private final TypeAdapter<String> play_typeAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Boolean> support_voice_chatAdapter;
        private final TypeAdapter<Boolean> voice_chat_auto_onAdapter;
        private final TypeAdapter<Boolean> is_newAdapter;
        private final TypeAdapter<String> zip_urlAdapter;
        private final TypeAdapter<String> jsb_urlAdapter;
        private final TypeAdapter<String> jsb_res_urlAdapter;
        private final TypeAdapter<String> bgm_urlAdapter;
        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<Boolean> open_directlyAdapter;
        private final TypeAdapter<Boolean> is_recommendAdapter;
        private final TypeAdapter<Integer> play_timesAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<Boolean> frequentlyAdapter;
        private final TypeAdapter<Integer> positionAdapter;
        private final TypeAdapter<Boolean> send_paramsAdapter;
        private final TypeAdapter<String> expAdapter;
        private final TypeAdapter<String> clcAdapter;
        private final TypeAdapter<String> descAdapter;
        /**
         * These are the starting value of each property in read. A property keeps its default only
         * when its key is absent from the JSON object. write never consults these fields.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultIcon_big_url = null;
        private String defaultIcon_title_url = null;
        private String defaultIcon_background_url = null;
        private String defaultScreen_orientation = null;
        private String defaultHtml_url = null;
        private String defaultPlay_type = null;
        private String defaultType = null;
        private Boolean defaultSupport_voice_chat = null;
        private Boolean defaultVoice_chat_auto_on = null;
        private Boolean defaultIs_new = null;
        private String defaultZip_url = null;
        private String defaultJsb_url = null;
        private String defaultJsb_res_url = null;
        private String defaultBgm_url = null;
        private Long defaultUpdate_timestamp = null;
        private Boolean defaultOpen_directly = null;
        private Boolean defaultIs_recommend = null;
        /**
         * play_times and position are ints, so their defaults are 0 rather than null. A read of {}
         * therefore gives 0 for both and null for every other property unless a setter changed it.
         */
        private int defaultPlay_times = 0;
        private Integer defaultRank = null;
        private Boolean defaultFrequently = null;
        private int defaultPosition = 0;
        private Boolean defaultSend_params = null;
        private String defaultExp = null;
        private String defaultClc = null;
        private String defaultDesc = null;

        /**
         * gson.getAdapter returns whatever adapter that Gson instance uses for the class,
         * including any custom one registered on it. The conversion of each individual value
         * therefore follows the Gson passed here, not this class.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.icon_big_urlAdapter = gson.getAdapter(String.class);
            this.icon_title_urlAdapter = gson.getAdapter(String.class);
            this.icon_background_urlAdapter = gson.getAdapter(String.class);
            this.screen_orientationAdapter = gson.getAdapter(String.class);
            this.html_urlAdapter = gson.getAdapter(String.class);
            this.play_typeAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.support_voice_chatAdapter = gson.getAdapter(Boolean.class);
            this.voice_chat_auto_onAdapter = gson.getAdapter(Boolean.class);
            this.is_newAdapter = gson.getAdapter(Boolean.class);
            this.zip_urlAdapter = gson.getAdapter(String.class);
            this.jsb_urlAdapter = gson.getAdapter(String.class);
            this.jsb_res_urlAdapter = gson.getAdapter(String.class);
            this.bgm_urlAdapter = gson.getAdapter(String.class);
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            this.open_directlyAdapter = gson.getAdapter(Boolean.class);
            this.is_recommendAdapter = gson.getAdapter(Boolean.class);
            this.play_timesAdapter = gson.getAdapter(Integer.class);
            this.rankAdapter = gson.getAdapter(Integer.class);
            this.frequentlyAdapter = gson.getAdapter(Boolean.class);
            this.positionAdapter = gson.getAdapter(Integer.class);
            this.send_paramsAdapter = gson.getAdapter(Boolean.class);
            this.expAdapter = gson.getAdapter(String.class);
            this.clcAdapter = gson.getAdapter(String.class);
            this.descAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores one default and returns this, so calls can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultBgm_url(u).setDefaultRank(0). A setter affects only read
         * calls made after it. Passing null restores the initial default for the reference-typed
         * properties.
         */
        public GsonTypeAdapter setDefaultBgm_url(final String defaultBgm_url) {
            this.defaultBgm_url = defaultBgm_url;
            return this;
        }

        public GsonTypeAdapter setDefaultClc(final String defaultClc) {
            this.defaultClc = defaultClc;
            return this;
        }

        public GsonTypeAdapter setDefaultDesc(final String defaultDesc) {
            this.defaultDesc = defaultDesc;
            return this;
        }

        public GsonTypeAdapter setDefaultExp(final String defaultExp) {
            this.defaultExp = defaultExp;
            return this;
        }

        public GsonTypeAdapter setDefaultFrequently(final Boolean defaultFrequently) {
            this.defaultFrequently = defaultFrequently;
            return this;
        }

        public GsonTypeAdapter setDefaultHtml_url(final String defaultHtml_url) {
            this.defaultHtml_url = defaultHtml_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_background_url(final String defaultIcon_background_url) {
            this.defaultIcon_background_url = defaultIcon_background_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_big_url(final String defaultIcon_big_url) {
            this.defaultIcon_big_url = defaultIcon_big_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_title_url(final String defaultIcon_title_url) {
            this.defaultIcon_title_url = defaultIcon_title_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(final String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultId(final String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_new(final Boolean defaultIs_new) {
            this.defaultIs_new = defaultIs_new;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_recommend(final Boolean defaultIs_recommend) {
            this.defaultIs_recommend = defaultIs_recommend;
            return this;
        }

        public GsonTypeAdapter setDefaultJsb_res_url(final String defaultJsb_res_url) {
            this.defaultJsb_res_url = defaultJsb_res_url;
            return this;
        }

        public GsonTypeAdapter setDefaultJsb_url(final String defaultJsb_url) {
            this.defaultJsb_url = defaultJsb_url;
            return this;
        }

        public GsonTypeAdapter setDefaultName(final String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultOpen_directly(final Boolean defaultOpen_directly) {
            this.defaultOpen_directly = defaultOpen_directly;
            return this;
        }

        /**
         * Takes a primitive int, so play_times cannot be given a null default. Without this call
         * the default stays 0.
         */
        public GsonTypeAdapter setDefaultPlay_times(final int defaultPlay_times) {
            this.defaultPlay_times = defaultPlay_times;
            return this;
        }

        public GsonTypeAdapter setDefaultPlay_type(final String defaultPlay_type) {
            this.defaultPlay_type = defaultPlay_type;
            return this;
        }

        /**
         * Like play_times, position is an int, so its default is some number and never null.
         */
        public GsonTypeAdapter setDefaultPosition(final int defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        /**
         * Takes a boxed Integer, so rank can default to a number or stay null when its key is
         * missing.
         */
        public GsonTypeAdapter setDefaultRank(final Integer defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultScreen_orientation(final String defaultScreen_orientation) {
            this.defaultScreen_orientation = defaultScreen_orientation;
            return this;
        }

        public GsonTypeAdapter setDefaultSend_params(final Boolean defaultSend_params) {
            this.defaultSend_params = defaultSend_params;
            return this;
        }

        public GsonTypeAdapter setDefaultSupport_voice_chat(final Boolean defaultSupport_voice_chat) {
            this.defaultSupport_voice_chat = defaultSupport_voice_chat;
            return this;
        }

        public GsonTypeAdapter setDefaultType(final String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * update_timestamp is a boxed Long, so its default may be null or any long value.
         */
        public GsonTypeAdapter setDefaultUpdate_timestamp(final Long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_chat_auto_on(final Boolean defaultVoice_chat_auto_on) {
            this.defaultVoice_chat_auto_on = defaultVoice_chat_auto_on;
            return this;
        }

        public GsonTypeAdapter setDefaultZip_url(final String defaultZip_url) {
            this.defaultZip_url = defaultZip_url;
            return this;
        }

        /**
         * A null GameData becomes a JSON null token and nothing else. Otherwise all 28 keys are
         * named in a fixed order, and each value, null ones included, is handed to its property's
         * adapter. Whether a null value actually appears in the output is up to that adapter and
         * the writer's settings.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final GameData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // The key order here is only a convention for the output. read matches keys by name,
            // so it accepts the keys in any order.
            jsonWriter.beginObject();
            // id
            jsonWriter.name("id");
            // A null id is passed to the String adapter as well, the same as every other
            // reference-typed property below.
            this.idAdapter.write(jsonWriter, object.id());
            // name
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            // icon_url
            jsonWriter.name("icon_url");
            this.icon_urlAdapter.write(jsonWriter, object.icon_url());
            // icon_big_url
            jsonWriter.name("icon_big_url");
            this.icon_big_urlAdapter.write(jsonWriter, object.icon_big_url());
            // icon_title_url
            jsonWriter.name("icon_title_url");
            this.icon_title_urlAdapter.write(jsonWriter, object.icon_title_url());
            // icon_background_url
            jsonWriter.name("icon_background_url");
            this.icon_background_urlAdapter.write(jsonWriter, object.icon_background_url());
            // screen_orientation
            jsonWriter.name("screen_orientation");
            this.screen_orientationAdapter.write(jsonWriter, object.screen_orientation());
            // html_url
            jsonWriter.name("html_url");
            this.html_urlAdapter.write(jsonWriter, object.html_url());
            // play_type
            jsonWriter.name("play_type");
            this.play_typeAdapter.write(jsonWriter, object.play_type());
            // type
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.type());
            // support_voice_chat
            jsonWriter.name("support_voice_chat");
            this.support_voice_chatAdapter.write(jsonWriter, object.support_voice_chat());
            // voice_chat_auto_on
            jsonWriter.name("voice_chat_auto_on");
            this.voice_chat_auto_onAdapter.write(jsonWriter, object.voice_chat_auto_on());
            // is_new
            jsonWriter.name("is_new");
            this.is_newAdapter.write(jsonWriter, object.is_new());
            // zip_url
            jsonWriter.name("zip_url");
            this.zip_urlAdapter.write(jsonWriter, object.zip_url());
            // jsb_url
            jsonWriter.name("jsb_url");
            this.jsb_urlAdapter.write(jsonWriter, object.jsb_url());
            // jsb_res_url
            jsonWriter.name("jsb_res_url");
            this.jsb_res_urlAdapter.write(jsonWriter, object.jsb_res_url());
            // bgm_url
            jsonWriter.name("bgm_url");
            this.bgm_urlAdapter.write(jsonWriter, object.bgm_url());
            // update_timestamp
            jsonWriter.name("update_timestamp");
            // The Long adapter writes update_timestamp as a JSON number when it is non-null.
            this.update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            // open_directly
            jsonWriter.name("open_directly");
            this.open_directlyAdapter.write(jsonWriter, object.open_directly());
            // is_recommend
            jsonWriter.name("is_recommend");
            this.is_recommendAdapter.write(jsonWriter, object.is_recommend());
            // play_times
            jsonWriter.name("play_times");
            // play_times is an int, so it is autoboxed to Integer for the adapter and is always a
            // number, never null.
            this.play_timesAdapter.write(jsonWriter, object.play_times());
            // rank
            jsonWriter.name("rank");
            // rank is a boxed Integer, so unlike play_times it may reach the adapter as null.
            this.rankAdapter.write(jsonWriter, object.rank());
            // frequently
            jsonWriter.name("frequently");
            this.frequentlyAdapter.write(jsonWriter, object.frequently());
            // position
            jsonWriter.name("position");
            // position is boxed like play_times, so it is always written as a number.
            this.positionAdapter.write(jsonWriter, object.position());
            // send_params
            jsonWriter.name("send_params");
            this.send_paramsAdapter.write(jsonWriter, object.send_params());
            // exp
            jsonWriter.name("exp");
            this.expAdapter.write(jsonWriter, object.exp());
            // clc
            jsonWriter.name("clc");
            this.clcAdapter.write(jsonWriter, object.clc());
            // desc
            jsonWriter.name("desc");
            this.descAdapter.write(jsonWriter, object.desc());
            // Closes the object opened by beginObject. Leaving this out would leave the writer
            // inside an unfinished object.
            jsonWriter.endObject();
        }

        /**
         * Expects the next token to be a JSON object or a null. Reading consumes that whole value,
         * including any keys it does not know.
         */
        @Override
        @SuppressWarnings("unchecked")
        public GameData read(final JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so the reader moves past it. The method then
            // returns null rather than an object filled with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Each result starts from its default. For example, after setDefaultRank(5), reading
            // {"id":"a"} gives id "a", rank 5, play_times 0 and null for the other reference-typed
            // properties.
            String resultId = this.defaultId;
            String resultName = this.defaultName;
            String resultIcon_url = this.defaultIcon_url;
            String resultIcon_big_url = this.defaultIcon_big_url;
            String resultIcon_title_url = this.defaultIcon_title_url;
            String resultIcon_background_url = this.defaultIcon_background_url;
            String resultScreen_orientation = this.defaultScreen_orientation;
            String resultHtml_url = this.defaultHtml_url;
            String resultPlay_type = this.defaultPlay_type;
            String resultType = this.defaultType;
            Boolean resultSupport_voice_chat = this.defaultSupport_voice_chat;
            Boolean resultVoice_chat_auto_on = this.defaultVoice_chat_auto_on;
            Boolean resultIs_new = this.defaultIs_new;
            String resultZip_url = this.defaultZip_url;
            String resultJsb_url = this.defaultJsb_url;
            String resultJsb_res_url = this.defaultJsb_res_url;
            String resultBgm_url = this.defaultBgm_url;
            Long resultUpdate_timestamp = this.defaultUpdate_timestamp;
            Boolean resultOpen_directly = this.defaultOpen_directly;
            Boolean resultIs_recommend = this.defaultIs_recommend;
            int resultPlay_times = this.defaultPlay_times;
            Integer resultRank = this.defaultRank;
            Boolean resultFrequently = this.defaultFrequently;
            int resultPosition = this.defaultPosition;
            Boolean resultSend_params = this.defaultSend_params;
            String resultExp = this.defaultExp;
            String resultClc = this.defaultClc;
            String resultDesc = this.defaultDesc;
            // beginObject throws an IllegalStateException if the next token is anything other than
            // an object, such as an array or a bare string.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Keys are compared with String.equals, so matching is case-sensitive. A key of
                // "ID" would not match "id" and would go to the default branch.
                switch (jsonReader.nextName()) {
                    case "id": {
                        // A key that is present with a JSON null value sets the result to null,
                        // which overrides any default. With Gson's own String adapter, a number
                        // such as 42 is read as the string "42".
                        resultId = this.idAdapter.read(jsonReader);
                        // continue starts the next loop iteration. If a key appears twice, each
                        // occurrence overwrites the last, so the later value wins.
                        continue;
                    }
                    case "name": {
                        resultName = this.nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_url": {
                        resultIcon_url = this.icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_big_url": {
                        resultIcon_big_url = this.icon_big_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_title_url": {
                        resultIcon_title_url = this.icon_title_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_background_url": {
                        resultIcon_background_url = this.icon_background_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "screen_orientation": {
                        resultScreen_orientation = this.screen_orientationAdapter.read(jsonReader);
                        continue;
                    }
                    case "html_url": {
                        resultHtml_url = this.html_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "play_type": {
                        resultPlay_type = this.play_typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "type": {
                        resultType = this.typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "support_voice_chat": {
                        resultSupport_voice_chat = this.support_voice_chatAdapter.read(jsonReader);
                        continue;
                    }
                    case "voice_chat_auto_on": {
                        resultVoice_chat_auto_on = this.voice_chat_auto_onAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_new": {
                        resultIs_new = this.is_newAdapter.read(jsonReader);
                        continue;
                    }
                    case "zip_url": {
                        resultZip_url = this.zip_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "jsb_url": {
                        resultJsb_url = this.jsb_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "jsb_res_url": {
                        resultJsb_res_url = this.jsb_res_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "bgm_url": {
                        resultBgm_url = this.bgm_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "update_timestamp": {
                        // Read through the Long adapter, so a non-numeric value here fails in that
                        // adapter instead of being skipped.
                        resultUpdate_timestamp = this.update_timestampAdapter.read(jsonReader);
                        continue;
                    }
                    case "open_directly": {
                        resultOpen_directly = this.open_directlyAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_recommend": {
                        resultIs_recommend = this.is_recommendAdapter.read(jsonReader);
                        continue;
                    }
                    case "play_times": {
                        // The Integer from the adapter is unboxed into an int. A JSON null here
                        // yields null and unboxing throws a NullPointerException. With Gson's own
                        // Integer adapter, a value outside the int range such as 3000000000 throws
                        // a JsonSyntaxException rather than wrapping.
                        resultPlay_times = this.play_timesAdapter.read(jsonReader);
                        continue;
                    }
                    case "rank": {
                        // rank stays boxed, so a JSON null here is stored as null with no
                        // exception.
                        resultRank = this.rankAdapter.read(jsonReader);
                        continue;
                    }
                    case "frequently": {
                        resultFrequently = this.frequentlyAdapter.read(jsonReader);
                        continue;
                    }
                    case "position": {
                        // The same unboxing as play_times applies: a null position value throws
                        // instead of falling back to the default.
                        resultPosition = this.positionAdapter.read(jsonReader);
                        continue;
                    }
                    case "send_params": {
                        resultSend_params = this.send_paramsAdapter.read(jsonReader);
                        continue;
                    }
                    case "exp": {
                        resultExp = this.expAdapter.read(jsonReader);
                        continue;
                    }
                    case "clc": {
                        resultClc = this.clcAdapter.read(jsonReader);
                        continue;
                    }
                    case "desc": {
                        resultDesc = this.descAdapter.read(jsonReader);
                        continue;
                    }
                    // skipValue discards the value of an unrecognised key, including a whole
                    // nested object or array. Extra fields therefore do not break parsing, and
                    // they are dropped from the result.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // hasNext has returned false at this point, so this consumes the closing brace.
            // Without it, the reader would stay inside this object for whatever reads it next.
            jsonReader.endObject();
            // The arguments are positional and follow the same order as the super call in the
            // constructor above. Any new property must be inserted at the same position in both
            // lists, in write and in this switch.
            return new AutoValue_GameData(resultId, resultName, resultIcon_url, resultIcon_big_url, resultIcon_title_url, resultIcon_background_url, resultScreen_orientation, resultHtml_url, resultPlay_type, resultType, resultSupport_voice_chat, resultVoice_chat_auto_on, resultIs_new, resultZip_url, resultJsb_url, resultJsb_res_url, resultBgm_url, resultUpdate_timestamp, resultOpen_directly, resultIs_recommend, resultPlay_times, resultRank, resultFrequently, resultPosition, resultSend_params, resultExp, resultClc, resultDesc);
        }

    }

}
