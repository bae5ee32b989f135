/*
 * Converts LivePartyThemeInfo values to and from JSON objects with Gson, and passes its fourteen
 * fields up to the $$AutoValue_LivePartyThemeInfo constructor. GsonTypeAdapter gets one delegate
 * adapter per field from the Gson it is built with, and holds a configurable default for each
 * field. write emits every field under its own key in a fixed order. read starts each field at its
 * default, overwrites it for each matching key, skips any other key, and then builds an
 * AutoValue_LivePartyThemeInfo. A default has to be set before a read starts to affect that read,
 * because read copies the defaults when it begins.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LivePartyThemeInfo extends $$AutoValue_LivePartyThemeInfo {
  /**
   * Hands all fourteen values to the superclass unchanged and in the same order. Most of them are
   * Strings, so swapping two adjacent String parameters would still compile and would silently mix
   * up the fields.
   */
  $AutoValue_LivePartyThemeInfo(
      String id,
      String name,
      String background_url,
      String index_sigle_background_url,
      String index_multi_background_url,
      String tag_icon_url,
      int coin_amount,
      String currency,
      long remaining_seconds,
      int duration_hours,
      int remaining_times,
      String theme_type,
      String origin,
      int vip_level) {
    super(id, name, background_url, index_sigle_background_url, index_multi_background_url, tag_icon_url, coin_amount, currency, remaining_seconds, duration_hours, remaining_times, theme_type, origin, vip_level);
  }

  /**
   * One instance handles both directions. Its default fields are mutable state shared by every
   * read made through that instance, so a default set by one caller applies to every later read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LivePartyThemeInfo> {
    /**
     * Each delegate is resolved once, in the constructor, and never reassigned. Any adapter that
     * the given Gson returns for String, Integer or Long is therefore the one used for that
     * field's value.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> background_urlAdapter;
    private final TypeAdapter<String> index_sigle_background_urlAdapter;
    private final TypeAdapter<String> index_multi_background_urlAdapter;
    private final TypeAdapter<String> tag_icon_urlAdapter;
    private final TypeAdapter<Integer> coin_amountAdapter;
    private final TypeAdapter<String> currencyAdapter;
    private final TypeAdapter<Long> remaining_secondsAdapter;
    private final TypeAdapter<Integer> duration_hoursAdapter;
    private final TypeAdapter<Integer> remaining_timesAdapter;
    private final TypeAdapter<String> theme_typeAdapter;
    private final TypeAdapter<String> originAdapter;
    private final TypeAdapter<Integer> vip_levelAdapter;
    /**
     * These values are used whenever a key is missing from the JSON object: null for the Strings
     * and 0 for the numbers, until a setDefault method changes them.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultBackground_url = null;
    private String defaultIndex_sigle_background_url = null;
    private String defaultIndex_multi_background_url = null;
    private String defaultTag_icon_url = null;
    private int defaultCoin_amount = 0;
    private String defaultCurrency = null;
    private long defaultRemaining_seconds = 0;
    private int defaultDuration_hours = 0;
    private int defaultRemaining_times = 0;
    private String defaultTheme_type = null;
    private String defaultOrigin = null;
    private int defaultVip_level = 0;

    /**
     * Several fields ask Gson for the same type, such as String. Each still gets its own field,
     * and all of them are filled with whatever adapter Gson returns for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.background_urlAdapter = gson.getAdapter(String.class);
      this.index_sigle_background_urlAdapter = gson.getAdapter(String.class);
      this.index_multi_background_urlAdapter = gson.getAdapter(String.class);
      this.tag_icon_urlAdapter = gson.getAdapter(String.class);
      this.coin_amountAdapter = gson.getAdapter(Integer.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.remaining_secondsAdapter = gson.getAdapter(Long.class);
      this.duration_hoursAdapter = gson.getAdapter(Integer.class);
      this.remaining_timesAdapter = gson.getAdapter(Integer.class);
      this.theme_typeAdapter = gson.getAdapter(String.class);
      this.originAdapter = gson.getAdapter(String.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this so that default setters can be chained. The new value takes effect only for
     * reads that start after the call.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
      this.defaultBackground_url = defaultBackground_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex_sigle_background_url(String defaultIndex_sigle_background_url) {
      this.defaultIndex_sigle_background_url = defaultIndex_sigle_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex_multi_background_url(String defaultIndex_multi_background_url) {
      this.defaultIndex_multi_background_url = defaultIndex_multi_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTag_icon_url(String defaultTag_icon_url) {
      this.defaultTag_icon_url = defaultTag_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
      this.defaultCoin_amount = defaultCoin_amount;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultRemaining_seconds(long defaultRemaining_seconds) {
      this.defaultRemaining_seconds = defaultRemaining_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration_hours(int defaultDuration_hours) {
      this.defaultDuration_hours = defaultDuration_hours;
      return this;
    }

    public GsonTypeAdapter setDefaultRemaining_times(int defaultRemaining_times) {
      this.defaultRemaining_times = defaultRemaining_times;
      return this;
    }

    public GsonTypeAdapter setDefaultTheme_type(String defaultTheme_type) {
      this.defaultTheme_type = defaultTheme_type;
      return this;
    }

    public GsonTypeAdapter setDefaultOrigin(String defaultOrigin) {
      this.defaultOrigin = defaultOrigin;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    /**
     * A null object is written as a JSON null. Otherwise one object is written with all fourteen
     * keys, in the same order every time. A null String is passed to its delegate, and Gson's
     * JsonWriter decides from its serializeNulls setting whether that name and null pair appears
     * in the output.
     */
    @Override
    public void write(JsonWriter out, LivePartyThemeInfo object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.id());
      out.name("name");
      nameAdapter.write(out, object.name());
      out.name("background_url");
      background_urlAdapter.write(out, object.background_url());
      out.name("index_sigle_background_url");
      index_sigle_background_urlAdapter.write(out, object.index_sigle_background_url());
      out.name("index_multi_background_url");
      index_multi_background_urlAdapter.write(out, object.index_multi_background_url());
      out.name("tag_icon_url");
      tag_icon_urlAdapter.write(out, object.tag_icon_url());
      out.name("coin_amount");
      // coin_amount is boxed to Integer here so the generic delegate can write it.
      // remaining_seconds is boxed to Long in the same way.
      coin_amountAdapter.write(out, object.coin_amount());
      out.name("currency");
      currencyAdapter.write(out, object.currency());
      out.name("remaining_seconds");
      remaining_secondsAdapter.write(out, object.remaining_seconds());
      out.name("duration_hours");
      duration_hoursAdapter.write(out, object.duration_hours());
      out.name("remaining_times");
      remaining_timesAdapter.write(out, object.remaining_times());
      out.name("theme_type");
      theme_typeAdapter.write(out, object.theme_type());
      out.name("origin");
      originAdapter.write(out, object.origin());
      out.name("vip_level");
      vip_levelAdapter.write(out, object.vip_level());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public LivePartyThemeInfo read(JsonReader in) throws IOException {
      // A JSON null is consumed before returning null, so the reader moves past it and stays
      // positioned for the caller's next token.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // The defaults are copied into locals, so a value parsed in this read never writes back into
      // the adapter's defaults. Example: after setDefaultCoin_amount(5), reading {"id":"a"} gives
      // id "a", coin_amount 5, every other String null and every other number 0. The next read
      // starts again from 5.
      String defaultId = this.defaultId;
      String defaultName = this.defaultName;
      String defaultBackground_url = this.defaultBackground_url;
      String defaultIndex_sigle_background_url = this.defaultIndex_sigle_background_url;
      String defaultIndex_multi_background_url = this.defaultIndex_multi_background_url;
      String defaultTag_icon_url = this.defaultTag_icon_url;
      int defaultCoin_amount = this.defaultCoin_amount;
      String defaultCurrency = this.defaultCurrency;
      long defaultRemaining_seconds = this.defaultRemaining_seconds;
      int defaultDuration_hours = this.defaultDuration_hours;
      int defaultRemaining_times = this.defaultRemaining_times;
      String defaultTheme_type = this.defaultTheme_type;
      String defaultOrigin = this.defaultOrigin;
      int defaultVip_level = this.defaultVip_level;
      while (in.hasNext()) {
        // Keys are matched exactly, including case. If a key repeats, its later value overwrites
        // the earlier one, so the last occurrence wins.
        switch (in.nextName()) {
          case "id": {
            // A key whose value is a JSON null sets the field to null and replaces the default.
            defaultId = idAdapter.read(in);
            break;
          }
          case "name": {
            defaultName = nameAdapter.read(in);
            break;
          }
          case "background_url": {
            defaultBackground_url = background_urlAdapter.read(in);
            break;
          }
          case "index_sigle_background_url": {
            defaultIndex_sigle_background_url = index_sigle_background_urlAdapter.read(in);
            break;
          }
          case "index_multi_background_url": {
            defaultIndex_multi_background_url = index_multi_background_urlAdapter.read(in);
            break;
          }
          case "tag_icon_url": {
            defaultTag_icon_url = tag_icon_urlAdapter.read(in);
            break;
          }
          case "coin_amount": {
            // The Integer delegate returns an Integer that is unboxed into the int local. If it
            // returns null, for a JSON null, the unboxing throws NullPointerException. The same
            // holds for the other int and long fields.
            defaultCoin_amount = coin_amountAdapter.read(in);
            break;
          }
          case "currency": {
            defaultCurrency = currencyAdapter.read(in);
            break;
          }
          case "remaining_seconds": {
            defaultRemaining_seconds = remaining_secondsAdapter.read(in);
            break;
          }
          case "duration_hours": {
            defaultDuration_hours = duration_hoursAdapter.read(in);
            break;
          }
          case "remaining_times": {
            defaultRemaining_times = remaining_timesAdapter.read(in);
            break;
          }
          case "theme_type": {
            defaultTheme_type = theme_typeAdapter.read(in);
            break;
          }
          case "origin": {
            defaultOrigin = originAdapter.read(in);
            break;
          }
          case "vip_level": {
            defaultVip_level = vip_levelAdapter.read(in);
            break;
          }
          // skipValue consumes the whole value, including nested objects or arrays. The reader
          // therefore lands on the next key, and unknown keys never stop the parse.
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      // The arguments must follow the AutoValue_LivePartyThemeInfo constructor order, which
      // matches the order of the superclass call above.
      return new AutoValue_LivePartyThemeInfo(
          defaultId,
          defaultName,
          defaultBackground_url,
          defaultIndex_sigle_background_url,
          defaultIndex_multi_background_url,
          defaultTag_icon_url,
          defaultCoin_amount,
          defaultCurrency,
          defaultRemaining_seconds,
          defaultDuration_hours,
          defaultRemaining_times,
          defaultTheme_type,
          defaultOrigin,
          defaultVip_level);
    }
  }
}
