/*
 * Converts an RxConfigSpec, a value object holding 22 settings (18 ints, two booleans, one long
 * and one float), to and from a flat JSON object through Gson. The outer class only forwards its
 * constructor arguments to its superclass, which holds the values and exposes them through
 * accessors such as refresh() and nt_mdr(). The nested GsonTypeAdapter's write emits every setting
 * under a fixed key, and its read collects known keys into locals before building one instance
 * through that constructor. Both directions share the same lazily fetched per-type Gson adapters,
 * stored in volatile fields on the adapter instance.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete RxConfigSpec implementation; it adds no state or behaviour of its own, so every value
 * lives in the superclass and read() is the only place in this code that creates one.
 */
final class AutoValue_RxConfigSpec extends $AutoValue_RxConfigSpec {

    /**
     * Package-private, so outside the package instances come from the adapter's read() rather than
     * direct construction; all 22 arguments are primitives, so none of them can be null.
     */
    AutoValue_RxConfigSpec(
            final int refresh,
            final int hb,
            final int fs_bc_interval,
            final int fs_bc_self_interval,
            final int a50_refresh_interval,
            final int a50_state_check_interval,
            final int ve_sync_play_interval,
            final int hb_timeout,
            final int rx_timeout,
            final int rx_retry,
            final boolean play_one_auto_ve_change,
            final long a50_inactive_threshold,
            final int http_over_ptcp_th,
            final int ws_over_ptcp_th,
            final int ws_over_ptcp_hb,
            final int vrecv_bufev_th,
            final int rs_transport,
            final int bg_no_play_leave_th,
            final boolean bg_no_play_leave_ignore_self_ve,
            final float nt_mdr,
            final int nt_mar,
            final int fs_bc_self_controlled_timeout) {
        // Arguments are passed purely by position, so this list has to keep the superclass
        // constructor's parameter order; because most are ints, swapping two of them (say hb and
        // hb_timeout) would still compile but silently store each value under the wrong accessor.
        super(refresh, hb, fs_bc_interval, fs_bc_self_interval, a50_refresh_interval,
                a50_state_check_interval, ve_sync_play_interval, hb_timeout, rx_timeout,
                rx_retry, play_one_auto_ve_change, a50_inactive_threshold, http_over_ptcp_th,
                ws_over_ptcp_th, ws_over_ptcp_hb, vrecv_bufev_th, rs_transport, bg_no_play_leave_th,
                bg_no_play_leave_ignore_self_ve, nt_mdr, nt_mar, fs_bc_self_controlled_timeout);
    }

