/*
 * Converts UserRelationLetter values to and from JSON objects with the keys id, name, icon_url and
 * days. The nested Gson adapter gets one delegate adapter per property at construction. It writes
 * all four keys in order and, when reading, fills properties from matching keys over per-instance
 * defaults, skips unknown keys, and builds an AutoValue_UserRelationLetter.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds a constructor that passes the four properties unchanged to $$AutoValue_UserRelationLetter,
 * plus the nested Gson adapter.
 */
abstract class $AutoValue_UserRelationLetter extends $$AutoValue_UserRelationLetter {

  $AutoValue_UserRelationLetter(String id, String name, String icon_url, int days) {
    super(id, name, icon_url, days);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRelationLetter> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<Integer> daysAdapter;
    /**
     * Defaults for absent keys. They are null for the three strings and 0 for days.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultIcon_url = null;
    private int defaultDays = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.daysAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Setters return this for chaining. They change what later read calls on this instance fall
     * back to, and write ignores them.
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

    public GsonTypeAdapter setDefaultDays(int defaultDays) {
      this.defaultDays = defaultDays;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRelationLetter object) throws IOException {
      // A null object is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Null strings pass to their adapters, so whether their keys appear depends on the writer's
      // null-serialization setting. days is boxed and always written as a number.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("days");
      daysAdapter.write(jsonWriter, object.days());
      jsonWriter.endObject();
    }

    @Override
    public UserRelationLetter read(JsonReader jsonReader) throws IOException {
      // The null token is consumed and null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"name":"n","days":3} yields name "n", days 3 and null id and icon_url.
      String id = this.defaultId;
      String name = this.defaultName;
      String icon_url = this.defaultIcon_url;
      int days = this.defaultDays;
      // A repeated key overwrites its earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "days": {
            // The Integer result is unboxed into an int. A JSON null under "days" makes the
            // unboxing throw NullPointerException.
            days = daysAdapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of an unknown key is skipped so parsing resumes at the next key.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader continues after this object.
      jsonReader.endObject();
      return new AutoValue_UserRelationLetter(id, name, icon_url, days);
    }
  }
}
