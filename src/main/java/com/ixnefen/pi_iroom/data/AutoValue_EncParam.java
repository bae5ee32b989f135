/*
 * Converts encoder parameter values to and from a flat JSON object of thirteen integer fields, and
 * defines the concrete value class that read builds. The nested adapter's write emits every field
 * under a fixed snake_case key in a fixed order. Its read accepts the keys in any order, skips
 * unknown ones, and leaves absent or null ones at zero before passing all thirteen to the
 * constructor. Both directions share one Integer adapter, fetched lazily from the supplied Gson
 * and cached in a volatile field, which is the only mutable state the adapter keeps.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no fields or behavior beyond the superclass; the read method below is what creates
 * instances of it from JSON.
 */
final class AutoValue_EncParam extends $AutoValue_EncParam {

    /**
     * Package-private, so only code in this package can call it. All thirteen ints pass straight
     * to the superclass in the same order, so callers must use exactly this positional order.
     */
    AutoValue_EncParam(
        final int dataSource,
        final int format,
        final int width,
        final int height,
        final int bitrate,
        final int fps,
        final int keyIntervalSec,
        final int encProfile,
        final int adjustBrMinRatio,
        final int adjustBrMaxRatio,
        final int adjustFpsMinRatio,
        final int encBitrateMode,
        final int encInputYuvFormat) {
        super(
            dataSource,
            format,
            width,
            height,
            bitrate,
            fps,
            keyIntervalSec,
            encProfile,
            adjustBrMinRatio,
            adjustBrMaxRatio,
            adjustFpsMinRatio,
            encBitrateMode,
            encInputYuvFormat);
    }

