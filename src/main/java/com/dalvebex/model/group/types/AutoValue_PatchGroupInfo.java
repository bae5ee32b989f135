/*
 * Serializes PatchGroupInfo values to and from JSON objects with the keys name, icon_url, describe
 * and notice, and provides the concrete class that the adapter constructs. read starts each
 * property at a default held on the adapter, replaces it from any matching key and skips the rest.
 * write emits all four keys in a fixed order.
 */
package com.dalvebex.model.group.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 /**
  * Forwards its four values to the superclass constructor in the order name, icon_url, describe,
  * notice.
  */
 final class AutoValue_PatchGroupInfo extends $AutoValue_PatchGroupInfo {

  AutoValue_PatchGroupInfo(
      String name,
      String icon_url,
      String describe,
      String notice) {
    super(name, icon_url, describe, notice);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchGroupInfo> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> describeAdapter;
    private final TypeAdapter<String> noticeAdapter;
    /**
     * Defaults for keys missing from the input; all of them start null, so reading {} gives an
     * object with every property null.
     */
    private String defaultName = null;
    private String defaultIcon_url = null;
    private String defaultDescribe = null;
    private String defaultNotice = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.describeAdapter = gson.getAdapter(String.class);
      this.noticeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultDescribe(String defaultDescribe) {
      this.defaultDescribe = defaultDescribe;
      return this;
    }

    public GsonTypeAdapter setDefaultNotice(String defaultNotice) {
      this.defaultNotice = defaultNotice;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, PatchGroupInfo object) throws IOException {
      // A null value is written as JSON null, and read maps a JSON null back to null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // All four keys are written even when their values are null; when the writer does not
      // serialize nulls, which is Gson's default, only non-null keys reach the output, so a patch
      // with one property set becomes a one-key object such as {"name":"x"}.
      out.name("name");
      this.nameAdapter.write(out, object.name());
      out.name("icon_url");
      this.icon_urlAdapter.write(out, object.icon_url());
      out.name("describe");
      this.describeAdapter.write(out, object.describe());
      out.name("notice");
      this.noticeAdapter.write(out, object.notice());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PatchGroupInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String name = this.defaultName;
      String icon_url = this.defaultIcon_url;
      String describe = this.defaultDescribe;
      String notice = this.defaultNotice;
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "name": {
            name = this.nameAdapter.read(in);
            continue;
          }
          case "icon_url": {
            icon_url = this.icon_urlAdapter.read(in);
            continue;
          }
          case "describe": {
            describe = this.describeAdapter.read(in);
            continue;
          }
          case "notice": {
            notice = this.noticeAdapter.read(in);
            continue;
          }
          // An unrecognised key is skipped along with its value, and a repeated key keeps its last
          // value.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_PatchGroupInfo(
          name,
          icon_url,
          describe,
          notice);
    }
  }
}
