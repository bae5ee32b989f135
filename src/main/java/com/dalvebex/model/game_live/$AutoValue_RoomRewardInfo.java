/*
 * Converts RoomRewardInfo values to and from JSON objects keyed by property name. The abstract
 * class only hands its eleven constructor arguments to its superclass. The nested GsonTypeAdapter
 * delegates each property to the Gson adapter for its String, Boolean, Long or Integer type.
 * Reading begins from configurable defaults, replaces those whose keys appear, ignores unknown
 * keys and builds an AutoValue_RoomRewardInfo. Defaults set through the chained setters stay on
 * the adapter instance and apply to every read that follows.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RoomRewardInfo extends $$AutoValue_RoomRewardInfo {

  /**
   * Forwards all eleven values unchanged and in the same order. Only the five String parameters
   * can be null, since the three flags, the two longs and multiple_times are primitives.
   */
  $AutoValue_RoomRewardInfo(
      String bag_id,
      String bag_name,
      String bag_icon_url,
      boolean can_pick,
      long remain_seconds,
      long online_duration,
      boolean pick_need_upgrade_card,
      boolean is_buy_upgrade_card,
      String desc,
      String desc_icon_url,
      int multiple_times) {
    super(bag_id, bag_name, bag_icon_url, can_pick, remain_seconds, online_duration, pick_need_upgrade_card, is_buy_upgrade_card, desc, desc_icon_url, multiple_times);
  }

  /**
   * Each instance pairs one final delegate per property with one mutable default per property. The
   * defaults are shared by all later reads on the same instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RoomRewardInfo> {

    private final TypeAdapter<String> bag_idAdapter;

    private final TypeAdapter<String> bag_nameAdapter;

    private final TypeAdapter<String> bag_icon_urlAdapter;

    private final TypeAdapter<Boolean> can_pickAdapter;

    private final TypeAdapter<Long> remain_secondsAdapter;

    private final TypeAdapter<Long> online_durationAdapter;

    private final TypeAdapter<Boolean> pick_need_upgrade_cardAdapter;

    private final TypeAdapter<Boolean> is_buy_upgrade_cardAdapter;

    private final TypeAdapter<String> descAdapter;

    private final TypeAdapter<String> desc_icon_urlAdapter;

    private final TypeAdapter<Integer> multiple_timesAdapter;

    /**
     * Defaults applied when a key is missing: null for the five Strings, false for the three
     * flags, and zero for remain_seconds, online_duration and multiple_times.
     */
    private String defaultBag_id = null;

    private String defaultBag_name = null;

    private String defaultBag_icon_url = null;

    private boolean defaultCan_pick = false;

    private long defaultRemain_seconds = 0L;

    private long defaultOnline_duration = 0L;

    private boolean defaultPick_need_upgrade_card = false;

    private boolean defaultIs_buy_upgrade_card = false;

    private String defaultDesc = null;

    private String defaultDesc_icon_url = null;

    private int defaultMultiple_times = 0;

    /**
     * Delegates are looked up once from the given Gson, so adapters registered on it for String,
     * Boolean, Long or Integer take part here too.
     */
    public GsonTypeAdapter(Gson gson) {
      this.bag_idAdapter = gson.getAdapter(String.class);
      this.bag_nameAdapter = gson.getAdapter(String.class);
      this.bag_icon_urlAdapter = gson.getAdapter(String.class);
      this.can_pickAdapter = gson.getAdapter(Boolean.class);
      this.remain_secondsAdapter = gson.getAdapter(Long.class);
      this.online_durationAdapter = gson.getAdapter(Long.class);
      this.pick_need_upgrade_cardAdapter = gson.getAdapter(Boolean.class);
      this.is_buy_upgrade_cardAdapter = gson.getAdapter(Boolean.class);
      this.descAdapter = gson.getAdapter(String.class);
      this.desc_icon_urlAdapter = gson.getAdapter(String.class);
      this.multiple_timesAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter replaces a single default and returns this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultCan_pick(true).setDefaultMultiple_times(1). Objects read
     * earlier are not affected.
     */
    public GsonTypeAdapter setDefaultBag_id(String defaultBag_id) {
      this.defaultBag_id = defaultBag_id;
      return this;
    }

    public GsonTypeAdapter setDefaultBag_name(String defaultBag_name) {
      this.defaultBag_name = defaultBag_name;
      return this;
    }

    public GsonTypeAdapter setDefaultBag_icon_url(String defaultBag_icon_url) {
      this.defaultBag_icon_url = defaultBag_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultCan_pick(boolean defaultCan_pick) {
      this.defaultCan_pick = defaultCan_pick;
      return this;
    }

    public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
      this.defaultRemain_seconds = defaultRemain_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultOnline_duration(long defaultOnline_duration) {
      this.defaultOnline_duration = defaultOnline_duration;
      return this;
    }

    public GsonTypeAdapter setDefaultPick_need_upgrade_card(boolean defaultPick_need_upgrade_card) {
      this.defaultPick_need_upgrade_card = defaultPick_need_upgrade_card;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_buy_upgrade_card(boolean defaultIs_buy_upgrade_card) {
      this.defaultIs_buy_upgrade_card = defaultIs_buy_upgrade_card;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
      this.defaultDesc = defaultDesc;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc_icon_url(String defaultDesc_icon_url) {
      this.defaultDesc_icon_url = defaultDesc_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultMultiple_times(int defaultMultiple_times) {
      this.defaultMultiple_times = defaultMultiple_times;
      return this;
    }

    /**
     * A null object becomes JSON null. Otherwise each key name is written in declaration order,
     * followed by its delegate's output. Possibly null String values go to their delegates as they
     * are.
     */
    @Override
    public void write(JsonWriter jsonWriter, RoomRewardInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bag_id");
      bag_idAdapter.write(jsonWriter, object.bag_id());
      jsonWriter.name("bag_name");
      bag_nameAdapter.write(jsonWriter, object.bag_name());
      jsonWriter.name("bag_icon_url");
      bag_icon_urlAdapter.write(jsonWriter, object.bag_icon_url());
      jsonWriter.name("can_pick");
      // The primitive flags and numbers are boxed to Boolean, Long or Integer to match their
      // delegates.
      can_pickAdapter.write(jsonWriter, object.can_pick());
      jsonWriter.name("remain_seconds");
      remain_secondsAdapter.write(jsonWriter, object.remain_seconds());
      jsonWriter.name("online_duration");
      online_durationAdapter.write(jsonWriter, object.online_duration());
      jsonWriter.name("pick_need_upgrade_card");
      pick_need_upgrade_cardAdapter.write(jsonWriter, object.pick_need_upgrade_card());
      jsonWriter.name("is_buy_upgrade_card");
      is_buy_upgrade_cardAdapter.write(jsonWriter, object.is_buy_upgrade_card());
      jsonWriter.name("desc");
      descAdapter.write(jsonWriter, object.desc());
      jsonWriter.name("desc_icon_url");
      desc_icon_urlAdapter.write(jsonWriter, object.desc_icon_url());
      jsonWriter.name("multiple_times");
      multiple_timesAdapter.write(jsonWriter, object.multiple_times());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RoomRewardInfo read(JsonReader jsonReader) throws IOException {
      // Consumes the JSON null before returning null so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The local copies let parsing overwrite values freely without touching the adapter's stored
      // defaults.
      String defaultBag_id = this.defaultBag_id;
      String defaultBag_name = this.defaultBag_name;
      String defaultBag_icon_url = this.defaultBag_icon_url;
      boolean defaultCan_pick = this.defaultCan_pick;
      long defaultRemain_seconds = this.defaultRemain_seconds;
      long defaultOnline_duration = this.defaultOnline_duration;
      boolean defaultPick_need_upgrade_card = this.defaultPick_need_upgrade_card;
      boolean defaultIs_buy_upgrade_card = this.defaultIs_buy_upgrade_card;
      String defaultDesc = this.defaultDesc;
      String defaultDesc_icon_url = this.defaultDesc_icon_url;
      int defaultMultiple_times = this.defaultMultiple_times;
      // Keys may arrive in any order, a repeated key keeps its last value, and a missing key keeps
      // its default. Example: {"bag_id":"b1","can_pick":true,"multiple_times":2} yields bag_id
      // "b1", can_pick true and multiple_times 2, with bag_name null, remain_seconds 0 and
      // is_buy_upgrade_card false.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "bag_id": {
            defaultBag_id = bag_idAdapter.read(jsonReader);
            break;
          }
          case "bag_name": {
            defaultBag_name = bag_nameAdapter.read(jsonReader);
            break;
          }
          case "bag_icon_url": {
            defaultBag_icon_url = bag_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "can_pick": {
            // The delegate's Boolean is unboxed into a boolean local. A JSON null here throws
            // NullPointerException instead of restoring the default, and the same holds for the
            // other flags, both longs and multiple_times.
            defaultCan_pick = can_pickAdapter.read(jsonReader);
            break;
          }
          case "remain_seconds": {
            defaultRemain_seconds = remain_secondsAdapter.read(jsonReader);
            break;
          }
          case "online_duration": {
            defaultOnline_duration = online_durationAdapter.read(jsonReader);
            break;
          }
          case "pick_need_upgrade_card": {
            // With Gson's built-in Boolean adapter, a JSON string is also accepted and parsed by
            // Boolean.parseBoolean, so "true" gives true and any other string gives false.
            defaultPick_need_upgrade_card = pick_need_upgrade_cardAdapter.read(jsonReader);
            break;
          }
          case "is_buy_upgrade_card": {
            defaultIs_buy_upgrade_card = is_buy_upgrade_cardAdapter.read(jsonReader);
            break;
          }
          case "desc": {
            defaultDesc = descAdapter.read(jsonReader);
            break;
          }
          case "desc_icon_url": {
            defaultDesc_icon_url = desc_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "multiple_times": {
            // With Gson's built-in Integer adapter, a value outside int range, such as 3000000000,
            // raises an exception instead of wrapping.
            defaultMultiple_times = multiple_timesAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes an unknown key's entire value, nested objects and arrays
            // included, keeping the loop aligned on names.
            jsonReader.skipValue();
          }
        }
      }
      // hasNext has just returned false, so endObject consumes the closing brace of this object.
      jsonReader.endObject();
      // Five Strings, three booleans and two longs sit among these arguments, so a reordering
      // could still compile while mixing fields. The order must match the AutoValue_RoomRewardInfo
      // parameters.
      return new AutoValue_RoomRewardInfo(defaultBag_id, defaultBag_name, defaultBag_icon_url, defaultCan_pick, defaultRemain_seconds, defaultOnline_duration, defaultPick_need_upgrade_card, defaultIs_buy_upgrade_card, defaultDesc, defaultDesc_icon_url, defaultMultiple_times);
    }

  }

}