    /**
     * Holds no per-object state, so one instance can serve any number of write and read calls for
     * EncParam values.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EncParam> {
        /**
         * Used only to look up the Integer adapter, and only on first use rather than in the
         * constructor.
         */
        private final Gson gson;
        /**
         * Lazily filled cache shared by write and read. It is volatile so an adapter stored by one
         * thread is visible to others; if two threads race on first use, each fetches an Integer
         * adapter from the same Gson and the last store is kept.
         */
        private volatile TypeAdapter<Integer> intAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes a null token for a null object; otherwise writes an object in which all thirteen
         * keys are always present, because every property is a primitive int. The key names here
         * must match the case labels in read, or a round trip silently loses that value to the
         * default zero.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final EncParam object)
            throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data_source");
            // Every field repeats the same pattern: copy the volatile field to a local, fetch and
            // store it if null, then write. The local copy means the null check and the write use
            // the same reference even if another thread stores an adapter in between.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            // The int is boxed only to fit the generic adapter, so the adapter never receives null
            // here.
            intAdapter.write(jsonWriter, Integer.valueOf(object.dataSource()));
            jsonWriter.name("format");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                this.intAdapter = intAdapter2 = this.gson.getAdapter(Integer.class);
            }
            intAdapter2.write(jsonWriter, Integer.valueOf(object.format()));
            jsonWriter.name("width");
            TypeAdapter<Integer> intAdapter3 = this.intAdapter;
            if (intAdapter3 == null) {
                this.intAdapter = intAdapter3 = this.gson.getAdapter(Integer.class);
            }
            intAdapter3.write(jsonWriter, Integer.valueOf(object.width()));
            jsonWriter.name("height");
            TypeAdapter<Integer> intAdapter4 = this.intAdapter;
            if (intAdapter4 == null) {
                this.intAdapter = intAdapter4 = this.gson.getAdapter(Integer.class);
            }
            intAdapter4.write(jsonWriter, Integer.valueOf(object.height()));
            jsonWriter.name("bitrate");
            TypeAdapter<Integer> intAdapter5 = this.intAdapter;
            if (intAdapter5 == null) {
                this.intAdapter = intAdapter5 = this.gson.getAdapter(Integer.class);
            }
            intAdapter5.write(jsonWriter, Integer.valueOf(object.bitrate()));
            jsonWriter.name("fps");
            TypeAdapter<Integer> intAdapter6 = this.intAdapter;
            if (intAdapter6 == null) {
                this.intAdapter = intAdapter6 = this.gson.getAdapter(Integer.class);
            }
            intAdapter6.write(jsonWriter, Integer.valueOf(object.fps()));
            jsonWriter.name("key_interval_sec");
            TypeAdapter<Integer> intAdapter7 = this.intAdapter;
            if (intAdapter7 == null) {
                this.intAdapter = intAdapter7 = this.gson.getAdapter(Integer.class);
            }
            intAdapter7.write(jsonWriter, Integer.valueOf(object.keyIntervalSec()));
            jsonWriter.name("enc_profile");
            TypeAdapter<Integer> intAdapter8 = this.intAdapter;
            if (intAdapter8 == null) {
                this.intAdapter = intAdapter8 = this.gson.getAdapter(Integer.class);
            }
            intAdapter8.write(jsonWriter, Integer.valueOf(object.encProfile()));
            jsonWriter.name("adjust_br_min_ratio");
            TypeAdapter<Integer> intAdapter9 = this.intAdapter;
            if (intAdapter9 == null) {
                this.intAdapter = intAdapter9 = this.gson.getAdapter(Integer.class);
            }
            intAdapter9.write(jsonWriter, Integer.valueOf(object.adjustBrMinRatio()));
            jsonWriter.name("adjust_br_max_ratio");
            TypeAdapter<Integer> intAdapter10 = this.intAdapter;
            if (intAdapter10 == null) {
                this.intAdapter = intAdapter10 = this.gson.getAdapter(Integer.class);
            }
            intAdapter10.write(jsonWriter, Integer.valueOf(object.adjustBrMaxRatio()));
            jsonWriter.name("adjust_fps_min_ratio");
            TypeAdapter<Integer> intAdapter11 = this.intAdapter;
            if (intAdapter11 == null) {
                this.intAdapter = intAdapter11 = this.gson.getAdapter(Integer.class);
            }
            intAdapter11.write(jsonWriter, Integer.valueOf(object.adjustFpsMinRatio()));
            jsonWriter.name("enc_bitrate_mode");
            TypeAdapter<Integer> intAdapter12 = this.intAdapter;
            if (intAdapter12 == null) {
                this.intAdapter = intAdapter12 = this.gson.getAdapter(Integer.class);
            }
            intAdapter12.write(jsonWriter, Integer.valueOf(object.encBitrateMode()));
            jsonWriter.name("enc_input_yuv_format");
            TypeAdapter<Integer> intAdapter13 = this.intAdapter;
            if (intAdapter13 == null) {
                this.intAdapter = intAdapter13 = this.gson.getAdapter(Integer.class);
            }
            intAdapter13.write(jsonWriter, Integer.valueOf(object.encInputYuvFormat()));
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null; otherwise consumes exactly one object. Example:
         * {"width":1280,"fps":null,"foo":[1,2],"data_source":3} yields width 1280 and dataSource
         * 3. fps stays 0 because its null is consumed, the array under foo is skipped whole, and
         * every other field stays 0.
         */
        @Override
        public EncParam read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Zero is the result for any key that is missing or null, and it cannot be told apart
            // from an explicit 0 in the input. The declaration order of these locals has no
            // effect.
            int encBitrateMode = 0;
            int encInputYuvFormat = 0;
            int dataSource = 0;
            int format = 0;
            int width = 0;
            int height = 0;
            int bitrate = 0;
            int fps = 0;
            int keyIntervalSec = 0;
            int encProfile = 0;
            int adjustBrMinRatio = 0;
            int adjustBrMaxRatio = 0;
            int adjustFpsMinRatio = 0;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, so the
            // last non-null occurrence wins.
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A null value is consumed and otherwise ignored, so the field keeps whatever it
                // held, including a value from an earlier duplicate key. This check also keeps the
                // Integer adapter from ever returning null to the intValue() calls below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int readValue = 0;
                    // The data_source case leaves this labeled block with break, which skips the
                    // skipValue below and lands on the assignment after the block. Every other
                    // known key uses continue to go straight to the next name. Unknown keys fall
                    // out of the switch into skipValue.
                    dataSourceRead:
                    {
                        switch (nextName) {
                            case "data_source": {
                                TypeAdapter<Integer> intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                                }
                                // The value is held in readValue rather than assigned directly;
                                // dataSource receives it after the labeled block ends.
                                readValue = intAdapter.read(jsonReader).intValue();
                                break dataSourceRead;
                            }
                            case "format": {
                                TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                                if (intAdapter2 == null) {
                                    this.intAdapter = intAdapter2 = this.gson.getAdapter(Integer.class);
                                }
                                format = intAdapter2.read(jsonReader).intValue();
                                continue;
                            }
                            case "width": {
                                TypeAdapter<Integer> intAdapter3 = this.intAdapter;
                                if (intAdapter3 == null) {
                                    this.intAdapter = intAdapter3 = this.gson.getAdapter(Integer.class);
                                }
                                width = intAdapter3.read(jsonReader).intValue();
                                continue;
                            }
                            case "height": {
                                TypeAdapter<Integer> intAdapter4 = this.intAdapter;
                                if (intAdapter4 == null) {
                                    this.intAdapter = intAdapter4 = this.gson.getAdapter(Integer.class);
                                }
                                height = intAdapter4.read(jsonReader).intValue();
                                continue;
                            }
                            case "bitrate": {
                                TypeAdapter<Integer> intAdapter5 = this.intAdapter;
                                if (intAdapter5 == null) {
                                    this.intAdapter = intAdapter5 = this.gson.getAdapter(Integer.class);
                                }
                                bitrate = intAdapter5.read(jsonReader).intValue();
                                continue;
                            }
                            case "fps": {
                                TypeAdapter<Integer> intAdapter6 = this.intAdapter;
                                if (intAdapter6 == null) {
                                    this.intAdapter = intAdapter6 = this.gson.getAdapter(Integer.class);
                                }
                                fps = intAdapter6.read(jsonReader).intValue();
                                continue;
                            }
                            case "key_interval_sec": {
                                TypeAdapter<Integer> intAdapter7 = this.intAdapter;
                                if (intAdapter7 == null) {
                                    this.intAdapter = intAdapter7 = this.gson.getAdapter(Integer.class);
                                }
                                keyIntervalSec = intAdapter7.read(jsonReader).intValue();
                                continue;
                            }
                            case "enc_profile": {
                                TypeAdapter<Integer> intAdapter8 = this.intAdapter;
                                if (intAdapter8 == null) {
                                    this.intAdapter = intAdapter8 = this.gson.getAdapter(Integer.class);
                                }
                                encProfile = intAdapter8.read(jsonReader).intValue();
                                continue;
                            }
                            case "adjust_br_min_ratio": {
                                TypeAdapter<Integer> intAdapter9 = this.intAdapter;
                                if (intAdapter9 == null) {
                                    this.intAdapter = intAdapter9 = this.gson.getAdapter(Integer.class);
                                }
                                adjustBrMinRatio = intAdapter9.read(jsonReader).intValue();
                                continue;
                            }
                            case "adjust_br_max_ratio": {
                                TypeAdapter<Integer> intAdapter10 = this.intAdapter;
                                if (intAdapter10 == null) {
                                    this.intAdapter = intAdapter10 = this.gson.getAdapter(Integer.class);
                                }
                                adjustBrMaxRatio = intAdapter10.read(jsonReader).intValue();
                                continue;
                            }
                            case "adjust_fps_min_ratio": {
                                TypeAdapter<Integer> intAdapter11 = this.intAdapter;
                                if (intAdapter11 == null) {
                                    this.intAdapter = intAdapter11 = this.gson.getAdapter(Integer.class);
                                }
                                adjustFpsMinRatio = intAdapter11.read(jsonReader).intValue();
                                continue;
                            }
                            case "enc_bitrate_mode": {
                                TypeAdapter<Integer> intAdapter12 = this.intAdapter;
                                if (intAdapter12 == null) {
                                    this.intAdapter = intAdapter12 = this.gson.getAdapter(Integer.class);
                                }
                                encBitrateMode = intAdapter12.read(jsonReader).intValue();
                                continue;
                            }
                            case "enc_input_yuv_format": {
                                TypeAdapter<Integer> intAdapter13 = this.intAdapter;
                                if (intAdapter13 == null) {
                                    this.intAdapter = intAdapter13 = this.gson.getAdapter(Integer.class);
                                }
                                encInputYuvFormat = intAdapter13.read(jsonReader).intValue();
                                continue;
                            }
                            // This break exits only the switch, not the labeled block, so control
                            // reaches skipValue.
                            default: {
                                break;
                            }
                        }
                        // Consumes the whole unknown value, including any nested array or object,
                        // so that the next nextName call finds a name rather than an unread value.
                        jsonReader.skipValue();
                        continue;
                    }
                    // Reached only from the data_source case, because every other path continues
                    // the loop before getting here.
                    dataSource = readValue;
                }
            }
            // Consumes the closing brace, so the caller's reader ends up positioned just after
            // this object.
            jsonReader.endObject();
            // The arguments are positional ints, so their order must match the constructor's
            // parameter list exactly; swapping two of them still compiles and silently mixes up
            // the fields.
            return new AutoValue_EncParam(dataSource, format, width, height, bitrate, fps, keyIntervalSec, encProfile,
                adjustBrMinRatio, adjustBrMaxRatio, adjustFpsMinRatio, encBitrateMode, encInputYuvFormat);
        }
    }
}
