/*
 * Reads and writes an achievement's thirteen properties as a flat JSON object through Gson. The
 * nested adapter gets one delegate adapter per property from the Gson it is built with, and writes
 * every property under a fixed key in a fixed order. On reading it starts each property from a
 * configurable default, overwrites it with any matching key it finds, skips unknown keys, and then
 * builds the concrete value object from the results. The outer class only passes its constructor
 * arguments up to its parent.
 */
package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_AchievementInfo extends $$AutoValue_AchievementInfo {

    /**
     * Performs no checks of its own; all thirteen arguments are forwarded unchanged and in the
     * same order.
     */
    $AutoValue_AchievementInfo(
        final String id,
        final String name,
        final String description,
        final int level,
        final int valid_days,
        final boolean using,
        final String to_url,
        final ZonedDateTime expired_at,
        final String icon_url,
        final float icon_scale,
        final int vip_score,
        final String webp_url,
        final boolean support_webp) {
        super(
            id, name, description, level, valid_days, using, to_url, expired_at, icon_url, icon_scale, vip_score,
            webp_url, support_webp);
    }


    /**
     * The default fields are mutable per instance, so a setDefault call changes every later read
     * made through this same adapter object.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementInfo> {

        /**
         * Delegates are looked up once at construction and reused for every read and write;
         * several request the same type but are kept as separate fields, one per property.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<Integer> valid_daysAdapter;
        private final TypeAdapter<Boolean> usingAdapter;
        private final TypeAdapter<String> to_urlAdapter;
        private final TypeAdapter<ZonedDateTime> expired_atAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<Float> icon_scaleAdapter;
        private final TypeAdapter<Integer> vip_scoreAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        private final TypeAdapter<Boolean> support_webpAdapter;
        /**
         * Values used for any property whose key is absent from the JSON; the initial nulls, zeros
         * and false match Java's field defaults for these types.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultDescription = null;
        private int defaultLevel = 0;
        private int defaultValid_days = 0;
        private boolean defaultUsing = false;
        private String defaultTo_url = null;
        private ZonedDateTime defaultExpired_at = null;
        private String defaultIcon_url = null;
        private float defaultIcon_scale = 0.0F;
        private int defaultVip_score = 0;
        private String defaultWebp_url = null;
        private boolean defaultSupport_webp = false;

        /**
         * The ZonedDateTime delegate is whatever this Gson resolves for that class, so the date
         * format on the wire is set by the Gson's configuration, not here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.levelAdapter = gson.getAdapter(Integer.class);
            this.valid_daysAdapter = gson.getAdapter(Integer.class);
            this.usingAdapter = gson.getAdapter(Boolean.class);
            this.to_urlAdapter = gson.getAdapter(String.class);
            this.expired_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.icon_scaleAdapter = gson.getAdapter(Float.class);
            this.vip_scoreAdapter = gson.getAdapter(Integer.class);
            this.webp_urlAdapter = gson.getAdapter(String.class);
            this.support_webpAdapter = gson.getAdapter(Boolean.class);

        }

        /**
         * Each setter replaces one default and returns this so calls can be chained after the
         * constructor; a later call for the same property overwrites the earlier value.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(int defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultValid_days(int defaultValid_days) {
            this.defaultValid_days = defaultValid_days;
            return this;
        }

        public GsonTypeAdapter setDefaultUsing(boolean defaultUsing) {
            this.defaultUsing = defaultUsing;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
            this.defaultTo_url = defaultTo_url;
            return this;
        }

        public GsonTypeAdapter setDefaultExpired_at(ZonedDateTime defaultExpired_at) {
            this.defaultExpired_at = defaultExpired_at;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_scale(float defaultIcon_scale) {
            this.defaultIcon_scale = defaultIcon_scale;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_score(int defaultVip_score) {
            this.defaultVip_score = defaultVip_score;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSupport_webp(boolean defaultSupport_webp) {
            this.defaultSupport_webp = defaultSupport_webp;
            return this;
        }

        /**
         * Emits all thirteen keys every time, including those whose value is null; with a
         * JsonWriter that does not serialize nulls, a name followed by a null value is dropped
         * from the output.
         */
        @Override
        public void write(JsonWriter jsonWriter, AchievementInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("description");
            this.descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("level");
            // The int from level() is boxed to Integer for the delegate; the other primitive
            // properties below are handled the same way.
            this.levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("valid_days");
            this.valid_daysAdapter.write(jsonWriter, object.valid_days());
            jsonWriter.name("using");
            this.usingAdapter.write(jsonWriter, object.using());
            jsonWriter.name("to_url");
            this.to_urlAdapter.write(jsonWriter, object.to_url());
            jsonWriter.name("expired_at");
            this.expired_atAdapter.write(jsonWriter, object.expired_at());
            jsonWriter.name("icon_url");
            this.icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("icon_scale");
            this.icon_scaleAdapter.write(jsonWriter, object.icon_scale());
            jsonWriter.name("vip_score");
            this.vip_scoreAdapter.write(jsonWriter, object.vip_score());
            jsonWriter.name("webp_url");
            this.webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.name("support_webp");
            this.support_webpAdapter.write(jsonWriter, object.support_webp());
            jsonWriter.endObject();
        }

        /**
         * Accepts JSON null or a JSON object; any other token makes beginObject throw
         * IllegalStateException.
         */
        @Override
        public AchievementInfo read(JsonReader jsonReader) throws IOException {
            // JSON null maps to a null result rather than to an object filled with defaults;
            // nextNull consumes the token so the reader stays positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals, so parsing never changes the adapter's own fields
            // and each read starts from the same values.
            String defaultId = this.defaultId;
            String defaultName = this.defaultName;
            String defaultDescription = this.defaultDescription;
            int defaultLevel = this.defaultLevel;
            int defaultValid_days = this.defaultValid_days;
            boolean defaultUsing = this.defaultUsing;
            String defaultTo_url = this.defaultTo_url;
            ZonedDateTime defaultExpired_at = this.defaultExpired_at;
            String defaultIcon_url = this.defaultIcon_url;
            float defaultIcon_scale = this.defaultIcon_scale;
            int defaultVip_score = this.defaultVip_score;
            String defaultWebp_url = this.defaultWebp_url;
            boolean defaultSupport_webp = this.defaultSupport_webp;
            // Keys may come in any order, and if a key repeats the last value wins; for example
            // {"level":2,"level":5} yields level 5.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // An explicit JSON null here becomes a null id instead of falling back to
                        // defaultId.
                        defaultId = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "name": {
                        defaultName = this.nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "description": {
                        defaultDescription = this.descriptionAdapter.read(jsonReader);
                        continue;
                    }
                    case "level": {
                        // The Integer result is unboxed into int, so a JSON null under this key
                        // throws NullPointerException; the same holds for valid_days, using,
                        // icon_scale, vip_score and support_webp.
                        defaultLevel = this.levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "valid_days": {
                        defaultValid_days = this.valid_daysAdapter.read(jsonReader);
                        continue;
                    }
                    case "using": {
                        defaultUsing = this.usingAdapter.read(jsonReader);
                        continue;
                    }
                    case "to_url": {
                        defaultTo_url = this.to_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "expired_at": {
                        // Parsed by whichever ZonedDateTime adapter the Gson supplied; only an
                        // absent key keeps the default.
                        defaultExpired_at = this.expired_atAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_url": {
                        defaultIcon_url = this.icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_scale": {
                        defaultIcon_scale = this.icon_scaleAdapter.read(jsonReader);
                        continue;
                    }
                    case "vip_score": {
                        defaultVip_score = this.vip_scoreAdapter.read(jsonReader);
                        continue;
                    }
                    case "webp_url": {
                        defaultWebp_url = this.webp_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "support_webp": {
                        defaultSupport_webp = this.support_webpAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key's entire value, including any nested object or array, is
                    // consumed by skipValue, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // After the loop hasNext is false, so the next token is the closing END_OBJECT that
            // this consumes.
            jsonReader.endObject();
            // Example: {"id":"a","level":3} with no defaults set gives id "a", level 3, name null,
            // using false and icon_scale 0.0.
            return new AutoValue_AchievementInfo(defaultId, defaultName, defaultDescription, defaultLevel,
                                                 defaultValid_days, defaultUsing, defaultTo_url, defaultExpired_at,
                                                 defaultIcon_url, defaultIcon_scale, defaultVip_score,
                                                 defaultWebp_url, defaultSupport_webp);
        }

    }

}
