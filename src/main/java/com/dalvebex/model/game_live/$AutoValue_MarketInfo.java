/*
 * Converts MarketInfo, which has four String fields and one boolean notice flag, to and from a
 * JSON object with Gson. The constructor passes the five values straight to
 * $$AutoValue_MarketInfo. GsonTypeAdapter holds one delegate and one settable default per field.
 * write emits all five keys in a fixed order. read begins from the defaults, overwrites them for
 * matching keys, skips unknown keys and then builds an AutoValue_MarketInfo. The defaults are
 * adapter state, so they must be set before a read to affect it.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MarketInfo extends $$AutoValue_MarketInfo {
  $AutoValue_MarketInfo(
      String id,
      String icon,
      String icon_big,
      String url,
      boolean notice) {
    super(id, icon, icon_big, url, notice);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarketInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> icon_bigAdapter;
    private final TypeAdapter<String> urlAdapter;
    /**
     * The flag goes through the boxed Boolean adapter, because the generic delegate cannot take a
     * primitive boolean.
     */
    private final TypeAdapter<Boolean> noticeAdapter;
    private String defaultId = null;
    private String defaultIcon = null;
    private String defaultIcon_big = null;
    private String defaultUrl = null;
    /**
     * A missing notice key reads as false unless setDefaultNotice changed the default.
     */
    private boolean defaultNotice = false;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.icon_bigAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.noticeAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_big(String defaultIcon_big) {
      this.defaultIcon_big = defaultIcon_big;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultNotice(boolean defaultNotice) {
      this.defaultNotice = defaultNotice;
      return this;
    }

    /**
     * A null MarketInfo is written as a JSON null. Otherwise all five keys are written, with null
     * Strings passed to their delegates.
     */
    @Override
    public void write(JsonWriter out, MarketInfo object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.id());
      out.name("icon");
      iconAdapter.write(out, object.icon());
      out.name("icon_big");
      icon_bigAdapter.write(out, object.icon_big());
      out.name("url");
      urlAdapter.write(out, object.url());
      out.name("notice");
      noticeAdapter.write(out, object.notice());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MarketInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String defaultId = this.defaultId;
      String defaultIcon = this.defaultIcon;
      String defaultIcon_big = this.defaultIcon_big;
      String defaultUrl = this.defaultUrl;
      // These locals start each read from the configured defaults. For example, reading
      // {"url":"u"} gives url "u", the other Strings from their defaults (null unless changed) and
      // notice false.
      boolean defaultNotice = this.defaultNotice;
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "id": {
            defaultId = idAdapter.read(in);
            break;
          }
          case "icon": {
            defaultIcon = iconAdapter.read(in);
            break;
          }
          case "icon_big": {
            defaultIcon_big = icon_bigAdapter.read(in);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(in);
            break;
          }
          case "notice": {
            // The Boolean delegate's result is unboxed. A JSON null for notice therefore throws
            // NullPointerException.
            defaultNotice = noticeAdapter.read(in);
            break;
          }
          // Unknown keys are consumed along with any nested value, so the loop stays aligned on
          // key names.
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_MarketInfo(
          defaultId,
          defaultIcon,
          defaultIcon_big,
          defaultUrl,
          defaultNotice);
    }
  }
}
