/*
 * Converts the discussion-group value to and from a JSON object with nine keys, using the nested
 * GsonTypeAdapter. The abstract class only forwards its nine constructor arguments to its
 * superclass. The adapter fetches one Gson delegate per field, once, in its constructor, and keeps
 * one default per field. Chained setters change those defaults, and every read starts from them,
 * so a key missing from the input keeps its default. write emits all nine keys in a fixed order,
 * while read accepts them in any order and skips keys it does not know.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_DiscussionGroupInfo extends $$AutoValue_DiscussionGroupInfo {

  $AutoValue_DiscussionGroupInfo(
      long id,
      int post_count,
      String name,
      String icon_url,
      String description,
      int member_count,
      boolean is_member,
      int latest_count,
      List<DiscussionInfo> postList) {
    // Arguments reach the superclass by position in the same order as the parameter list.
    // post_count, member_count and latest_count share a type, so if this order stopped matching
    // the superclass it would still compile but swap their values.
    super(id, post_count, name, icon_url, description, member_count, is_member, latest_count, postList);
  }

  /**
   * One instance keeps its defaults across calls, so a setter called on it changes every later
   * read through that instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscussionGroupInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> post_countAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Integer> member_countAdapter;
    private final TypeAdapter<Boolean> is_memberAdapter;
    private final TypeAdapter<Integer> latest_countAdapter;
    private final TypeAdapter<List<DiscussionInfo>> postListAdapter;
    /**
     * The defaults that seed read start at Java's zero values and null. With no setters called, an
     * empty JSON object yields id 0, is_member false, and null name, icon_url, description and
     * postList.
     */
    private long defaultId = 0L;
    private int defaultPost_count = 0;
    private String defaultName = null;
    private String defaultIcon_url = null;
    private String defaultDescription = null;
    private int defaultMember_count = 0;
    private boolean defaultIs_member = false;
    private int defaultLatest_count = 0;
    private List<DiscussionInfo> defaultPostList = null;

    public GsonTypeAdapter(Gson gson) {
      // Each delegate is fetched here once, not on every call. The three String delegates come
      // from the same getAdapter(String.class) request but are kept in separate per-key fields.
      this.idAdapter = gson.getAdapter(Long.class);
      this.post_countAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.member_countAdapter = gson.getAdapter(Integer.class);
      this.is_memberAdapter = gson.getAdapter(Boolean.class);
      this.latest_countAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the DiscussionInfo element type that erasure would
      // drop from List.class, so Gson hands back a list adapter that reads each element as a
      // DiscussionInfo.
      this.postListAdapter = gson.getAdapter(new TypeToken<List<DiscussionInfo>>() {
      });
    }

    /**
     * Returns this so setters can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultPost_count(5); only reads made after the
     * call see the new value.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultPost_count(int defaultPost_count) {
      this.defaultPost_count = defaultPost_count;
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

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultMember_count(int defaultMember_count) {
      this.defaultMember_count = defaultMember_count;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_member(boolean defaultIs_member) {
      this.defaultIs_member = defaultIs_member;
      return this;
    }

    public GsonTypeAdapter setDefaultLatest_count(int defaultLatest_count) {
      this.defaultLatest_count = defaultLatest_count;
      return this;
    }

    public GsonTypeAdapter setDefaultPostList(List<DiscussionInfo> defaultPostList) {
      this.defaultPostList = defaultPostList;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DiscussionGroupInfo object) throws IOException {
      // A null group is written as a JSON null rather than an object, matching read, which returns
      // null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Primitive accessor values are boxed to feed the Long, Integer and Boolean delegates, while
      // String and list values, null or not, are passed to their delegates unchanged.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("post_count");
      post_countAdapter.write(jsonWriter, object.post_count());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("member_count");
      member_countAdapter.write(jsonWriter, object.member_count());
      jsonWriter.name("is_member");
      is_memberAdapter.write(jsonWriter, object.is_member());
      jsonWriter.name("latest_count");
      latest_countAdapter.write(jsonWriter, object.latest_count());
      jsonWriter.name("postList");
      postListAdapter.write(jsonWriter, object.postList());
      jsonWriter.endObject();
    }

    @Override
    public DiscussionGroupInfo read(JsonReader jsonReader) throws IOException {
      // The null check must come before beginObject, which would throw on a null token; nextNull
      // consumes the token so the caller's reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the current defaults. With setDefaultMember_count(5) and input {"id":7},
      // the result has id 7, member_count 5 and every other field at its default.
      long id = defaultId;
      int post_count = defaultPost_count;
      String name = defaultName;
      String icon_url = defaultIcon_url;
      String description = defaultDescription;
      int member_count = defaultMember_count;
      boolean is_member = defaultIs_member;
      int latest_count = defaultLatest_count;
      List<DiscussionInfo> postList = defaultPostList;
      // Each matched key overwrites its local, so when a key repeats, its last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // If this key holds a JSON null, the Long delegate returns null, and unboxing it into
            // the primitive long throws NullPointerException; the int and boolean keys behave the
            // same way.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "post_count": {
            post_count = post_countAdapter.read(jsonReader);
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
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "member_count": {
            member_count = member_countAdapter.read(jsonReader);
            break;
          }
          case "is_member": {
            is_member = is_memberAdapter.read(jsonReader);
            break;
          }
          case "latest_count": {
            latest_count = latest_countAdapter.read(jsonReader);
            break;
          }
          case "postList": {
            postList = postListAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes an unknown key's whole value, nested objects and arrays included,
            // so the next nextName lands on a key.
            jsonReader.skipValue();
          }
        }
      }
      // Reached only once hasNext reports no more keys, so the closing brace is the next token, as
      // endObject requires.
      jsonReader.endObject();
      // Built only after the whole object has been consumed, which leaves the reader just past
      // this object for an enclosing list or object.
      return new AutoValue_DiscussionGroupInfo(
          id,
          post_count,
          name,
          icon_url,
          description,
          member_count,
          is_member,
          latest_count,
          postList);
    }
  }
}
