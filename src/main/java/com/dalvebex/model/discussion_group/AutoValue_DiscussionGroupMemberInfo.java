/*
 * Converts DiscussionGroupMemberInfo values to and from JSON with Gson, and defines the concrete
 * class the reader builds. The nested GsonTypeAdapter gets delegates for user, city and updated_at
 * from the Gson instance once and writes the three keys in a fixed order. On reading, each
 * property starts from a default that the setters can change, and that default is replaced only
 * for keys present in the input.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_DiscussionGroupMemberInfo extends $AutoValue_DiscussionGroupMemberInfo {
  AutoValue_DiscussionGroupMemberInfo(FeedBusinessUser user,
      String city,
      ZonedDateTime updated_at) {
    super(user, city, updated_at);
  }

  /**
   * The defaults live on the adapter instance, so setDefault calls affect every later read through
   * that instance but none of the values already returned.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscussionGroupMemberInfo> {
    private final TypeAdapter<FeedBusinessUser> userAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private FeedBusinessUser defaultUser = null;
    private String defaultCity = null;
    private ZonedDateTime defaultUpdated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(FeedBusinessUser.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    public GsonTypeAdapter setDefaultUser(FeedBusinessUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    /**
     * A null value is written as JSON null. Otherwise all three keys are written, and whether
     * null-valued pairs appear is left to the writer's null-serialization setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, DiscussionGroupMemberInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.endObject();
    }

    /**
     * Example: {"city":"x","rank":3} gives city x, skips rank, and takes user and updated_at from
     * the defaults, which are null unless set.
     */
    @Override
    public DiscussionGroupMemberInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // All three properties are reference types, so no key can fail on unboxing; if a key
      // repeats, its last occurrence wins.
      jsonReader.beginObject();
      FeedBusinessUser user = this.defaultUser;
      String city = this.defaultCity;
      ZonedDateTime updated_at = this.defaultUpdated_at;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updated_at = updated_atAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DiscussionGroupMemberInfo(user, city, updated_at);
    }
  }

}
