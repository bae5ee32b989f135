/*
 * Converts DiscussionRewardMemberInfo values to and from JSON with Gson, and defines the concrete
 * class the reader builds. GsonTypeAdapter resolves delegates for user and updated_at once in its
 * constructor. write emits both keys in a fixed order, and read starts from defaults held on the
 * adapter and overwrites only the keys present in the input.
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

final class AutoValue_DiscussionRewardMemberInfo extends $AutoValue_DiscussionRewardMemberInfo {
  AutoValue_DiscussionRewardMemberInfo(FeedBusinessUser user,
      ZonedDateTime updated_at) {
    super(user, updated_at);
  }

  /**
   * Setting a default changes the value used for that absent key in every later read through this
   * instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscussionRewardMemberInfo> {
    private final TypeAdapter<FeedBusinessUser> userAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private FeedBusinessUser defaultUser = null;
    private ZonedDateTime defaultUpdated_at = null;

    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(FeedBusinessUser.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    public GsonTypeAdapter setDefaultUser(FeedBusinessUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    /**
     * A null value becomes JSON null. Otherwise both keys are always written, and whether
     * null-valued pairs appear depends on the writer's null-serialization setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, DiscussionRewardMemberInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.endObject();
    }

    /**
     * Example: {"note":1} skips note and returns user and updated_at from the defaults, both null
     * unless set; if a key repeats, its last occurrence wins.
     */
    @Override
    public DiscussionRewardMemberInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      FeedBusinessUser user = this.defaultUser;
      ZonedDateTime updated_at = this.defaultUpdated_at;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "user": {
            user = userAdapter.read(jsonReader);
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
      return new AutoValue_DiscussionRewardMemberInfo(user, updated_at);
    }
  }

}