    /**
     * Gson TypeAdapter that maps every RxConfigSpec accessor to a JSON key of the same name; keys
     * written by write() are exactly the cases read() recognises, so a value written and read back
     * yields the same settings.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RxConfigSpec> {

        /**
         * Source of the Integer, Boolean, Long and Float adapters; no adapter is requested in the
         * constructor, only on first use inside write() or read().
         */
        private final Gson gson;
        /**
         * Each cache is shared by every field of its type in both write() and read(); volatile
         * makes an adapter stored by one thread visible to others, and a race between threads only
         * means getAdapter may run more than once for the same type.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<Long> longAdapter;

        /**
         * Keeps only the Gson reference; the caches stay null until the first field of each type
         * is written or read.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object, or JSON null for a null spec, using the accessors in a fixed
         * order.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final RxConfigSpec object)
                throws IOException {
            // A null spec produces a JSON null instead of an empty object, which read() turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in the same order as the constructor parameters, e.g.
            // {"refresh":30,"hb":10,...,"fs_bc_self_controlled_timeout":5}; every key is always
            // written, even when its value is zero or false.
            jsonWriter.beginObject();
            jsonWriter.name("refresh");
            // The volatile field is read once into a local, fetched from Gson only if still null,
            // then stored back, so later fields reuse it without another lookup.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, object.refresh());
            jsonWriter.name("hb");
            // Same shared intAdapter cache; after the refresh block above has filled it, this and
            // every later int block skips the fetch.
            TypeAdapter<Integer> intAdapter1 = this.intAdapter;
            if (intAdapter1 == null) {
                intAdapter1 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter1;
            }
            intAdapter1.write(jsonWriter, object.hb());
            jsonWriter.name("fs_bc_interval");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, object.fs_bc_interval());
            jsonWriter.name("fs_bc_self_interval");
            TypeAdapter<Integer> intAdapter3 = this.intAdapter;
            if (intAdapter3 == null) {
                intAdapter3 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter3;
            }
            intAdapter3.write(jsonWriter, object.fs_bc_self_interval());
            jsonWriter.name("a50_refresh_interval");
            TypeAdapter<Integer> intAdapter4 = this.intAdapter;
            if (intAdapter4 == null) {
                intAdapter4 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter4;
            }
            intAdapter4.write(jsonWriter, object.a50_refresh_interval());
            jsonWriter.name("a50_state_check_interval");
            TypeAdapter<Integer> intAdapter5 = this.intAdapter;
            if (intAdapter5 == null) {
                intAdapter5 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter5;
            }
            intAdapter5.write(jsonWriter, object.a50_state_check_interval());
            jsonWriter.name("ve_sync_play_interval");
            TypeAdapter<Integer> intAdapter6 = this.intAdapter;
            if (intAdapter6 == null) {
                intAdapter6 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter6;
            }
            intAdapter6.write(jsonWriter, object.ve_sync_play_interval());
            jsonWriter.name("hb_timeout");
            TypeAdapter<Integer> intAdapter7 = this.intAdapter;
            if (intAdapter7 == null) {
                intAdapter7 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter7;
            }
            intAdapter7.write(jsonWriter, object.hb_timeout());
            jsonWriter.name("rx_timeout");
            TypeAdapter<Integer> intAdapter8 = this.intAdapter;
            if (intAdapter8 == null) {
                intAdapter8 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter8;
            }
            intAdapter8.write(jsonWriter, object.rx_timeout());
            jsonWriter.name("rx_retry");
            TypeAdapter<Integer> intAdapter9 = this.intAdapter;
            if (intAdapter9 == null) {
                intAdapter9 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter9;
            }
            intAdapter9.write(jsonWriter, object.rx_retry());
            jsonWriter.name("play_one_auto_ve_change");
            // Boolean values go through their own cache; the primitive boolean from the accessor
            // is boxed for the adapter call.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.play_one_auto_ve_change());
            jsonWriter.name("a50_inactive_threshold");
            // a50_inactive_threshold is the only long setting, so it alone uses the Long adapter
            // cache.
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.a50_inactive_threshold());
            jsonWriter.name("http_over_ptcp_th");
            TypeAdapter<Integer> intAdapter10 = this.intAdapter;
            if (intAdapter10 == null) {
                intAdapter10 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter10;
            }
            intAdapter10.write(jsonWriter, object.http_over_ptcp_th());
            jsonWriter.name("ws_over_ptcp_th");
            TypeAdapter<Integer> intAdapter11 = this.intAdapter;
            if (intAdapter11 == null) {
                intAdapter11 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter11;
            }
            intAdapter11.write(jsonWriter, object.ws_over_ptcp_th());
            jsonWriter.name("ws_over_ptcp_hb");
            TypeAdapter<Integer> intAdapter12 = this.intAdapter;
            if (intAdapter12 == null) {
                intAdapter12 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter12;
            }
            intAdapter12.write(jsonWriter, object.ws_over_ptcp_hb());
            jsonWriter.name("vrecv_bufev_th");
            TypeAdapter<Integer> intAdapter13 = this.intAdapter;
            if (intAdapter13 == null) {
                intAdapter13 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter13;
            }
            intAdapter13.write(jsonWriter, object.vrecv_bufev_th());
            jsonWriter.name("rs_transport");
            TypeAdapter<Integer> intAdapter14 = this.intAdapter;
            if (intAdapter14 == null) {
                intAdapter14 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter14;
            }
            intAdapter14.write(jsonWriter, object.rs_transport());
            jsonWriter.name("bg_no_play_leave_th");
            TypeAdapter<Integer> intAdapter15 = this.intAdapter;
            if (intAdapter15 == null) {
                intAdapter15 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter15;
            }
            intAdapter15.write(jsonWriter, object.bg_no_play_leave_th());
            jsonWriter.name("bg_no_play_leave_ignore_self_ve");
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
                booleanAdapter1 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter1;
            }
            booleanAdapter1.write(jsonWriter, object.bg_no_play_leave_ignore_self_ve());
            jsonWriter.name("nt_mdr");
            // nt_mdr is the only float setting and the only user of the Float adapter cache.
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                floatAdapter = this.gson.getAdapter(Float.class);
                this.floatAdapter = floatAdapter;
            }
            floatAdapter.write(jsonWriter, object.nt_mdr());
            jsonWriter.name("nt_mar");
            TypeAdapter<Integer> intAdapter16 = this.intAdapter;
            if (intAdapter16 == null) {
                intAdapter16 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter16;
            }
            intAdapter16.write(jsonWriter, object.nt_mar());
            jsonWriter.name("fs_bc_self_controlled_timeout");
            TypeAdapter<Integer> intAdapter17 = this.intAdapter;
            if (intAdapter17 == null) {
                intAdapter17 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter17;
            }
            intAdapter17.write(jsonWriter, object.fs_bc_self_controlled_timeout());
            // Closes the object opened at the start; reached only if every field above was written
            // without an IOException.
            jsonWriter.endObject();
        }

        /**
         * Builds a spec from a JSON object, tolerating missing, null and unknown keys; a JSON null
         * at the top level yields null.
         */
        @Override
        public RxConfigSpec read(final JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader is positioned after it, then returns null
            // rather than a spec with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Fails with an exception from the JsonReader if the next token is anything other than
            // the start of an object, e.g. an array or a number.
            jsonReader.beginObject();
            // Defaults for keys absent from the input: every int and the long start at 0, both
            // booleans at false, and the float at 0f; e.g. {"hb":5} produces hb 5 and every other
            // setting zero or false.
            int refresh = 0;
            int hb = 0;
            int fs_bc_interval = 0;
            int fs_bc_self_interval = 0;
            int a50_refresh_interval = 0;
            int a50_state_check_interval = 0;
            int ve_sync_play_interval = 0;
            int hb_timeout = 0;
            int rx_timeout = 0;
            int rx_retry = 0;
            boolean play_one_auto_ve_change = false;
            long a50_inactive_threshold = 0;
            int http_over_ptcp_th = 0;
            int ws_over_ptcp_th = 0;
            int ws_over_ptcp_hb = 0;
            int vrecv_bufev_th = 0;
            int rs_transport = 0;
            int bg_no_play_leave_th = 0;
            boolean bg_no_play_leave_ignore_self_ve = false;
            float nt_mdr = 0f;
            int nt_mar = 0;
            int fs_bc_self_controlled_timeout = 0;
            // Processes members one at a time in input order, so key order in the JSON does not
            // matter.
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // An explicit null value is consumed and ignored, leaving that setting at its
                // default; e.g. {"refresh":null} gives refresh 0 rather than unboxing a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matches on the exact, case-sensitive key; if a key appears twice, the later
                // value overwrites the earlier one.
                switch (name) {
                    case "refresh": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        // The Integer result is auto-unboxed; it cannot be null here because null
                        // tokens were skipped above, but a value that the adapter cannot read as
                        // an int makes it throw, and the whole read fails.
                        refresh = intAdapter.read(jsonReader);
                        break;
                    }
                    case "hb": {
                        TypeAdapter<Integer> intAdapter1 = this.intAdapter;
                        if (intAdapter1 == null) {
                            intAdapter1 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter1;
                        }
                        hb = intAdapter1.read(jsonReader);
                        break;
                    }
                    case "fs_bc_interval": {
                        TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                        if (intAdapter2 == null) {
                            intAdapter2 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter2;
                        }
                        fs_bc_interval = intAdapter2.read(jsonReader);
                        break;
                    }
                    case "fs_bc_self_interval": {
                        TypeAdapter<Integer> intAdapter3 = this.intAdapter;
                        if (intAdapter3 == null) {
                            intAdapter3 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter3;
                        }
                        fs_bc_self_interval = intAdapter3.read(jsonReader);
                        break;
                    }
                    case "a50_refresh_interval": {
                        TypeAdapter<Integer> intAdapter4 = this.intAdapter;
                        if (intAdapter4 == null) {
                            intAdapter4 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter4;
                        }
                        a50_refresh_interval = intAdapter4.read(jsonReader);
                        break;
                    }
                    case "a50_state_check_interval": {
                        TypeAdapter<Integer> intAdapter5 = this.intAdapter;
                        if (intAdapter5 == null) {
                            intAdapter5 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter5;
                        }
                        a50_state_check_interval = intAdapter5.read(jsonReader);
                        break;
                    }
                    case "ve_sync_play_interval": {
                        TypeAdapter<Integer> intAdapter6 = this.intAdapter;
                        if (intAdapter6 == null) {
                            intAdapter6 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter6;
                        }
                        ve_sync_play_interval = intAdapter6.read(jsonReader);
                        break;
                    }
                    case "hb_timeout": {
                        TypeAdapter<Integer> intAdapter7 = this.intAdapter;
                        if (intAdapter7 == null) {
                            intAdapter7 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter7;
                        }
                        hb_timeout = intAdapter7.read(jsonReader);
                        break;
                    }
                    case "rx_timeout": {
                        TypeAdapter<Integer> intAdapter8 = this.intAdapter;
                        if (intAdapter8 == null) {
                            intAdapter8 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter8;
                        }
                        rx_timeout = intAdapter8.read(jsonReader);
                        break;
                    }
                    case "rx_retry": {
                        TypeAdapter<Integer> intAdapter9 = this.intAdapter;
                        if (intAdapter9 == null) {
                            intAdapter9 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter9;
                        }
                        rx_retry = intAdapter9.read(jsonReader);
                        break;
                    }
                    case "play_one_auto_ve_change": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // Boolean result is unboxed into the primitive local; a value the Boolean
                        // adapter cannot read makes the whole read fail.
                        play_one_auto_ve_change = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "a50_inactive_threshold": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // Read through the Long adapter, so this setting can hold values beyond
                        // the int range that the other numeric settings are limited to.
                        a50_inactive_threshold = longAdapter.read(jsonReader);
                        break;
                    }
                    case "http_over_ptcp_th": {
                        TypeAdapter<Integer> intAdapter10 = this.intAdapter;
                        if (intAdapter10 == null) {
                            intAdapter10 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter10;
                        }
                        http_over_ptcp_th = intAdapter10.read(jsonReader);
                        break;
                    }
                    case "ws_over_ptcp_th": {
                        TypeAdapter<Integer> intAdapter11 = this.intAdapter;
                        if (intAdapter11 == null) {
                            intAdapter11 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter11;
                        }
                        ws_over_ptcp_th = intAdapter11.read(jsonReader);
                        break;
                    }
                    case "ws_over_ptcp_hb": {
                        TypeAdapter<Integer> intAdapter12 = this.intAdapter;
                        if (intAdapter12 == null) {
                            intAdapter12 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter12;
                        }
                        ws_over_ptcp_hb = intAdapter12.read(jsonReader);
                        break;
                    }
                    case "vrecv_bufev_th": {
                        TypeAdapter<Integer> intAdapter13 = this.intAdapter;
                        if (intAdapter13 == null) {
                            intAdapter13 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter13;
                        }
                        vrecv_bufev_th = intAdapter13.read(jsonReader);
                        break;
                    }
                    case "rs_transport": {
                        TypeAdapter<Integer> intAdapter14 = this.intAdapter;
                        if (intAdapter14 == null) {
                            intAdapter14 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter14;
                        }
                        rs_transport = intAdapter14.read(jsonReader);
                        break;
                    }
                    case "bg_no_play_leave_th": {
                        TypeAdapter<Integer> intAdapter15 = this.intAdapter;
                        if (intAdapter15 == null) {
                            intAdapter15 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter15;
                        }
                        bg_no_play_leave_th = intAdapter15.read(jsonReader);
                        break;
                    }
                    case "bg_no_play_leave_ignore_self_ve": {
                        TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
                        if (booleanAdapter1 == null) {
                            booleanAdapter1 = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter1;
                        }
                        bg_no_play_leave_ignore_self_ve = booleanAdapter1.read(jsonReader);
                        break;
                    }
                    case "nt_mdr": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        // nt_mdr is the only setting that keeps a fractional part; a value like
                        // 0.75 is stored as the float nearest to it.
                        nt_mdr = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "nt_mar": {
                        TypeAdapter<Integer> intAdapter16 = this.intAdapter;
                        if (intAdapter16 == null) {
                            intAdapter16 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter16;
                        }
                        nt_mar = intAdapter16.read(jsonReader);
                        break;
                    }
                    case "fs_bc_self_controlled_timeout": {
                        TypeAdapter<Integer> intAdapter17 = this.intAdapter;
                        if (intAdapter17 == null) {
                            intAdapter17 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter17;
                        }
                        fs_bc_self_controlled_timeout = intAdapter17.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys are consumed with skipValue, which also steps over nested
                    // objects or arrays, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is left after this object, which matters
            // when the spec is nested inside a larger JSON document.
            jsonReader.endObject();
            // Every local is passed whether or not its key appeared, so missing settings arrive as
            // the defaults set before the loop; the argument order must match the constructor
            // parameters exactly.
            return new AutoValue_RxConfigSpec(refresh, hb, fs_bc_interval,
                    fs_bc_self_interval, a50_refresh_interval, a50_state_check_interval,
                    ve_sync_play_interval, hb_timeout, rx_timeout, rx_retry,
                    play_one_auto_ve_change, a50_inactive_threshold, http_over_ptcp_th,
                    ws_over_ptcp_th, ws_over_ptcp_hb, vrecv_bufev_th, rs_transport,
                    bg_no_play_leave_th, bg_no_play_leave_ignore_self_ve, nt_mdr,
                    nt_mar, fs_bc_self_controlled_timeout);
        }
    }
}
