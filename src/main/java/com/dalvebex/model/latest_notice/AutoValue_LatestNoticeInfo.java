/*
 * Supplies the concrete notice class and a Gson TypeAdapter that maps it to and from a JSON object
 * keyed by the eight field names. The adapter looks up one Gson adapter per field when built.
 * write emits the fields in a fixed order through those adapters. read seeds every field from a
 * per-adapter default, overwrites those whose key appears, skips other keys and builds a new
 * instance. The defaults live in mutable fields changed by chained setters and apply to every read
 * made after the change.
 */
package com.dalvebex.model.latest_notice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LatestNoticeInfo extends $AutoValue_LatestNoticeInfo {

  /**
   * Passes every value straight to the parent constructor; this is the type that both read and the
   * factory methods in LatestNoticeInfo instantiate.
   */
  AutoValue_LatestNoticeInfo(
      int type,
      String feed_content,
      String game_name,
      String game_id,
      int win_count,
      String image_url,
      String super_voice_url,
      int super_voice_second) {
    super(type, feed_content, game_name, game_id, win_count, image_url, super_voice_url, super_voice_second);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LatestNoticeInfo> {

    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<String> feed_contentAdapter;
    private final TypeAdapter<String> game_nameAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<Integer> win_countAdapter;
    private final TypeAdapter<String> image_urlAdapter;
    private final TypeAdapter<String> super_voice_urlAdapter;
    private final TypeAdapter<Integer> super_voice_secondAdapter;
    /**
     * Values read uses for keys absent from the JSON: 0 for the ints and null for the strings
     * until a setter changes them.
     */
    private int defaultType = 0;
    private String defaultFeed_content = null;
    private String defaultGame_name = null;
    private String defaultGame_id = null;
    private int defaultWin_count = 0;
    private String defaultImage_url = null;
    private String defaultSuper_voice_url = null;
    private int defaultSuper_voice_second = 0;

    /**
     * The int fields go through Gson's Integer adapter, so values are boxed when written and
     * unboxed when read; the five String adapters are fetched separately from the same Gson
     * instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.feed_contentAdapter = gson.getAdapter(String.class);
      this.game_nameAdapter = gson.getAdapter(String.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.win_countAdapter = gson.getAdapter(Integer.class);
      this.image_urlAdapter = gson.getAdapter(String.class);
      this.super_voice_urlAdapter = gson.getAdapter(String.class);
      this.super_voice_secondAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this so calls can be chained; new
     * GsonTypeAdapter(gson).setDefaultType(1).setDefaultWin_count(5) makes an object with neither
     * key read as type 1 and win_count 5.
     */
    public GsonTypeAdapter setDefaultType(int defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultFeed_content(String defaultFeed_content) {
      this.defaultFeed_content = defaultFeed_content;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
      this.defaultGame_name = defaultGame_name;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
      this.defaultWin_count = defaultWin_count;
      return this;
    }

    public GsonTypeAdapter setDefaultImage_url(String defaultImage_url) {
      this.defaultImage_url = defaultImage_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSuper_voice_url(String defaultSuper_voice_url) {
      this.defaultSuper_voice_url = defaultSuper_voice_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSuper_voice_second(int defaultSuper_voice_second) {
      this.defaultSuper_voice_second = defaultSuper_voice_second;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LatestNoticeInfo object) throws IOException {
      // A null notice becomes a JSON null, the same token that read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is named even when its string is null; whether that null pair appears in the
      // output depends on the writer's null-serialization setting.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("feed_content");
      feed_contentAdapter.write(jsonWriter, object.feed_content());
      jsonWriter.name("game_name");
      game_nameAdapter.write(jsonWriter, object.game_name());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("win_count");
      win_countAdapter.write(jsonWriter, object.win_count());
      jsonWriter.name("image_url");
      image_urlAdapter.write(jsonWriter, object.image_url());
      jsonWriter.name("super_voice_url");
      super_voice_urlAdapter.write(jsonWriter, object.super_voice_url());
      jsonWriter.name("super_voice_second");
      super_voice_secondAdapter.write(jsonWriter, object.super_voice_second());
      jsonWriter.endObject();
    }

    @Override
    public LatestNoticeInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeding from the defaults means a key missing from the JSON keeps its default, so
      // {"type":2} yields type 2 with every other field at its default.
      int type = defaultType;
      String feed_content = defaultFeed_content;
      String game_name = defaultGame_name;
      String game_id = defaultGame_id;
      int win_count = defaultWin_count;
      String image_url = defaultImage_url;
      String super_voice_url = defaultSuper_voice_url;
      int super_voice_second = defaultSuper_voice_second;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            // The int keys must hold numbers: a JSON null would come back from the Integer adapter
            // as null and fail when unboxed into the int local. A key that appears twice keeps its
            // last value.
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "feed_content": {
            // An explicit JSON null for a string key replaces a non-null default with null.
            feed_content = feed_contentAdapter.read(jsonReader);
            break;
          }
          case "game_name": {
            game_name = game_nameAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "win_count": {
            win_count = win_countAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            image_url = image_urlAdapter.read(jsonReader);
            break;
          }
          case "super_voice_url": {
            super_voice_url = super_voice_urlAdapter.read(jsonReader);
            break;
          }
          case "super_voice_second": {
            super_voice_second = super_voice_secondAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue discards the whole value of an unknown key, including nested objects and
            // arrays, so the next nextName call starts at a key.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so an enclosing array or object can go on reading after this
      // notice.
      jsonReader.endObject();
      return new AutoValue_LatestNoticeInfo(
          type,
          feed_content,
          game_name,
          game_id,
          win_count,
          image_url,
          super_voice_url,
          super_voice_second);
    }

  }

}
