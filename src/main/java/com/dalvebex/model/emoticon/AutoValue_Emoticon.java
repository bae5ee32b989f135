/*
 * Supplies the concrete Emoticon type and a Gson TypeAdapter for it. The adapter takes one
 * delegate adapter per field from the Gson passed in, including a List<String> adapter for
 * result_urls, and keeps a mutable default for each field. read seeds local values from those
 * defaults, overwrites each one from a matching JSON key and skips unknown keys. It then builds
 * the value through the constructor, which enforces that type and url are non-null; write emits
 * all nine keys in a fixed order.
 */
package com.dalvebex.model.emoticon;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Emoticon extends $AutoValue_Emoticon {
  AutoValue_Emoticon(
      long _id,
      @Nullable Long uid,
      @Nullable String package_name,
      String type,
      String url,
      @Nullable String gif_url,
      @Nullable Long gif_duration,
      @Nullable List<String> result_urls,
      @Nullable String file_path) {
    super(_id, uid, package_name, type, url, gif_url, gif_duration, result_urls, file_path);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Emoticon> {
    private final TypeAdapter<Long> _idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> package_nameAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> gif_urlAdapter;
    private final TypeAdapter<Long> gif_durationAdapter;
    private final TypeAdapter<List<String>> result_urlsAdapter;
    private final TypeAdapter<String> file_pathAdapter;
    /**
     * Defaults apply only to keys that are absent from the JSON object. _id falls back to 0 unless
     * set, and every reference default starts as null.
     */
    private long default_id = 0L;
    private Long defaultUid = null;
    private String defaultPackage_name = null;
    private String defaultType = null;
    private String defaultUrl = null;
    private String defaultGif_url = null;
    private Long defaultGif_duration = null;
    private List<String> defaultResult_urls = null;
    private String defaultFile_path = null;

    public GsonTypeAdapter(Gson gson) {
      this._idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.package_nameAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.gif_urlAdapter = gson.getAdapter(String.class);
      this.gif_durationAdapter = gson.getAdapter(Long.class);
      // A TypeToken subclass is needed because List<String>.class cannot be written. It carries
      // the element type, so Gson builds a list-of-strings adapter rather than one for a raw list.
      this.result_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.file_pathAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter changes this adapter's state and returns the adapter for chaining. Each read
     * copies the defaults when it starts, so set them before the adapter is used.
     */
    public GsonTypeAdapter setDefault_id(long default_id) {
      this.default_id = default_id;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(Long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultPackage_name(String defaultPackage_name) {
      this.defaultPackage_name = defaultPackage_name;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultGif_url(String defaultGif_url) {
      this.defaultGif_url = defaultGif_url;
      return this;
    }

    public GsonTypeAdapter setDefaultGif_duration(Long defaultGif_duration) {
      this.defaultGif_duration = defaultGif_duration;
      return this;
    }

    public GsonTypeAdapter setDefaultResult_urls(List<String> defaultResult_urls) {
      this.defaultResult_urls = defaultResult_urls;
      return this;
    }

    public GsonTypeAdapter setDefaultFile_path(String defaultFile_path) {
      this.defaultFile_path = defaultFile_path;
      return this;
    }

    @Override
    public Emoticon read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Emoticon rather than an object filled with defaults. nextNull
      // consumes the token so the reader is positioned correctly for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long _id = default_id;
      Long uid = defaultUid;
      String package_name = defaultPackage_name;
      String type = defaultType;
      String url = defaultUrl;
      String gif_url = defaultGif_url;
      Long gif_duration = defaultGif_duration;
      List<String> result_urls = defaultResult_urls;
      String file_path = defaultFile_path;
      // Keys may come in any order, and a repeated key overwrites the earlier value. A key that is
      // present with a JSON null replaces a nullable default with null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "_id": {
            _id = _idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "package_name": {
            package_name = package_nameAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "gif_url": {
            gif_url = gif_urlAdapter.read(jsonReader);
            break;
          }
          case "gif_duration": {
            gif_duration = gif_durationAdapter.read(jsonReader);
            break;
          }
          case "result_urls": {
            result_urls = result_urlsAdapter.read(jsonReader);
            break;
          }
          case "file_path": {
            file_path = file_pathAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are consumed with skipValue, so the loop moves past nested objects
            // or arrays as well as scalars.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If type or url was neither in the JSON nor given a default, this constructor call throws
      // NullPointerException, so the read fails instead of returning a partial value.
      return new AutoValue_Emoticon(_id, uid, package_name, type, url, gif_url, gif_duration, result_urls, file_path);
    }

    @Override
    public void write(JsonWriter jsonWriter, Emoticon object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("_id");
      // The primitive _id is boxed to Long to fit the Long adapter.
      _idAdapter.write(jsonWriter, object._id());
      jsonWriter.name("uid");
      // Nullable fields are still named and written; whether a null value appears in the output
      // depends on the JsonWriter's serializeNulls setting.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("package_name");
      package_nameAdapter.write(jsonWriter, object.package_name());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("gif_url");
      gif_urlAdapter.write(jsonWriter, object.gif_url());
      jsonWriter.name("gif_duration");
      gif_durationAdapter.write(jsonWriter, object.gif_duration());
      jsonWriter.name("result_urls");
      result_urlsAdapter.write(jsonWriter, object.result_urls());
      jsonWriter.name("file_path");
      file_pathAdapter.write(jsonWriter, object.file_path());
      jsonWriter.endObject();
    }
  }
}
