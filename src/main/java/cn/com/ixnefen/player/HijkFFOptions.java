/*
 * Collects option values and feature flags and pushes them onto an IjkMediaPlayer. Options live in
 * six maps keyed by category number. Typed setters store String or Long values, a null string
 * removes the key, and player options whose key starts with psp_ go to the separate PSP category.
 * applyTo walks every category and then every feature flag, calling the player's setOption and
 * setFeature. The copy constructor gives each category its own map, so edits to a copy leave the
 * source's maps untouched.
 */
package cn.com.ixnefen.player;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HijkFFOptions {
    /**
     * Holds an explicit on or off for each feature; features never set are not passed to the
     * player.
     */
    private final HashMap<HijkFFFeatures, Boolean> ff_features;
    /**
     * Maps category number to option map; both constructors create all six entries, so lookups for
     * the known categories always find a map.
     */
    private final SparseArray<Map<String, Object>> all_options;

    /**
     * These numbers are passed unchanged to setOption as the option type in applyTo.
     */
    private static final int OPT_CATEGORY_FORMAT = 1;
    private static final int OPT_CATEGORY_CODEC  = 2;
    private static final int OPT_CATEGORY_SWS    = 3;
    private static final int OPT_CATEGORY_PLAYER = 4;
    private static final int OPT_CATEGORY_SWR    = 5;
    private static final int OPT_CATEGORY_PSP    = 6;

    public HijkFFOptions() {
        Map<String, Object> format_opts = new HashMap<>();
        Map<String, Object> player_opts = new HashMap<>();
        Map<String, Object> codec_opts = new HashMap<>();
        Map<String, Object> sws_opts = new HashMap<>();
        Map<String, Object> swr_opts = new HashMap<>();
        Map<String, Object> psp_opts = new HashMap<>();

        ff_features = new HashMap<>();
        all_options = new SparseArray<>();

        all_options.put(OPT_CATEGORY_FORMAT, format_opts);
        all_options.put(OPT_CATEGORY_CODEC, codec_opts);
        all_options.put(OPT_CATEGORY_SWS, sws_opts);
        all_options.put(OPT_CATEGORY_PLAYER, player_opts);
        all_options.put(OPT_CATEGORY_SWR, swr_opts);
        all_options.put(OPT_CATEGORY_PSP, psp_opts);
    }

    /**
     * Copies each category map and the feature map into fresh HashMaps; another must hold all six
     * categories, as both constructors ensure.
     */
    public HijkFFOptions(HijkFFOptions another) {
        ff_features = new HashMap<>(another.ff_features);

        all_options = new SparseArray<>();
        all_options.put(OPT_CATEGORY_FORMAT, new HashMap<>(another.all_options.get(OPT_CATEGORY_FORMAT)));
        all_options.put(OPT_CATEGORY_CODEC, new HashMap<>(another.all_options.get(OPT_CATEGORY_CODEC)));
        all_options.put(OPT_CATEGORY_SWS, new HashMap<>(another.all_options.get(OPT_CATEGORY_SWS)));
        all_options.put(OPT_CATEGORY_PLAYER, new HashMap<>(another.all_options.get(OPT_CATEGORY_PLAYER)));
        all_options.put(OPT_CATEGORY_SWR, new HashMap<>(another.all_options.get(OPT_CATEGORY_SWR)));
        all_options.put(OPT_CATEGORY_PSP, new HashMap<>(another.all_options.get(OPT_CATEGORY_PSP)));
    }

    /**
     * The starting set is the user agent, http-detect-range-support 0, an RV32 overlay, framedrop,
     * start-on-prepared and skip_loop_filter 48.
     */
    public static HijkFFOptions defaultOption() {
        HijkFFOptions option = new HijkFFOptions();

        option.setFormatOption("user_agent", "hijkplayer");
        option.setFormatOption("http-detect-range-support", 0);

        // The int constant widens to long and is stored as a Long.
        option.setPlayerOption("overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        option.setPlayerOption("framedrop", 1);
        option.setPlayerOption("start-on-prepared", 1);
        option.setCodecOption("skip_loop_filter", 48);

        return option;
    }

    /**
     * Options are sent in ascending category order, because SparseArray keeps its keys sorted,
     * then in HashMap order within each map, and features come last.
     */
    public void applyTo(IjkMediaPlayer player) {
        for (int i = 0; i < all_options.size(); i++) {
            int type = all_options.keyAt(i);

            for (Map.Entry<String, Object> entry : all_options.get(type).entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    player.setOption(type, entry.getKey(), (String) value);
                } else {
                    // Non-String values can only come from setLongOption, so each one is a Long
                    // and unboxes to long here.
                    player.setOption(type, entry.getKey(), (long) value);
                }
            }
        }

        for (HijkFFFeatures fea : ff_features.keySet()) {
            player.setFeature(fea, ff_features.get(fea));
        }
    }

    /**
     * An unknown category number is silently ignored, because the lookup returns null.
     */
    private void setLongOption(int category, String key, long value) {
        Map<String, Object> map = all_options.get(category);
        if (null != map) {
            map.put(key, value);
        }
    }

    /**
     * A null value removes the key from this category, whether it was stored as a String or a
     * Long.
     */
    private void setOption(int category, String key, String value) {
        Map<String, Object> map = all_options.get(category);
        if (null != map) {
            if (null != value) {
                map.put(key, value);
            } else {
                map.remove(key);
            }
        }
    }

    public void setFormatOption(String key, String value) {
        setOption(OPT_CATEGORY_FORMAT, key, value);
    }

    public void setFormatOption(String key, long value) {
        setLongOption(OPT_CATEGORY_FORMAT, key, value);
    }

    public void setCodecOption(String key, String value) {
        setOption(OPT_CATEGORY_CODEC, key, value);
    }

    public void setCodecOption(String key, long value) {
        setLongOption(OPT_CATEGORY_CODEC, key, value);
    }

    public void setSwsOption(String key, String value) {
        setOption(OPT_CATEGORY_SWS, key, value);
    }

    public void setSwsOption(String key, long value) {
        setLongOption(OPT_CATEGORY_SWS, key, value);
    }

    public void setPlayerOption(@NonNull String key, String value) {
        // Keys with the psp_ prefix, like the PS_ constants below, go to the PSP category instead
        // of the player category.
        if (key.startsWith("psp_")) {
            setOption(OPT_CATEGORY_PSP, key, value);
        } else {
            setOption(OPT_CATEGORY_PLAYER, key, value);
        }
    }

    /**
     * This overload routes psp_ keys the same way; a null key makes startsWith throw a
     * NullPointerException.
     */
    public void setPlayerOption(String key, long value) {
        if (key.startsWith("psp_")) {
            setLongOption(OPT_CATEGORY_PSP, key, value);
        } else {
            setLongOption(OPT_CATEGORY_PLAYER, key, value);
        }
    }


    public void setSwrOption(String key, String value) {
        setOption(OPT_CATEGORY_SWR, key, value);
    }

    public void setSwrOption(String key, long value) {
        setLongOption(OPT_CATEGORY_SWR, key, value);
    }

    /**
     * A later enable or disable overwrites the earlier choice for the same feature.
     */
    public void enableFeature(HijkFFFeatures key) {
        ff_features.put(key, true);
    }

    public void disableFeature(HijkFFFeatures key) {
        ff_features.put(key, false);
    }

    /**
     * These keys are meant for setPlayerOption; their psp_ prefix sends them to the PSP category.
     */
    public static final String PS_OPT_ARRC_PARAM = "psp_arrc_param";

    public static final String PS_OPTK_PRE_INIT_TYPE = "psp_pit_type";

    public static final String PS_OPTK_PRE_INIT_BEHAVIOR_TICK = "psp_pcb_tick";

    public static final String PS_OPTK_PRE_INIT_CONNCTION_TICK = "psp_plc_tick";

    public static final String PS_OPTK_PRE_INIT_ALLOCPLAYER_TICK = "psp_pap_tick";
}
