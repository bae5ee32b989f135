/*
 * Converts RedenvelopTipInfo values to and from JSON objects with Gson, through the nested
 * GsonTypeAdapter and the package-private concrete subclass that read builds. The adapter looks up
 * one delegate adapter per field when constructed and writes the six fields under fixed key names.
 * On read it starts every field from a configurable default, replaces a field for each matching
 * key and skips unknown keys. The default setters change adapter state that every later read uses,
 * so they belong before the adapter is used.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RedenvelopTipInfo extends $AutoValue_RedenvelopTipInfo {

  /**
   * Only code in this package can call this constructor; read uses it, passing the six parsed
   * values to the superclass in parameter order.
   */
  AutoValue_RedenvelopTipInfo(
      final long room_id,
      final String avatar_url,
      final String coin,
      final String desc,
      final List<String> avatar_urls,
      final String background_color) {
    super(room_id, avatar_url, coin, desc, avatar_urls, background_color);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedenvelopTipInfo> {
    private final TypeAdapter<Long> room_idAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> coinAdapter;
    private final TypeAdapter<String> descAdapter;
    private final TypeAdapter<List<String>> avatar_urlsAdapter;
    private final TypeAdapter<String> background_colorAdapter;
    /**
     * These defaults fill any field whose key is missing from the JSON object; a key that is
     * present overrides them, even with a JSON null for the String and list fields.
     */
    private long defaultRoom_id = 0l;
    private String defaultAvatar_url = null;
    private String defaultCoin = null;
    private String defaultDesc = null;
    private List<String> defaultAvatar_urls = null;
    private String defaultBackground_color = null;

    public GsonTypeAdapter(Gson gson) {
      room_idAdapter = gson.getAdapter(Long.class);
      avatar_urlAdapter = gson.getAdapter(String.class);
      coinAdapter = gson.getAdapter(String.class);
      descAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<String> element type, which a plain class
      // literal would lose to erasure, so the elements are handled as strings.
      avatar_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      background_colorAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultCoin(String defaultCoin) {
      this.defaultCoin = defaultCoin;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
      this.defaultDesc = defaultDesc;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_urls(List<String> defaultAvatar_urls) {
      this.defaultAvatar_urls = defaultAvatar_urls;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground_color(String defaultBackground_color) {
      this.defaultBackground_color = defaultBackground_color;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RedenvelopTipInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order, though read accepts any order; null Strings or lists
      // go to their delegates and may be written as null or dropped, depending on the writer's
      // serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("coin");
      coinAdapter.write(jsonWriter, object.coin());
      jsonWriter.name("desc");
      descAdapter.write(jsonWriter, object.desc());
      jsonWriter.name("avatar_urls");
      avatar_urlsAdapter.write(jsonWriter, object.avatar_urls());
      jsonWriter.name("background_color");
      background_colorAdapter.write(jsonWriter, object.background_color());
      jsonWriter.endObject();
    }

    @Override
    public RedenvelopTipInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long room_id = defaultRoom_id;
      String avatar_url = defaultAvatar_url;
      String coin = defaultCoin;
      String desc = defaultDesc;
      List<String> avatar_urls = defaultAvatar_urls;
      String background_color = defaultBackground_color;
      // Keys are matched in arrival order and a repeated key keeps its last value: for
      // {"coin":"5","extra":[1],"coin":"6"} coin ends as "6", extra is skipped and the other
      // fields keep their defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "room_id": {
            // With Gson's built-in Long adapter, a JSON null yields a null Long, and unboxing it
            // into the long local throws NullPointerException.
            room_id = room_idAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "coin": {
            coin = coinAdapter.read(jsonReader);
            break;
          }
          case "desc": {
            desc = descAdapter.read(jsonReader);
            break;
          }
          case "avatar_urls": {
            avatar_urls = avatar_urlsAdapter.read(jsonReader);
            break;
          }
          case "background_color": {
            background_color = background_colorAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, nested objects and arrays included, so the next
            // loop pass starts at a name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RedenvelopTipInfo(room_id, avatar_url, coin, desc, avatar_urls, background_color);
    }
  }
}
