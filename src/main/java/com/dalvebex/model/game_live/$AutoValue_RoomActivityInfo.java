/*
 * Converts RoomActivityInfo values to and from JSON objects whose keys are the property names. The
 * abstract class only forwards its constructor arguments to its superclass. The nested
 * GsonTypeAdapter does the conversion by handing each property to a Gson adapter for its String,
 * Long or Integer type. Reading starts from per-adapter defaults that callers can change through
 * chained setters, overwrites them with whatever keys appear, and builds the result through the
 * AutoValue_RoomActivityInfo constructor.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RoomActivityInfo extends $$AutoValue_RoomActivityInfo {

  /**
   * Passes all nine values unchanged and in the same order to the superclass constructor.
   * remain_seconds, score and multiple are primitives and cannot be null, unlike the two boxed
   * duration values and the Strings.
   */
  $AutoValue_RoomActivityInfo(
      String id,
      String icon,
      String url,
      long remain_seconds,
      Long duration_seconds,
      Long new_duration_seconds,
      String user_avatar_url,
      long score,
      int multiple) {
    super(id, icon, url, remain_seconds, duration_seconds, new_duration_seconds, user_avatar_url, score, multiple);
  }

  /**
   * Pairs one delegate adapter with one default value for each property. The delegates are final,
   * but the defaults are mutable fields shared by every later read on this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RoomActivityInfo> {

    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> iconAdapter;

    private final TypeAdapter<String> urlAdapter;

    private final TypeAdapter<Long> remain_secondsAdapter;

    private final TypeAdapter<Long> duration_secondsAdapter;

    private final TypeAdapter<Long> new_duration_secondsAdapter;

    private final TypeAdapter<String> user_avatar_urlAdapter;

    private final TypeAdapter<Long> scoreAdapter;

    private final TypeAdapter<Integer> multipleAdapter;

    /**
     * Defaults used by read when a key is absent: null for the object types and zero for the
     * primitives remain_seconds, score and multiple.
     */
    private String defaultId = null;

    private String defaultIcon = null;

    private String defaultUrl = null;

    private long defaultRemain_seconds = 0L;

    private Long defaultDuration_seconds = null;

    private Long defaultNew_duration_seconds = null;

    private String defaultUser_avatar_url = null;

    private long defaultScore = 0L;

    private int defaultMultiple = 0;

    /**
     * Looks up every delegate once from the given Gson, so any adapters registered on that Gson
     * for String, Long or Integer are used here as well.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.remain_secondsAdapter = gson.getAdapter(Long.class);
      this.duration_secondsAdapter = gson.getAdapter(Long.class);
      this.new_duration_secondsAdapter = gson.getAdapter(Long.class);
      this.user_avatar_urlAdapter = gson.getAdapter(String.class);
      this.scoreAdapter = gson.getAdapter(Long.class);
      this.multipleAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter replaces one default and returns this so calls chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultScore(10).setDefaultMultiple(1). The change affects reads
     * started afterwards, not objects already built.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
      this.defaultRemain_seconds = defaultRemain_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration_seconds(Long defaultDuration_seconds) {
      this.defaultDuration_seconds = defaultDuration_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultNew_duration_seconds(Long defaultNew_duration_seconds) {
      this.defaultNew_duration_seconds = defaultNew_duration_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultUser_avatar_url(String defaultUser_avatar_url) {
      this.defaultUser_avatar_url = defaultUser_avatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(long defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultMultiple(int defaultMultiple) {
      this.defaultMultiple = defaultMultiple;
      return this;
    }

    /**
     * A null object becomes JSON null. Otherwise each key name is written in a fixed order,
     * followed by its delegate's output, so null Strings or Longs are left to the delegate to
     * handle.
     */
    @Override
    public void write(JsonWriter jsonWriter, RoomActivityInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("remain_seconds");
      // The primitive remain_seconds, score and multiple values are boxed to Long or Integer to
      // match their delegates.
      remain_secondsAdapter.write(jsonWriter, object.remain_seconds());
      jsonWriter.name("duration_seconds");
      duration_secondsAdapter.write(jsonWriter, object.duration_seconds());
      jsonWriter.name("new_duration_seconds");
      new_duration_secondsAdapter.write(jsonWriter, object.new_duration_seconds());
      jsonWriter.name("user_avatar_url");
      user_avatar_urlAdapter.write(jsonWriter, object.user_avatar_url());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("multiple");
      multipleAdapter.write(jsonWriter, object.multiple());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RoomActivityInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null must be consumed with nextNull before returning, or the reader would stay
      // positioned on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults into locals so parsing never alters the adapter's own fields between
      // reads.
      String defaultId = this.defaultId;
      String defaultIcon = this.defaultIcon;
      String defaultUrl = this.defaultUrl;
      long defaultRemain_seconds = this.defaultRemain_seconds;
      Long defaultDuration_seconds = this.defaultDuration_seconds;
      Long defaultNew_duration_seconds = this.defaultNew_duration_seconds;
      String defaultUser_avatar_url = this.defaultUser_avatar_url;
      long defaultScore = this.defaultScore;
      int defaultMultiple = this.defaultMultiple;
      // Keys may come in any order, a repeated key overwrites the earlier value, and a key never
      // seen keeps its default. Example: {"id":"a","score":5,"extra":[1,2]} gives id "a" and score
      // 5, leaves icon null and remain_seconds and multiple at 0, and skips extra.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            defaultIcon = iconAdapter.read(jsonReader);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            break;
          }
          case "remain_seconds": {
            // The delegate's Long is unboxed into a long local, so a JSON null under
            // remain_seconds or score throws NullPointerException instead of keeping the default.
            defaultRemain_seconds = remain_secondsAdapter.read(jsonReader);
            break;
          }
          case "duration_seconds": {
            defaultDuration_seconds = duration_secondsAdapter.read(jsonReader);
            break;
          }
          case "new_duration_seconds": {
            defaultNew_duration_seconds = new_duration_secondsAdapter.read(jsonReader);
            break;
          }
          case "user_avatar_url": {
            defaultUser_avatar_url = user_avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "score": {
            defaultScore = scoreAdapter.read(jsonReader);
            break;
          }
          case "multiple": {
            // With Gson's built-in Integer adapter, a number that does not fit in an int, such as
            // 3000000000, raises an exception instead of being truncated.
            defaultMultiple = multipleAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value of an unknown key, including nested objects or
          // arrays, so the next nextName lands on a name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // id, icon and url are all Strings, so a reordering here would still compile. The arguments
      // must keep the parameter order of AutoValue_RoomActivityInfo.
      return new AutoValue_RoomActivityInfo(defaultId, defaultIcon, defaultUrl, defaultRemain_seconds, defaultDuration_seconds, defaultNew_duration_seconds, defaultUser_avatar_url, defaultScore, defaultMultiple);
    }

  }

}
