/*
 * Collects player settings by category, along with feature flags, and then pushes them onto a
 * PIMediaPlayer. Each category id maps to its own name-to-value map, whose values are either a
 * String or a Long. The public setters route each value to a category, and applyTo walks every map
 * and then every feature. The copy constructor lets a caller start from an existing set, such as
 * defaultOption, and change it without touching the source.
 */
package net.ixnefen.player;

import cn.com.ixnefen.HijkLog;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class PIOptions {
  public static final String PS_OPTK_ARRC_PARAM = "psp_arrc_param";
  public static final String PS_OPTK_AUDIO_MODE = "audio-mode";
  public static final String PS_OPTK_PRE_INIT_ALLOCPLAYER_TICK = "psp_pap_tick";
  public static final String PS_OPTK_PRE_INIT_BEHAVIOR_TICK = "psp_pcb_tick";
  public static final String PS_OPTK_PRE_INIT_CONNCTION_TICK = "psp_plc_tick";
  public static final String PS_OPTK_PRE_INIT_TYPE = "psp_pit_type";
  public static final int PS_OPTV_AUDIO_NORMAL = 0;
  public static final int PS_OPTV_NO_AUDIO_TRACK = 1;
  public static final String PS_OPT_ARRC_PARAM = "psp_arrc_param";
  private static final int OPT_CATEGORY_CODEC = 2;
  private static final int OPT_CATEGORY_FORMAT = 1;
  private static final int OPT_CATEGORY_PLAYER = 4;
  private static final int OPT_CATEGORY_PSP = 6;
  private static final int OPT_CATEGORY_SWR = 5;
  private static final int OPT_CATEGORY_SWS = 3;
  /**
   * Keys 1 to 6 match the OPT_CATEGORY constants; both constructors fill all six, so a lookup by
   * any of these ids finds a map.
   */
  private final SparseArray<Map<String, Object>> all_options;
  /**
   * Holds only non-guard features, mapped to true for enabled or false for disabled; a feature
   * with no key is never sent by applyTo.
   */
  private final HashMap<PIFeatures, Boolean> ff_features;

  public PIOptions() {
    Map<String, Object> format_opt = new HashMap<>();
    Map<String, Object> player_opt = new HashMap<>();
    Map<String, Object> codec_opt = new HashMap<>();
    Map<String, Object> sws_opt = new HashMap<>();
    Map<String, Object> swr_opt = new HashMap<>();
    Map<String, Object> psp_opt = new HashMap<>();
    this.ff_features = new HashMap<>();
    this.all_options = new SparseArray<>();
    this.all_options.put(1, format_opt);
    this.all_options.put(2, codec_opt);
    this.all_options.put(3, sws_opt);
    this.all_options.put(4, player_opt);
    this.all_options.put(5, swr_opt);
    this.all_options.put(6, psp_opt);
  }

  /**
   * Starts from empty maps and sets two format, two player and one codec option; it neither
   * enables nor disables any feature.
   */
  public static PIOptions defaultOption() {
    PIOptions default_opt = new PIOptions();
    default_opt.setFormatOption("user_agent", "hijkplayer");
    default_opt.setFormatOption("http-detect-range-support", 0);
    default_opt.setPlayerOption("framedrop", 1);
    default_opt.setPlayerOption("start-on-prepared", 1);
    default_opt.setCodecOption("skip_loop_filter", 48);
    return default_opt;
  }

  /**
   * The long is boxed to a Long, which applyTo relies on when it casts every non-String value; an
   * unknown category is ignored.
   */
  private void setLongOption(int category, String name, long value) {
    Map<String, Object> options = this.all_options.get(category);
    if (options != null) {
      options.put(name, value);
    }
  }

  private void setOption(int category, String name, String value) {
    Map<String, Object> options = this.all_options.get(category);
    if (options != null) {
      // A null value removes the name, so setting null clears an earlier string or long stored
      // under that name.
      if (value != null) {
        options.put(name, value);
      } else {
        options.remove(name);
      }
    }
  }

  /**
   * Categories are visited in SparseArray key order, 1 to 6, and features are sent only after all
   * options.
   */
  public void applyTo(PIMediaPlayer player) {
    for (int index = 0; index < this.all_options.size(); index++) {
      int category = this.all_options.keyAt(index);
      for (Map.Entry<String, Object> entry : this.all_options.get(category).entrySet()) {
        Object value = entry.getValue();
        if (value instanceof String) {
          player.setOption(category, entry.getKey(), (String) value);
        } else {
          player.setOption(category, entry.getKey(), (Long) value);
        }
      }
    }
    for (PIFeatures f : this.ff_features.keySet()) {
      player.setFeature(f, this.ff_features.get(f));
    }
  }

  public void disableFeature(PIFeatures features) {
    // Guard entries are only logged and never stored; a later enable of the same feature replaces
    // this false.
    if (features.isValid()) {
      this.ff_features.put(features, false);
    } else {
      HijkLog.W("use invalid feature key:" + features);
    }
  }

  public void enableFeature(PIFeatures features) {
    if (features.isValid()) {
      this.ff_features.put(features, true);
    } else {
      HijkLog.W("use invalid feature key:" + features);
    }
  }

  public void setCodecOption(String name, long value) {
    setLongOption(2, name, value);
  }

  public void setCodecOption(String name, String value) {
    setOption(2, name, value);
  }

  public void setFormatOption(String name, long value) {
    setLongOption(1, name, value);
  }

  public void setFormatOption(String name, String value) {
    setOption(1, name, value);
  }

  public void setPlayerOption(String name, long value) {
    // Names with the psp_ prefix go to category 6 and all others to 4: "psp_pit_type" lands in the
    // psp map, "framedrop" in the player map.
    if (name.startsWith("psp_")) {
      setLongOption(6, name, value);
    } else {
      setLongOption(4, name, value);
    }
  }

  public void setPlayerOption(@NonNull String name, String value) {
    if (name.startsWith("psp_")) {
      setOption(6, name, value);
    } else {
      setOption(4, name, value);
    }
  }

  public void setSwrOption(String name, long value) {
    setLongOption(5, name, value);
  }

  public void setSwrOption(String name, String value) {
    setOption(5, name, value);
  }

  public void setSwsOption(String name, long value) {
    setLongOption(3, name, value);
  }

  public void setSwsOption(String name, String value) {
    setOption(3, name, value);
  }

  /**
   * Each category map and the feature map are copied, so later setters on either object leave the
   * other alone; the stored values are String or Long, which cannot change.
   */
  public PIOptions(PIOptions another) {
    this.ff_features = new HashMap<>(another.ff_features);
    this.all_options = new SparseArray<>();
    this.all_options.put(1, new HashMap<>(another.all_options.get(1)));
    this.all_options.put(2, new HashMap<>(another.all_options.get(2)));
    this.all_options.put(3, new HashMap<>(another.all_options.get(3)));
    this.all_options.put(4, new HashMap<>(another.all_options.get(4)));
    this.all_options.put(5, new HashMap<>(another.all_options.get(5)));
    this.all_options.put(6, new HashMap<>(another.all_options.get(6)));
  }
}
