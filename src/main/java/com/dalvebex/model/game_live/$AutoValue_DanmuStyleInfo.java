/*
 * Converts a record of twenty-two values (fourteen strings, four ints, three booleans and one
 * string list) to and from JSON with Gson. The abstract class only forwards its constructor
 * arguments to its superclass. The nested GsonTypeAdapter does the conversion: write emits every
 * value under a snake_case key in a fixed order, and read takes an object's keys in any order,
 * fills locals that start from per-field defaults, and passes them by position to
 * AutoValue_DanmuStyleInfo. The setDefault methods change only the starting values for later read
 * calls, so they must run before reading to have any effect; write ignores them.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

 abstract class $AutoValue_DanmuStyleInfo extends $$AutoValue_DanmuStyleInfo {

  /**
   * Passes all twenty-two values on to the superclass in the order they are declared here; read
   * passes its parsed values to AutoValue_DanmuStyleInfo in this same order.
   */
  $AutoValue_DanmuStyleInfo(
      String id,
      String name,
      String color,
      String currency,
      int coinAmount,
      String themeBackgroundUrl,
      String themeBackgroundUrlIos,
      int rate,
      boolean roomWhole,
      String danmuTxt,
      int remainingTimes,
      String origin,
      String themeType,
      boolean hasCommentArea,
      int vipLevel,
      List<String> textEffect,
      String feedUniqId,
      String content,
      String picUrl,
      String voiceUrl,
      String webpUrl,
      boolean coverShow) {
    super(
        id,
        name,
        color,
        currency,
        coinAmount,
        themeBackgroundUrl,
        themeBackgroundUrlIos,
        rate,
        roomWhole,
        danmuTxt,
        remainingTimes,
        origin,
        themeType,
        hasCommentArea,
        vipLevel,
        textEffect,
        feedUniqId,
        content,
        picUrl,
        voiceUrl,
        webpUrl,
        coverShow);
  }

  /**
   * Turns DanmuStyleInfo objects into JSON objects keyed by the snake_case accessor names, and
   * back. It holds one delegate adapter per field, fetched once from the Gson it is built with,
   * plus one changeable default per field that read starts from. One instance can serve many
   * reads, because read copies the defaults into locals and never changes the fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DanmuStyleInfo> {
    /**
     * Delegates for each field, resolved once in the constructor. The primitive fields use the
     * boxed Integer and Boolean adapters, so their values are boxed on write and unboxed on read.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> currencyAdapter;
    private final TypeAdapter<Integer> coin_amountAdapter;
    private final TypeAdapter<String> theme_background_urlAdapter;
    private final TypeAdapter<String> theme_background_url_iosAdapter;
    private final TypeAdapter<Integer> rateAdapter;
    private final TypeAdapter<Boolean> room_wholeAdapter;
    private final TypeAdapter<String> danmu_txtAdapter;
    private final TypeAdapter<Integer> remaining_timesAdapter;
    private final TypeAdapter<String> originAdapter;
    private final TypeAdapter<String> theme_typeAdapter;
    private final TypeAdapter<Boolean> has_comment_areaAdapter;
    private final TypeAdapter<Integer> vip_levelAdapter;
    private final TypeAdapter<List<String>> text_effectAdapter;
    private final TypeAdapter<String> feed_uniq_idAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<String> pic_urlAdapter;
    private final TypeAdapter<String> voice_urlAdapter;
    private final TypeAdapter<String> webp_urlAdapter;
    private final TypeAdapter<Boolean> cover_showAdapter;
    /**
     * Starting values for read when a key is absent from the JSON object: null for object fields,
     * 0 for ints and false for booleans until a setDefault method changes them. write never
     * consults them.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultColor = null;
    private String defaultCurrency = null;
    private int defaultCoin_amount = 0;
    private String defaultTheme_background_url = null;
    private String defaultTheme_background_url_ios = null;
    private int defaultRate = 0;
    private boolean defaultRoom_whole = false;
    private String defaultDanmu_txt = null;
    private int defaultRemaining_times = 0;
    private String defaultOrigin = null;
    private String defaultTheme_type = null;
    private boolean defaultHas_comment_area = false;
    private int defaultVip_level = 0;
    private List<String> defaultText_effect = null;
    private String defaultFeed_uniq_id = null;
    private String defaultContent = null;
    private String defaultPic_url = null;
    private String defaultVoice_url = null;
    private String defaultWebp_url = null;
    private boolean defaultCover_show = false;

    /**
     * Every delegate comes from the given Gson, so any String, Integer, Boolean or List adapter
     * registered there is what this adapter uses for the matching fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.coin_amountAdapter = gson.getAdapter(Integer.class);
      this.theme_background_urlAdapter = gson.getAdapter(String.class);
      this.theme_background_url_iosAdapter = gson.getAdapter(String.class);
      this.rateAdapter = gson.getAdapter(Integer.class);
      this.room_wholeAdapter = gson.getAdapter(Boolean.class);
      this.danmu_txtAdapter = gson.getAdapter(String.class);
      this.remaining_timesAdapter = gson.getAdapter(Integer.class);
      this.originAdapter = gson.getAdapter(String.class);
      this.theme_typeAdapter = gson.getAdapter(String.class);
      this.has_comment_areaAdapter = gson.getAdapter(Boolean.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the List<String> element type, which List.class
      // alone would lose to erasure, so the list elements are read as strings.
      this.text_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.feed_uniq_idAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.pic_urlAdapter = gson.getAdapter(String.class);
      this.voice_urlAdapter = gson.getAdapter(String.class);
      this.webp_urlAdapter = gson.getAdapter(String.class);
      this.cover_showAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setDefault method replaces one starting value used by read calls made after it, and
     * returns this so the calls can be chained right after construction. Objects returned by
     * earlier reads are unaffected.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
      this.defaultCoin_amount = defaultCoin_amount;
      return this;
    }

    public GsonTypeAdapter setDefaultTheme_background_url(String defaultTheme_background_url) {
      this.defaultTheme_background_url = defaultTheme_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTheme_background_url_ios(
        String defaultTheme_background_url_ios) {
      this.defaultTheme_background_url_ios = defaultTheme_background_url_ios;
      return this;
    }

    public GsonTypeAdapter setDefaultRate(int defaultRate) {
      this.defaultRate = defaultRate;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_whole(boolean defaultRoom_whole) {
      this.defaultRoom_whole = defaultRoom_whole;
      return this;
    }

    public GsonTypeAdapter setDefaultDanmu_txt(String defaultDanmu_txt) {
      this.defaultDanmu_txt = defaultDanmu_txt;
      return this;
    }

    public GsonTypeAdapter setDefaultRemaining_times(int defaultRemaining_times) {
      this.defaultRemaining_times = defaultRemaining_times;
      return this;
    }

    public GsonTypeAdapter setDefaultOrigin(String defaultOrigin) {
      this.defaultOrigin = defaultOrigin;
      return this;
    }

    public GsonTypeAdapter setDefaultTheme_type(String defaultTheme_type) {
      this.defaultTheme_type = defaultTheme_type;
      return this;
    }

    public GsonTypeAdapter setDefaultHas_comment_area(boolean defaultHas_comment_area) {
      this.defaultHas_comment_area = defaultHas_comment_area;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    /**
     * The list is stored by reference. When the JSON lacks text_effect, that same reference is
     * handed to every object that read builds.
     */
    public GsonTypeAdapter setDefaultText_effect(List<String> defaultText_effect) {
      this.defaultText_effect = defaultText_effect;
      return this;
    }

    public GsonTypeAdapter setDefaultFeed_uniq_id(String defaultFeed_uniq_id) {
      this.defaultFeed_uniq_id = defaultFeed_uniq_id;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultPic_url(String defaultPic_url) {
      this.defaultPic_url = defaultPic_url;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
      this.defaultVoice_url = defaultVoice_url;
      return this;
    }

    public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
      this.defaultWebp_url = defaultWebp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultCover_show(boolean defaultCover_show) {
      this.defaultCover_show = defaultCover_show;
      return this;
    }

    /**
     * Writes the object as one JSON object with all twenty-two keys, giving each value to its
     * field adapter; a Java null for the whole object becomes a JSON null instead of an object.
     */
    @Override
    public void write(JsonWriter jsonWriter, DanmuStyleInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order every time, whatever order read accepted them in.
      // Null string or list values are passed to the delegate adapters unchanged rather than left
      // out here.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("coin_amount");
      // The int from coin_amount() is autoboxed to Integer for the delegate. The same happens for
      // rate, remaining_times and vip_level, and the boolean fields are boxed to Boolean.
      coin_amountAdapter.write(jsonWriter, object.coin_amount());
      jsonWriter.name("theme_background_url");
      theme_background_urlAdapter.write(jsonWriter, object.theme_background_url());
      jsonWriter.name("theme_background_url_ios");
      theme_background_url_iosAdapter.write(jsonWriter, object.theme_background_url_ios());
      jsonWriter.name("rate");
      rateAdapter.write(jsonWriter, object.rate());
      jsonWriter.name("room_whole");
      room_wholeAdapter.write(jsonWriter, object.room_whole());
      jsonWriter.name("danmu_txt");
      danmu_txtAdapter.write(jsonWriter, object.danmu_txt());
      jsonWriter.name("remaining_times");
      remaining_timesAdapter.write(jsonWriter, object.remaining_times());
      jsonWriter.name("origin");
      originAdapter.write(jsonWriter, object.origin());
      jsonWriter.name("theme_type");
      theme_typeAdapter.write(jsonWriter, object.theme_type());
      jsonWriter.name("has_comment_area");
      has_comment_areaAdapter.write(jsonWriter, object.has_comment_area());
      jsonWriter.name("vip_level");
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("text_effect");
      text_effectAdapter.write(jsonWriter, object.text_effect());
      jsonWriter.name("feed_uniq_id");
      feed_uniq_idAdapter.write(jsonWriter, object.feed_uniq_id());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("pic_url");
      pic_urlAdapter.write(jsonWriter, object.pic_url());
      jsonWriter.name("voice_url");
      voice_urlAdapter.write(jsonWriter, object.voice_url());
      jsonWriter.name("webp_url");
      webp_urlAdapter.write(jsonWriter, object.webp_url());
      jsonWriter.name("cover_show");
      cover_showAdapter.write(jsonWriter, object.cover_show());
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object or a JSON null. Absent keys keep their defaults, unknown keys are
     * skipped, and a repeated key overwrites the earlier value, so for {"rate":1,"rate":3} the
     * result has rate 3.
     */
    @Override
    public DanmuStyleInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed so the reader moves past it, and the method returns null instead
      // of building an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // The next token must open an object; an array or a bare string here makes beginObject throw
      // IllegalStateException.
      jsonReader.beginObject();
      // The working values start as copies of the defaults, so parsing never writes into the
      // adapter's fields and a default set once applies to every later read. With the initial
      // defaults and input {}, every string is null, every int 0 and every boolean false.
      String defaultId = this.defaultId;
      String defaultName = this.defaultName;
      String defaultColor = this.defaultColor;
      String defaultCurrency = this.defaultCurrency;
      int defaultCoin_amount = this.defaultCoin_amount;
      String defaultTheme_background_url = this.defaultTheme_background_url;
      String defaultTheme_background_url_ios = this.defaultTheme_background_url_ios;
      int defaultRate = this.defaultRate;
      boolean defaultRoom_whole = this.defaultRoom_whole;
      String defaultDanmu_txt = this.defaultDanmu_txt;
      int defaultRemaining_times = this.defaultRemaining_times;
      String defaultOrigin = this.defaultOrigin;
      String defaultTheme_type = this.defaultTheme_type;
      boolean defaultHas_comment_area = this.defaultHas_comment_area;
      int defaultVip_level = this.defaultVip_level;
      List<String> defaultText_effect = this.defaultText_effect;
      String defaultFeed_uniq_id = this.defaultFeed_uniq_id;
      String defaultContent = this.defaultContent;
      String defaultPic_url = this.defaultPic_url;
      String defaultVoice_url = this.defaultVoice_url;
      String defaultWebp_url = this.defaultWebp_url;
      boolean defaultCover_show = this.defaultCover_show;
      // Each pass consumes one name and exactly one value. hasNext turns false at the closing
      // brace, after which endObject can succeed.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // An explicit JSON null under a string key sets the value to null, overriding any
            // non-null default from setDefaultId; only a missing key keeps the default.
            defaultId = idAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            continue;
          }
          case "color": {
            defaultColor = colorAdapter.read(jsonReader);
            continue;
          }
          case "currency": {
            defaultCurrency = currencyAdapter.read(jsonReader);
            continue;
          }
          case "coin_amount": {
            // The Integer from the delegate is unboxed into the int local, so a JSON null under
            // coin_amount makes this line throw NullPointerException. Nulls under rate,
            // remaining_times and vip_level do the same.
            defaultCoin_amount = coin_amountAdapter.read(jsonReader);
            continue;
          }
          case "theme_background_url": {
            defaultTheme_background_url = theme_background_urlAdapter.read(jsonReader);
            continue;
          }
          case "theme_background_url_ios": {
            defaultTheme_background_url_ios = theme_background_url_iosAdapter.read(jsonReader);
            continue;
          }
          case "rate": {
            defaultRate = rateAdapter.read(jsonReader);
            continue;
          }
          case "room_whole": {
            // The same unboxing applies to the Boolean delegates: a JSON null under room_whole,
            // has_comment_area or cover_show throws NullPointerException, while a present value
            // replaces the default.
            defaultRoom_whole = room_wholeAdapter.read(jsonReader);
            continue;
          }
          case "danmu_txt": {
            defaultDanmu_txt = danmu_txtAdapter.read(jsonReader);
            continue;
          }
          case "remaining_times": {
            defaultRemaining_times = remaining_timesAdapter.read(jsonReader);
            continue;
          }
          case "origin": {
            defaultOrigin = originAdapter.read(jsonReader);
            continue;
          }
          case "theme_type": {
            defaultTheme_type = theme_typeAdapter.read(jsonReader);
            continue;
          }
          case "has_comment_area": {
            defaultHas_comment_area = has_comment_areaAdapter.read(jsonReader);
            continue;
          }
          case "vip_level": {
            defaultVip_level = vip_levelAdapter.read(jsonReader);
            continue;
          }
          case "text_effect": {
            // Elements are read through the list adapter built from the TypeToken; a JSON null
            // here likewise replaces the default with null.
            defaultText_effect = text_effectAdapter.read(jsonReader);
            continue;
          }
          case "feed_uniq_id": {
            defaultFeed_uniq_id = feed_uniq_idAdapter.read(jsonReader);
            continue;
          }
          case "content": {
            defaultContent = contentAdapter.read(jsonReader);
            continue;
          }
          case "pic_url": {
            defaultPic_url = pic_urlAdapter.read(jsonReader);
            continue;
          }
          case "voice_url": {
            defaultVoice_url = voice_urlAdapter.read(jsonReader);
            continue;
          }
          case "webp_url": {
            defaultWebp_url = webp_urlAdapter.read(jsonReader);
            continue;
          }
          case "cover_show": {
            defaultCover_show = cover_showAdapter.read(jsonReader);
            continue;
          }
          // For an unknown key the whole value is skipped, including nested objects or arrays, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values are passed by position in declaration order. Most parameters are Strings, so
      // swapping two of them here would still compile and would mix the fields up.
      return new AutoValue_DanmuStyleInfo(
          defaultId,
          defaultName,
          defaultColor,
          defaultCurrency,
          defaultCoin_amount,
          defaultTheme_background_url,
          defaultTheme_background_url_ios,
          defaultRate,
          defaultRoom_whole,
          defaultDanmu_txt,
          defaultRemaining_times,
          defaultOrigin,
          defaultTheme_type,
          defaultHas_comment_area,
          defaultVip_level,
          defaultText_effect,
          defaultFeed_uniq_id,
          defaultContent,
          defaultPic_url,
          defaultVoice_url,
          defaultWebp_url,
          defaultCover_show);
    }
  }
}
