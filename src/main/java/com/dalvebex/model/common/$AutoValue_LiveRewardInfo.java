/*
 * Converts LiveRewardInfo values to and from JSON objects keyed by the field names. Each value has
 * six fields: a boolean, three strings and two ints. The constructor forwards all six to its
 * superclass, in the same order that read passes them to AutoValue_LiveRewardInfo. The nested
 * GsonTypeAdapter gets one delegate per field from Gson when it is built and writes every key in
 * declaration order. It reads keys in any order, starting each local variable at a default that
 * the chained setters can change beforehand.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveRewardInfo extends $$AutoValue_LiveRewardInfo {

  $AutoValue_LiveRewardInfo(
      final boolean has_reward,
      final String icon_url,
      final String notice_icon_url,
      final int notice_icon_height,
      final String guide_txt,
      final int icon_height) {
    super(has_reward, icon_url, notice_icon_url, notice_icon_height, guide_txt, icon_height);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveRewardInfo> {
    /**
     * The delegates use boxed types because Gson adapters work on objects. Values are boxed on
     * write and unboxed into the primitive locals on read.
     */
    private final TypeAdapter<Boolean> has_rewardAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> notice_icon_urlAdapter;
    private final TypeAdapter<Integer> notice_icon_heightAdapter;
    private final TypeAdapter<String> guide_txtAdapter;
    private final TypeAdapter<Integer> icon_heightAdapter;
    /**
     * Until changed, the defaults are the Java zero values false, null and 0. They affect only
     * read.
     */
    private boolean defaultHas_reward = false;
    private String defaultIcon_url = null;
    private String defaultNotice_icon_url = null;
    private int defaultNotice_icon_height = 0;
    private String defaultGuide_txt = null;
    private int defaultIcon_height = 0;

    public GsonTypeAdapter(Gson gson) {
      this.has_rewardAdapter = gson.getAdapter(Boolean.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.notice_icon_urlAdapter = gson.getAdapter(String.class);
      this.notice_icon_heightAdapter = gson.getAdapter(Integer.class);
      this.guide_txtAdapter = gson.getAdapter(String.class);
      this.icon_heightAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Setters change this adapter instance, so every later read through it uses the new default.
     * Each returns this for chaining, for example new
     * GsonTypeAdapter(gson).setDefaultIcon_height(48).
     */
    public GsonTypeAdapter setDefaultHas_reward(boolean defaultHas_reward) {
      this.defaultHas_reward = defaultHas_reward;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultNotice_icon_url(String defaultNotice_icon_url) {
      this.defaultNotice_icon_url = defaultNotice_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultNotice_icon_height(int defaultNotice_icon_height) {
      this.defaultNotice_icon_height = defaultNotice_icon_height;
      return this;
    }

    public GsonTypeAdapter setDefaultGuide_txt(String defaultGuide_txt) {
      this.defaultGuide_txt = defaultGuide_txt;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_height(int defaultIcon_height) {
      this.defaultIcon_height = defaultIcon_height;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveRewardInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("has_reward");
      // Keys are written in a fixed order: has_reward, icon_url, notice_icon_url,
      // notice_icon_height, guide_txt, icon_height. read does not depend on this order.
      has_rewardAdapter.write(jsonWriter, object.has_reward());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("notice_icon_url");
      notice_icon_urlAdapter.write(jsonWriter, object.notice_icon_url());
      jsonWriter.name("notice_icon_height");
      notice_icon_heightAdapter.write(jsonWriter, object.notice_icon_height());
      jsonWriter.name("guide_txt");
      guide_txtAdapter.write(jsonWriter, object.guide_txt());
      jsonWriter.name("icon_height");
      icon_heightAdapter.write(jsonWriter, object.icon_height());
      jsonWriter.endObject();
    }

    @Override
    public LiveRewardInfo read(JsonReader jsonReader) throws IOException {
      // Peeking before beginObject lets a JSON null map to a null LiveRewardInfo, instead of
      // failing on a missing object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean has_reward = defaultHas_reward;
      String icon_url = defaultIcon_url;
      String notice_icon_url = defaultNotice_icon_url;
      int notice_icon_height = defaultNotice_icon_height;
      String guide_txt = defaultGuide_txt;
      int icon_height = defaultIcon_height;
      // For example, {"icon_height":32,"has_reward":true} sets those two locals. icon_url,
      // notice_icon_url and guide_txt keep their defaults, and notice_icon_height keeps its
      // default, which is 0 unless changed.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "has_reward": {
            has_reward = has_rewardAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "notice_icon_url": {
            notice_icon_url = notice_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "notice_icon_height": {
            notice_icon_height = notice_icon_heightAdapter.read(jsonReader);
            break;
          }
          case "guide_txt": {
            guide_txt = guide_txtAdapter.read(jsonReader);
            break;
          }
          case "icon_height": {
            icon_height = icon_heightAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping unknown keys lets the input carry extra fields without stopping the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace, so the caller's reader is positioned after this
      // object.
      jsonReader.endObject();
      return new AutoValue_LiveRewardInfo(
          has_reward,
          icon_url,
          notice_icon_url,
          notice_icon_height,
          guide_txt,
          icon_height);
    }
  }
}
