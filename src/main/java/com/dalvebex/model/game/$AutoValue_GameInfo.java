/*
 * Converts GameInfo values to and from JSON objects with Gson, using the 24 property names as
 * keys. The nested GsonTypeAdapter gets one delegate adapter per property from a Gson instance in
 * its constructor, and can take optional per-property defaults through chained setters. write()
 * walks the properties in a fixed order, handing each value to its delegate. read() starts from
 * the defaults, replaces each one whose key appears in the JSON object, skips unknown keys, and
 * then builds an AutoValue_GameInfo from the result. The abstract class itself only passes its
 * constructor arguments on to its superclass.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameInfo extends $$AutoValue_GameInfo {

  /**
   * All 24 values go to the superclass in the same order they arrive. Many parameters share a
   * type, so swapping two of them, for example icon_url and icon_big_url, would still compile and
   * would silently exchange their values.
   */
  $AutoValue_GameInfo(
      String id,
      String name,
      String icon_url,
      String icon_big_url,
      String icon_title_url,
      String icon_background_url,
      String screen_orientation,
      String html_url,
      String play_type,
      String type,
      Boolean support_voice_chat,
      Boolean voice_chat_auto_on,
      Boolean is_new,
      String zip_url,
      String jsb_url,
      String jsb_res_url,
      String bgm_url,
      Long update_timestamp,
      Boolean open_directly,
      Boolean is_recommend,
      String extra,
      int position,
      boolean send_params,
      String desc) {
    super(id, name, icon_url, icon_big_url, icon_title_url, icon_background_url, screen_orientation, html_url, play_type, type, support_voice_chat, voice_chat_auto_on, is_new, zip_url, jsb_url, jsb_res_url, bgm_url, update_timestamp, open_directly, is_recommend, extra, position, send_params, desc);
  }

  /**
   * Use it in this order: construct it with a Gson, optionally call setDefault* methods, then call
   * read or write. The setters change this shared instance, so a default set at any point applies
   * to every read() that starts afterwards on the same adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameInfo> {
    /**
     * One delegate per property, fetched once in the constructor so read and write do not look
     * them up on every call.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> icon_big_urlAdapter;
    private final TypeAdapter<String> icon_title_urlAdapter;
    private final TypeAdapter<String> icon_background_urlAdapter;
    private final TypeAdapter<String> screen_orientationAdapter;
    private final TypeAdapter<String> html_urlAdapter;
    private final TypeAdapter<String> play_typeAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Boolean> support_voice_chatAdapter;
    private final TypeAdapter<Boolean> voice_chat_auto_onAdapter;
    private final TypeAdapter<Boolean> is_newAdapter;
    private final TypeAdapter<String> zip_urlAdapter;
    private final TypeAdapter<String> jsb_urlAdapter;
    private final TypeAdapter<String> jsb_res_urlAdapter;
    private final TypeAdapter<String> bgm_urlAdapter;
    private final TypeAdapter<Long> update_timestampAdapter;
    private final TypeAdapter<Boolean> open_directlyAdapter;
    private final TypeAdapter<Boolean> is_recommendAdapter;
    private final TypeAdapter<String> extraAdapter;
    private final TypeAdapter<Integer> positionAdapter;
    private final TypeAdapter<Boolean> send_paramsAdapter;
    private final TypeAdapter<String> descAdapter;
    /**
     * The values each read() starts from. A property whose key is missing from the JSON object
     * ends up with its value here; a property whose key is present replaces it.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultIcon_url = null;
    private String defaultIcon_big_url = null;
    private String defaultIcon_title_url = null;
    private String defaultIcon_background_url = null;
    private String defaultScreen_orientation = null;
    private String defaultHtml_url = null;
    private String defaultPlay_type = null;
    private String defaultType = null;
    private Boolean defaultSupport_voice_chat = null;
    private Boolean defaultVoice_chat_auto_on = null;
    private Boolean defaultIs_new = null;
    private String defaultZip_url = null;
    private String defaultJsb_url = null;
    private String defaultJsb_res_url = null;
    private String defaultBgm_url = null;
    private Long defaultUpdate_timestamp = null;
    private Boolean defaultOpen_directly = null;
    private Boolean defaultIs_recommend = null;
    private String defaultExtra = null;
    /**
     * position and send_params are primitives, so their defaults start at 0 and false instead of
     * null.
     */
    private int defaultPosition = 0;
    private boolean defaultSend_params = false;
    private String defaultDesc = null;

    /**
     * Because the delegates come from gson.getAdapter, any adapter registered on that Gson for
     * String, Boolean, Long or Integer is used for the matching properties here as well.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.icon_big_urlAdapter = gson.getAdapter(String.class);
      this.icon_title_urlAdapter = gson.getAdapter(String.class);
      this.icon_background_urlAdapter = gson.getAdapter(String.class);
      this.screen_orientationAdapter = gson.getAdapter(String.class);
      this.html_urlAdapter = gson.getAdapter(String.class);
      this.play_typeAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.support_voice_chatAdapter = gson.getAdapter(Boolean.class);
      this.voice_chat_auto_onAdapter = gson.getAdapter(Boolean.class);
      this.is_newAdapter = gson.getAdapter(Boolean.class);
      this.zip_urlAdapter = gson.getAdapter(String.class);
      this.jsb_urlAdapter = gson.getAdapter(String.class);
      this.jsb_res_urlAdapter = gson.getAdapter(String.class);
      this.bgm_urlAdapter = gson.getAdapter(String.class);
      this.update_timestampAdapter = gson.getAdapter(Long.class);
      this.open_directlyAdapter = gson.getAdapter(Boolean.class);
      this.is_recommendAdapter = gson.getAdapter(Boolean.class);
      this.extraAdapter = gson.getAdapter(String.class);
      this.positionAdapter = gson.getAdapter(Integer.class);
      this.send_paramsAdapter = gson.getAdapter(Boolean.class);
      this.descAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can chain, for example new
     * GsonTypeAdapter(gson).setDefaultId("x").setDefaultPosition(3). The value is used only by
     * later read() calls and never by write().
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_big_url(String defaultIcon_big_url) {
      this.defaultIcon_big_url = defaultIcon_big_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_title_url(String defaultIcon_title_url) {
      this.defaultIcon_title_url = defaultIcon_title_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_background_url(String defaultIcon_background_url) {
      this.defaultIcon_background_url = defaultIcon_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultScreen_orientation(String defaultScreen_orientation) {
      this.defaultScreen_orientation = defaultScreen_orientation;
      return this;
    }

    public GsonTypeAdapter setDefaultHtml_url(String defaultHtml_url) {
      this.defaultHtml_url = defaultHtml_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPlay_type(String defaultPlay_type) {
      this.defaultPlay_type = defaultPlay_type;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultSupport_voice_chat(Boolean defaultSupport_voice_chat) {
      this.defaultSupport_voice_chat = defaultSupport_voice_chat;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_chat_auto_on(Boolean defaultVoice_chat_auto_on) {
      this.defaultVoice_chat_auto_on = defaultVoice_chat_auto_on;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_new(Boolean defaultIs_new) {
      this.defaultIs_new = defaultIs_new;
      return this;
    }

    public GsonTypeAdapter setDefaultZip_url(String defaultZip_url) {
      this.defaultZip_url = defaultZip_url;
      return this;
    }

    public GsonTypeAdapter setDefaultJsb_url(String defaultJsb_url) {
      this.defaultJsb_url = defaultJsb_url;
      return this;
    }

    public GsonTypeAdapter setDefaultJsb_res_url(String defaultJsb_res_url) {
      this.defaultJsb_res_url = defaultJsb_res_url;
      return this;
    }

    public GsonTypeAdapter setDefaultBgm_url(String defaultBgm_url) {
      this.defaultBgm_url = defaultBgm_url;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdate_timestamp(Long defaultUpdate_timestamp) {
      this.defaultUpdate_timestamp = defaultUpdate_timestamp;
      return this;
    }

    public GsonTypeAdapter setDefaultOpen_directly(Boolean defaultOpen_directly) {
      this.defaultOpen_directly = defaultOpen_directly;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_recommend(Boolean defaultIs_recommend) {
      this.defaultIs_recommend = defaultIs_recommend;
      return this;
    }

    public GsonTypeAdapter setDefaultExtra(String defaultExtra) {
      this.defaultExtra = defaultExtra;
      return this;
    }

    public GsonTypeAdapter setDefaultPosition(int defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    public GsonTypeAdapter setDefaultSend_params(boolean defaultSend_params) {
      this.defaultSend_params = defaultSend_params;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
      this.defaultDesc = defaultDesc;
      return this;
    }

    /**
     * Writes the keys in the same order as read()'s case labels, so output from write() parses
     * back through read(). A null property that the writer drops comes back on read as the
     * configured default, which is not null if a setter gave it a non-null value.
     */
    @Override
    public void write(JsonWriter jsonWriter, GameInfo object) throws IOException {
      // A null GameInfo is written as a JSON null instead of an empty object, which matches read()
      // returning null for that token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each name() must be followed by exactly one value. For a null property the delegate writes
      // a null value, and the JsonWriter's serializeNulls setting decides whether that name/null
      // pair appears in the output or is left out.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("icon_big_url");
      icon_big_urlAdapter.write(jsonWriter, object.icon_big_url());
      jsonWriter.name("icon_title_url");
      icon_title_urlAdapter.write(jsonWriter, object.icon_title_url());
      jsonWriter.name("icon_background_url");
      icon_background_urlAdapter.write(jsonWriter, object.icon_background_url());
      jsonWriter.name("screen_orientation");
      screen_orientationAdapter.write(jsonWriter, object.screen_orientation());
      jsonWriter.name("html_url");
      html_urlAdapter.write(jsonWriter, object.html_url());
      jsonWriter.name("play_type");
      play_typeAdapter.write(jsonWriter, object.play_type());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("support_voice_chat");
      support_voice_chatAdapter.write(jsonWriter, object.support_voice_chat());
      jsonWriter.name("voice_chat_auto_on");
      voice_chat_auto_onAdapter.write(jsonWriter, object.voice_chat_auto_on());
      jsonWriter.name("is_new");
      is_newAdapter.write(jsonWriter, object.is_new());
      jsonWriter.name("zip_url");
      zip_urlAdapter.write(jsonWriter, object.zip_url());
      jsonWriter.name("jsb_url");
      jsb_urlAdapter.write(jsonWriter, object.jsb_url());
      jsonWriter.name("jsb_res_url");
      jsb_res_urlAdapter.write(jsonWriter, object.jsb_res_url());
      jsonWriter.name("bgm_url");
      bgm_urlAdapter.write(jsonWriter, object.bgm_url());
      jsonWriter.name("update_timestamp");
      update_timestampAdapter.write(jsonWriter, object.update_timestamp());
      jsonWriter.name("open_directly");
      open_directlyAdapter.write(jsonWriter, object.open_directly());
      jsonWriter.name("is_recommend");
      is_recommendAdapter.write(jsonWriter, object.is_recommend());
      jsonWriter.name("extra");
      extraAdapter.write(jsonWriter, object.extra());
      jsonWriter.name("position");
      // position() is an int boxed to Integer for the delegate, so it is always written as a
      // number and never as null. send_params below is written as true or false in the same way.
      positionAdapter.write(jsonWriter, object.position());
      jsonWriter.name("send_params");
      send_paramsAdapter.write(jsonWriter, object.send_params());
      jsonWriter.name("desc");
      descAdapter.write(jsonWriter, object.desc());
      jsonWriter.endObject();
    }

    /**
     * Accepts only a JSON null or an object at the current position. Any other token makes
     * beginObject throw IllegalStateException.
     */
    @Override
    public GameInfo read(JsonReader jsonReader) throws IOException {
      // nextNull consumes the null token, so the caller's reader is left positioned just past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The fields are copied into locals, so each call starts from the defaults without changing
      // them. These locals are then overwritten by the values parsed from the JSON.
      String defaultId = this.defaultId;
      String defaultName = this.defaultName;
      String defaultIcon_url = this.defaultIcon_url;
      String defaultIcon_big_url = this.defaultIcon_big_url;
      String defaultIcon_title_url = this.defaultIcon_title_url;
      String defaultIcon_background_url = this.defaultIcon_background_url;
      String defaultScreen_orientation = this.defaultScreen_orientation;
      String defaultHtml_url = this.defaultHtml_url;
      String defaultPlay_type = this.defaultPlay_type;
      String defaultType = this.defaultType;
      Boolean defaultSupport_voice_chat = this.defaultSupport_voice_chat;
      Boolean defaultVoice_chat_auto_on = this.defaultVoice_chat_auto_on;
      Boolean defaultIs_new = this.defaultIs_new;
      String defaultZip_url = this.defaultZip_url;
      String defaultJsb_url = this.defaultJsb_url;
      String defaultJsb_res_url = this.defaultJsb_res_url;
      String defaultBgm_url = this.defaultBgm_url;
      Long defaultUpdate_timestamp = this.defaultUpdate_timestamp;
      Boolean defaultOpen_directly = this.defaultOpen_directly;
      Boolean defaultIs_recommend = this.defaultIs_recommend;
      String defaultExtra = this.defaultExtra;
      // The position local is an int, so the Integer returned by positionAdapter is unboxed when
      // it is assigned. A JSON "position": null therefore throws NullPointerException instead of
      // keeping the default, and send_params behaves the same way.
      int defaultPosition = this.defaultPosition;
      boolean defaultSend_params = this.defaultSend_params;
      String defaultDesc = this.defaultDesc;
      // Keys may arrive in any order. A key repeated in one object is read each time and the last
      // value wins. For example, {"id":"a","id":"b"} yields id "b".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          // When a key is present with a JSON null, the delegate returns null and that null
          // replaces any configured default. Only a key that is absent keeps its default.
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            defaultIcon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_big_url": {
            defaultIcon_big_url = icon_big_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_title_url": {
            defaultIcon_title_url = icon_title_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_background_url": {
            defaultIcon_background_url = icon_background_urlAdapter.read(jsonReader);
            break;
          }
          case "screen_orientation": {
            defaultScreen_orientation = screen_orientationAdapter.read(jsonReader);
            break;
          }
          case "html_url": {
            defaultHtml_url = html_urlAdapter.read(jsonReader);
            break;
          }
          case "play_type": {
            defaultPlay_type = play_typeAdapter.read(jsonReader);
            break;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            break;
          }
          case "support_voice_chat": {
            defaultSupport_voice_chat = support_voice_chatAdapter.read(jsonReader);
            break;
          }
          case "voice_chat_auto_on": {
            defaultVoice_chat_auto_on = voice_chat_auto_onAdapter.read(jsonReader);
            break;
          }
          case "is_new": {
            defaultIs_new = is_newAdapter.read(jsonReader);
            break;
          }
          case "zip_url": {
            defaultZip_url = zip_urlAdapter.read(jsonReader);
            break;
          }
          case "jsb_url": {
            defaultJsb_url = jsb_urlAdapter.read(jsonReader);
            break;
          }
          case "jsb_res_url": {
            defaultJsb_res_url = jsb_res_urlAdapter.read(jsonReader);
            break;
          }
          case "bgm_url": {
            defaultBgm_url = bgm_urlAdapter.read(jsonReader);
            break;
          }
          case "update_timestamp": {
            defaultUpdate_timestamp = update_timestampAdapter.read(jsonReader);
            break;
          }
          case "open_directly": {
            defaultOpen_directly = open_directlyAdapter.read(jsonReader);
            break;
          }
          case "is_recommend": {
            defaultIs_recommend = is_recommendAdapter.read(jsonReader);
            break;
          }
          case "extra": {
            defaultExtra = extraAdapter.read(jsonReader);
            break;
          }
          case "position": {
            defaultPosition = positionAdapter.read(jsonReader);
            break;
          }
          case "send_params": {
            defaultSend_params = send_paramsAdapter.read(jsonReader);
            break;
          }
          case "desc": {
            defaultDesc = descAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with skipValue, which also consumes an entire nested value
          // such as "foo":[1,{"a":2}]. Extra fields in the input therefore do not stop parsing or
          // shift later keys.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Checks for the closing brace and leaves the reader positioned after this object, so a
      // caller reading an array of these can continue with the next element.
      jsonReader.endObject();
      // Arguments must follow the constructor's parameter order. For example,
      // {"id":"g1","position":3,"foo":{}} gives id "g1" and position 3, skips foo, and leaves
      // every other property at its default.
      return new AutoValue_GameInfo(
          defaultId,
          defaultName,
          defaultIcon_url,
          defaultIcon_big_url,
          defaultIcon_title_url,
          defaultIcon_background_url,
          defaultScreen_orientation,
          defaultHtml_url,
          defaultPlay_type,
          defaultType,
          defaultSupport_voice_chat,
          defaultVoice_chat_auto_on,
          defaultIs_new,
          defaultZip_url,
          defaultJsb_url,
          defaultJsb_res_url,
          defaultBgm_url,
          defaultUpdate_timestamp,
          defaultOpen_directly,
          defaultIs_recommend,
          defaultExtra,
          defaultPosition,
          defaultSend_params,
          defaultDesc);
    }

  }

}
