/*
 * Converts UserImpressionInfo values to and from JSON objects with Gson. The nested adapter looks
 * up one Gson adapter per property when it is built. It writes the six properties under fixed
 * keys. On reading, it starts each property at a configurable default, replaces it from any
 * matching key, skips unknown keys, and builds an AutoValue_UserImpressionInfo from the result.
 * Defaults set through the chained setters affect only reads made after them.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Adds a constructor that passes all six properties unchanged to $$AutoValue_UserImpressionInfo,
 * plus the nested Gson adapter.
 */
abstract class $AutoValue_UserImpressionInfo extends $$AutoValue_UserImpressionInfo {

  $AutoValue_UserImpressionInfo(String id, String content, String color, String effect, BasicUser user, ZonedDateTime created_at) {
    super(id, content, color, effect, user, created_at);
  }

  /**
   * Holds one delegate adapter per property, taken from the Gson instance passed in, so nested
   * BasicUser and ZonedDateTime values use whatever adapters that Gson has registered.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserImpressionInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> effectAdapter;
    private final TypeAdapter<BasicUser> userAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    /**
     * read starts from these values, so a key missing from the JSON leaves its property at the
     * default. With no setter called, a missing key yields null.
     */
    private String defaultId = null;
    private String defaultContent = null;
    private String defaultColor = null;
    private String defaultEffect = null;
    private BasicUser defaultUser = null;
    private ZonedDateTime defaultCreated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.effectAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    /**
     * Each setter returns this so calls can chain. It changes state that every later read on this
     * adapter instance uses, while write ignores the defaults.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public GsonTypeAdapter setDefaultEffect(String defaultEffect) {
      this.defaultEffect = defaultEffect;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserImpressionInfo object) throws IOException {
      // A null object becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in this fixed order. A null property still goes through its
      // adapter, and whether its key appears then depends on the writer's null-serialization
      // setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("effect");
      effectAdapter.write(jsonWriter, object.effect());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.endObject();
    }

    @Override
    public UserImpressionInfo read(JsonReader jsonReader) throws IOException {
      // The null token is consumed so the reader moves past it, and null is returned instead of an
      // object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals begin at the defaults and are overwritten only when their key is read. For example,
      // {"id":"a","content":"b"} gives id "a", content "b" and defaults for color, effect, user
      // and created_at.
      String id = this.defaultId;
      String content = this.defaultContent;
      String color = this.defaultColor;
      String effect = this.defaultEffect;
      BasicUser user = this.defaultUser;
      ZonedDateTime created_at = this.defaultCreated_at;
      // If a key repeats, each occurrence overwrites the previous one, so the last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "effect": {
            effect = effectAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value of an unknown key, including any nested object or
            // array, so the next nextName lands on a key.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the caller's reader just after this object.
      jsonReader.endObject();
      return new AutoValue_UserImpressionInfo(id, content, color, effect, user, created_at);
    }
  }
}
