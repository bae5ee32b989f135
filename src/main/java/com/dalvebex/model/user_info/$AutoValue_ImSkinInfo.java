/*
 * Converts skin records between JSON and immutable ImSkinInfo values through the nested Gson
 * TypeAdapter. The adapter takes one delegate adapter per property from the Gson instance at
 * construction, and keeps a per-property default that seeds every read. write emits the ten
 * properties under their snake_case keys in a fixed order. read accepts them in any order, ignores
 * unknown keys and builds an AutoValue_ImSkinInfo from what it collected. The outer abstract class
 * only forwards its ten constructor arguments, in the same order, to its superclass.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ImSkinInfo extends $$AutoValue_ImSkinInfo {
  /**
   * Argument order must match the superclass constructor and the call at the end of read, because
   * nine of the ten parameters are Strings and a swapped pair would still compile.
   */
  $AutoValue_ImSkinInfo(
      String skin_id,
      String name,
      Boolean text_effect,
      List<String> color,
      String left_icon_url,
      String right_icon_url,
      String left_up_webp_url,
      String right_up_webp_url,
      String left_down_webp_url,
      String right_down_webp_url) {
    super(skin_id, name, text_effect, color, left_icon_url, right_icon_url, left_up_webp_url, right_up_webp_url, left_down_webp_url, right_down_webp_url);
  }

  /**
   * The default fields below are mutable instance state, so callers sharing one adapter share its
   * defaults, and a setter call affects every read that starts after it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ImSkinInfo> {
    private final TypeAdapter<String> skin_idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Boolean> text_effectAdapter;
    private final TypeAdapter<List<String>> colorAdapter;
    private final TypeAdapter<String> left_icon_urlAdapter;
    private final TypeAdapter<String> right_icon_urlAdapter;
    private final TypeAdapter<String> left_up_webp_urlAdapter;
    private final TypeAdapter<String> right_up_webp_urlAdapter;
    private final TypeAdapter<String> left_down_webp_urlAdapter;
    private final TypeAdapter<String> right_down_webp_urlAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.skin_idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.text_effectAdapter = gson.getAdapter(Boolean.class);
      // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
      // otherwise drop, so the list elements get Gson's String handling instead of being read as
      // untyped values.
      this.colorAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.left_icon_urlAdapter = gson.getAdapter(String.class);
      this.right_icon_urlAdapter = gson.getAdapter(String.class);
      this.left_up_webp_urlAdapter = gson.getAdapter(String.class);
      this.right_up_webp_urlAdapter = gson.getAdapter(String.class);
      this.left_down_webp_urlAdapter = gson.getAdapter(String.class);
      this.right_down_webp_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Defaults all start null, so a key absent from the JSON leaves the matching property null
     * unless a setter below changed its default first.
     */
    private String defaultSkin_id = null;
    private String defaultName = null;
    private Boolean defaultText_effect = null;
    private List<String> defaultColor = null;
    private String defaultLeft_icon_url = null;
    private String defaultRight_icon_url = null;
    private String defaultLeft_up_webp_url = null;
    private String defaultRight_up_webp_url = null;
    private String defaultLeft_down_webp_url = null;
    private String defaultRight_down_webp_url = null;

    /**
     * Each setter returns this, so defaults can be chained onto a freshly built adapter. The
     * adapter stores the given list itself, not a copy, and every read that lacks "color" starts
     * from that same list.
     */
    public GsonTypeAdapter setDefaultColor(List<String> defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_down_webp_url(String defaultLeft_down_webp_url) {
      this.defaultLeft_down_webp_url = defaultLeft_down_webp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_icon_url(String defaultLeft_icon_url) {
      this.defaultLeft_icon_url = defaultLeft_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_up_webp_url(String defaultLeft_up_webp_url) {
      this.defaultLeft_up_webp_url = defaultLeft_up_webp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultRight_down_webp_url(String defaultRight_down_webp_url) {
      this.defaultRight_down_webp_url = defaultRight_down_webp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultRight_icon_url(String defaultRight_icon_url) {
      this.defaultRight_icon_url = defaultRight_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultRight_up_webp_url(String defaultRight_up_webp_url) {
      this.defaultRight_up_webp_url = defaultRight_up_webp_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSkin_id(String defaultSkin_id) {
      this.defaultSkin_id = defaultSkin_id;
      return this;
    }

    public GsonTypeAdapter setDefaultText_effect(Boolean defaultText_effect) {
      this.defaultText_effect = defaultText_effect;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ImSkinInfo object) throws IOException {
      // A null value becomes JSON null instead of an object, mirroring read, which turns a JSON
      // null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each value goes through its own delegate, so a null property is written as null, or its
      // key is dropped when the writer does not serialize nulls.
      jsonWriter.beginObject();
      jsonWriter.name("skin_id");
      skin_idAdapter.write(jsonWriter, object.skin_id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("text_effect");
      text_effectAdapter.write(jsonWriter, object.text_effect());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("left_icon_url");
      left_icon_urlAdapter.write(jsonWriter, object.left_icon_url());
      jsonWriter.name("right_icon_url");
      right_icon_urlAdapter.write(jsonWriter, object.right_icon_url());
      jsonWriter.name("left_up_webp_url");
      left_up_webp_urlAdapter.write(jsonWriter, object.left_up_webp_url());
      jsonWriter.name("right_up_webp_url");
      right_up_webp_urlAdapter.write(jsonWriter, object.right_up_webp_url());
      jsonWriter.name("left_down_webp_url");
      left_down_webp_urlAdapter.write(jsonWriter, object.left_down_webp_url());
      jsonWriter.name("right_down_webp_url");
      right_down_webp_urlAdapter.write(jsonWriter, object.right_down_webp_url());
      jsonWriter.endObject();
    }

    @Override
    public ImSkinInfo read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null return null before beginObject would fail on a non-object
      // token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the current defaults, so a missing key falls back to its default. When a
      // key appears twice, the later value wins, because each case simply overwrites the local.
      String skin_id = defaultSkin_id;
      String name = defaultName;
      Boolean text_effect = defaultText_effect;
      List<String> color = defaultColor;
      String left_icon_url = defaultLeft_icon_url;
      String right_icon_url = defaultRight_icon_url;
      String left_up_webp_url = defaultLeft_up_webp_url;
      String right_up_webp_url = defaultRight_up_webp_url;
      String left_down_webp_url = defaultLeft_down_webp_url;
      String right_down_webp_url = defaultRight_down_webp_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Matching is exact and case-sensitive, and continue moves on to the next key. Only
        // unmatched names reach skipValue, which discards the whole value, nested objects
        // included. For example, {"skin_id":"a","extra":{"k":1}} yields skin_id "a" and leaves the
        // rest at their defaults.
        switch (_name) {
          case "skin_id":
            skin_id = skin_idAdapter.read(jsonReader);
            continue;
          case "name":
            name = nameAdapter.read(jsonReader);
            continue;
          case "text_effect":
            text_effect = text_effectAdapter.read(jsonReader);
            continue;
          case "color":
            color = colorAdapter.read(jsonReader);
            continue;
          case "left_icon_url":
            left_icon_url = left_icon_urlAdapter.read(jsonReader);
            continue;
          case "right_icon_url":
            right_icon_url = right_icon_urlAdapter.read(jsonReader);
            continue;
          case "left_up_webp_url":
            left_up_webp_url = left_up_webp_urlAdapter.read(jsonReader);
            continue;
          case "right_up_webp_url":
            right_up_webp_url = right_up_webp_urlAdapter.read(jsonReader);
            continue;
          case "left_down_webp_url":
            left_down_webp_url = left_down_webp_urlAdapter.read(jsonReader);
            continue;
          case "right_down_webp_url":
            right_down_webp_url = right_down_webp_urlAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      // endObject consumes the closing brace, so the reader ends up positioned after this object
      // for the enclosing parse.
      jsonReader.endObject();
      return new AutoValue_ImSkinInfo(skin_id, name, text_effect, color, left_icon_url, right_icon_url, left_up_webp_url, right_up_webp_url, left_down_webp_url, right_down_webp_url);
    }
  }

}
