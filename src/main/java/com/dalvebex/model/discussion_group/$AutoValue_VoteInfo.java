/*
 * Holds a vote entry made of two long ids, a content string and an int count, and converts it to
 * and from a JSON object with Gson. The constructor forwards all four values to its superclass.
 * The nested adapter reads keys into local values seeded from configurable defaults and builds
 * AutoValue_VoteInfo from them; write emits the four keys in a fixed order.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoteInfo extends $$AutoValue_VoteInfo {

  $AutoValue_VoteInfo(
      final long id,
      final long post_id,
      final String content,
      final int vote_count) {
    super(
        id,
        post_id,
        content,
        vote_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VoteInfo> {
    /**
     * id and post_id each get their own Long adapter field, even though both come from the same
     * lookup type.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> post_idAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<Integer> vote_countAdapter;
    /**
     * Per-adapter fallbacks used when a key is absent: 0 for the numbers and null for content.
     * They change only through the chained setters below.
     */
    private long defaultId = 0L;
    private long defaultPost_id = 0L;
    private String defaultContent = null;
    private int defaultVote_count = 0;
    /**
     * Adapters are resolved once here, so any custom adapter registered on this Gson for Long,
     * String or Integer is used for every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.post_idAdapter = gson.getAdapter(Long.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.vote_countAdapter = gson.getAdapter(Integer.class);
    }
    /**
     * Each setter returns this; call the setters before read, because read copies the defaults at
     * its start.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultPost_id(long defaultPost_id) {
      this.defaultPost_id = defaultPost_id;
      return this;
    }
    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }
    public GsonTypeAdapter setDefaultVote_count(int defaultVote_count) {
      this.defaultVote_count = defaultVote_count;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public VoteInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null VoteInfo after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      long post_id = this.defaultPost_id;
      String content = this.defaultContent;
      int vote_count = this.defaultVote_count;
      // Known keys replace the defaults in whatever order they appear, and a later duplicate
      // replaces an earlier one. Any other key is skipped with skipValue so that the whole nested
      // value is passed over. For example, {"id":7,"extra":{}} gives id 7, post_id 0, content null
      // and vote_count 0.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "post_id": {
            post_id = post_idAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "vote_count": {
            vote_count = vote_countAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_VoteInfo(
          id,
          post_id,
          content,
          vote_count);
    }
    @Override
    public void write(JsonWriter jsonWriter, VoteInfo object) throws IOException {
      // Null writes JSON null. Otherwise all four keys are written as id, post_id, content,
      // vote_count, each through the adapter cached in the constructor.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("post_id");
      post_idAdapter.write(jsonWriter, object.post_id());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("vote_count");
      vote_countAdapter.write(jsonWriter, object.vote_count());
      jsonWriter.endObject();
    }
  }
}
