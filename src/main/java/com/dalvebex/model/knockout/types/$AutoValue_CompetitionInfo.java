/*
 * Adds Gson conversion for CompetitionInfo: the constructor only forwards to the null-checking
 * parent, and the nested adapter maps the thirteen JSON keys to constructor arguments. At
 * construction the adapter caches one delegate per field from the supplied Gson, and it holds a
 * mutable default for each field. read starts every field at its default, overwrites those whose
 * key appears, and then builds the object, while write emits all thirteen keys. Defaults are state
 * of one adapter instance, so the setters must be called before the reads they should affect.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_CompetitionInfo extends $$AutoValue_CompetitionInfo {

    $AutoValue_CompetitionInfo(
            String id,
            String title,
            ZonedDateTime start_at,
            ZonedDateTime end_at,
            int status,
            int prize_has_given,
            String description_img_url,
            int duration,
            float prize,
            int win_count,
            long countdown_to_start,
            long countdown_to_end,
            int for_vip) {
        // Argument order must match the parent constructor exactly, since several neighbouring
        // parameters share a type and a swap would still compile.
        super(id, title, start_at, end_at, status, prize_has_given, description_img_url, duration, prize, win_count, countdown_to_start, countdown_to_end, for_vip);
    }

    /**
     * Each instance is tied to the Gson passed in, because the delegate adapters it resolves
     * decide how strings, numbers and timestamps are encoded.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CompetitionInfo> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<ZonedDateTime> start_atAdapter;
        private final TypeAdapter<ZonedDateTime> end_atAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<Integer> prize_has_givenAdapter;
        private final TypeAdapter<String> description_img_urlAdapter;
        private final TypeAdapter<Integer> durationAdapter;
        private final TypeAdapter<Float> prizeAdapter;
        private final TypeAdapter<Integer> win_countAdapter;
        private final TypeAdapter<Long> countdown_to_startAdapter;
        private final TypeAdapter<Long> countdown_to_endAdapter;
        private final TypeAdapter<Integer> for_vipAdapter;
        /**
         * Reference defaults start as null and numeric defaults as zero, so a key missing from the
         * JSON yields 0, 0.0f or 0L for a number field.
         */
        private String defaultId = null;
        private String defaultTitle = null;
        private ZonedDateTime defaultStart_at = null;
        private ZonedDateTime defaultEnd_at = null;
        private int defaultStatus = 0;
        private int defaultPrize_has_given = 0;
        private String defaultDescription_img_url = null;
        private int defaultDuration = 0;
        private float defaultPrize = 0.0f;
        private int defaultWin_count = 0;
        private long defaultCountdown_to_start = 0L;
        private long defaultCountdown_to_end = 0L;
        private int defaultFor_vip = 0;

        /**
         * Adapters are looked up once per adapter instance, so a ZonedDateTime adapter registered on this Gson
         * is used for both timestamps.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.start_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.end_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.prize_has_givenAdapter = gson.getAdapter(Integer.class);
            this.description_img_urlAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Integer.class);
            // Prize goes through the Float delegate, so a JSON number is narrowed to float
            // precision; 0.1 is stored as the nearest float.
            this.prizeAdapter = gson.getAdapter(Float.class);
            this.win_countAdapter = gson.getAdapter(Integer.class);
            this.countdown_to_startAdapter = gson.getAdapter(Long.class);
            this.countdown_to_endAdapter = gson.getAdapter(Long.class);
            this.for_vipAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Like every setter below, stores a default for later reads and returns this so calls
         * chain, for example new GsonTypeAdapter(gson).setDefaultStatus(1).setDefaultWin_count(3).
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultStart_at(ZonedDateTime defaultStart_at) {
            this.defaultStart_at = defaultStart_at;
            return this;
        }

        public GsonTypeAdapter setDefaultEnd_at(ZonedDateTime defaultEnd_at) {
            this.defaultEnd_at = defaultEnd_at;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultPrize_has_given(int defaultPrize_has_given) {
            this.defaultPrize_has_given = defaultPrize_has_given;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription_img_url(String defaultDescription_img_url) {
            this.defaultDescription_img_url = defaultDescription_img_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultPrize(float defaultPrize) {
            this.defaultPrize = defaultPrize;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
            this.defaultWin_count = defaultWin_count;
            return this;
        }

        public GsonTypeAdapter setDefaultCountdown_to_start(long defaultCountdown_to_start) {
            this.defaultCountdown_to_start = defaultCountdown_to_start;
            return this;
        }

        public GsonTypeAdapter setDefaultCountdown_to_end(long defaultCountdown_to_end) {
            this.defaultCountdown_to_end = defaultCountdown_to_end;
            return this;
        }

        public GsonTypeAdapter setDefaultFor_vip(int defaultFor_vip) {
            this.defaultFor_vip = defaultFor_vip;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CompetitionInfo object) throws IOException {
            // A null object is written as JSON null, matching the null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all thirteen keys in a fixed order, including fields whose value is zero;
            // primitives are boxed on the way into their delegate adapters.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("start_at");
            start_atAdapter.write(jsonWriter, object.start_at());
            jsonWriter.name("end_at");
            end_atAdapter.write(jsonWriter, object.end_at());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("prize_has_given");
            prize_has_givenAdapter.write(jsonWriter, object.prize_has_given());
            jsonWriter.name("description_img_url");
            description_img_urlAdapter.write(jsonWriter, object.description_img_url());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("prize");
            prizeAdapter.write(jsonWriter, object.prize());
            jsonWriter.name("win_count");
            win_countAdapter.write(jsonWriter, object.win_count());
            jsonWriter.name("countdown_to_start");
            countdown_to_startAdapter.write(jsonWriter, object.countdown_to_start());
            jsonWriter.name("countdown_to_end");
            countdown_to_endAdapter.write(jsonWriter, object.countdown_to_end());
            jsonWriter.name("for_vip");
            for_vipAdapter.write(jsonWriter, object.for_vip());
            jsonWriter.endObject();
        }

        @Override
        public CompetitionInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null CompetitionInfo instead of an
            // exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so any key absent from the JSON keeps its default
            // value.
            String id = defaultId;
            String title = defaultTitle;
            ZonedDateTime start_at = defaultStart_at;
            ZonedDateTime end_at = defaultEnd_at;
            int status = defaultStatus;
            int prize_has_given = defaultPrize_has_given;
            String description_img_url = defaultDescription_img_url;
            int duration = defaultDuration;
            float prize = defaultPrize;
            int win_count = defaultWin_count;
            long countdown_to_start = defaultCountdown_to_start;
            long countdown_to_end = defaultCountdown_to_end;
            int for_vip = defaultFor_vip;
            // Keys may come in any order; if a key repeats, the last value read wins because each
            // case overwrites its local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching is exact and case-sensitive, so a key such as Title falls through to
                // the default branch and is skipped.
                switch (_name) {
                    case "id":
                        // A JSON null for id replaces even a non-null default with null.
                        id = idAdapter.read(jsonReader);
                        break;
                    case "title":
                        title = titleAdapter.read(jsonReader);
                        break;
                    case "start_at":
                        // Decoding of the timestamp is left to the ZonedDateTime adapter taken
                        // from Gson; the accepted format is set there, not here.
                        start_at = start_atAdapter.read(jsonReader);
                        break;
                    case "end_at":
                        end_at = end_atAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "prize_has_given":
                        prize_has_given = prize_has_givenAdapter.read(jsonReader);
                        break;
                    case "description_img_url":
                        description_img_url = description_img_urlAdapter.read(jsonReader);
                        break;
                    case "duration":
                        duration = durationAdapter.read(jsonReader);
                        break;
                    case "prize":
                        // For example, {"prize": 12.5} sets prize to 12.5f, while an object
                        // without a prize key keeps defaultPrize.
                        prize = prizeAdapter.read(jsonReader);
                        break;
                    case "win_count":
                        win_count = win_countAdapter.read(jsonReader);
                        break;
                    case "countdown_to_start":
                        // Countdowns are read as Long and unboxed into the long local.
                        countdown_to_start = countdown_to_startAdapter.read(jsonReader);
                        break;
                    case "countdown_to_end":
                        countdown_to_end = countdown_to_endAdapter.read(jsonReader);
                        break;
                    case "for_vip":
                        for_vip = for_vipAdapter.read(jsonReader);
                        break;
                    default:
                        // Skips the whole value of an unknown key, including nested objects or
                        // arrays, so the loop stays aligned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the reader sits on whatever follows this object, such
            // as the next element of an array.
            jsonReader.endObject();
            // Hands the collected locals to AutoValue_CompetitionInfo in the same order as the
            // parent constructor's parameters. For {"id":"a","win_count":3} with no defaults set,
            // win_count is 3, while status, prize and the countdowns are 0.
            return new AutoValue_CompetitionInfo(
                    id,
                    title,
                    start_at,
                    end_at,
                    status,
                    prize_has_given,
                    description_img_url,
                    duration,
                    prize,
                    win_count,
                    countdown_to_start,
                    countdown_to_end,
                    for_vip);
        }
    }

}
