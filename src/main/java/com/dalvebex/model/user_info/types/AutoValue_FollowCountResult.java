/*
 * Converts a FollowCountResult to and from JSON through a Gson TypeAdapter with two int counts.
 * read starts from the adapter's default counts, overwrites each count whose key appears, skips
 * any other key and then builds the object. write always emits both keys. The default setters
 * return the adapter for chaining and must be called before read to take effect.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FollowCountResult extends $AutoValue_FollowCountResult {

  AutoValue_FollowCountResult(
      int follower_count,
      int following_count) {
    super(follower_count, following_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FollowCountResult> {
    private final TypeAdapter<Integer> follower_countAdapter;
    private final TypeAdapter<Integer> following_countAdapter;
    /**
     * The default is zero unless changed and is used for a count whose key is absent. For example,
     * {"following_count": 3} reads as follower 0 and following 3.
     */
    private int defaultFollower_count = 0;
    private int defaultFollowing_count = 0;

    public GsonTypeAdapter(Gson gson) {
      // Both counts use the Integer adapter from the supplied Gson, fetched once here and reused
      // for every read and write.
      this.follower_countAdapter = gson.getAdapter(Integer.class);
      this.following_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultFollower_count(int defaultFollower_count) {
      this.defaultFollower_count = defaultFollower_count;
      return this;
    }

    public GsonTypeAdapter setDefaultFollowing_count(int defaultFollowing_count) {
      this.defaultFollowing_count = defaultFollowing_count;
      return this;
    }

    @Override
    public FollowCountResult read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null object, and consuming the token keeps the reader positioned
      // correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int follower_count = defaultFollower_count;
      int following_count = defaultFollowing_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A case hash only narrows the name, so equals must confirm it. A different name with that
        // hash has its value skipped before break returns to the loop.
        switch (_name.hashCode()) {
          case -2107390546:
          {
            if (_name.equals("follower_count")) {
              follower_count = follower_countAdapter.read(jsonReader);
              continue;
            }
            jsonReader.skipValue();
            break;
          }
          case 458536417:
          {
            if (_name.equals("following_count")) {
              following_count = following_countAdapter.read(jsonReader);
              continue;
            }
            jsonReader.skipValue();
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_FollowCountResult(
          follower_count,
          following_count);
    }

    @Override
    public void write(JsonWriter jsonWriter, FollowCountResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("follower_count");
      follower_countAdapter.write(jsonWriter, object.follower_count());
      jsonWriter.name("following_count");
      following_countAdapter.write(jsonWriter, object.following_count());
      jsonWriter.endObject();
    }

  }

}
