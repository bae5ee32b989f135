/*
 * Converts DiscussionComment values to and from JSON with Gson, and supplies the concrete class
 * the reader builds. GsonTypeAdapter gets one delegate adapter per property from the Gson instance
 * when it is constructed. write then emits a JSON object with sixteen keys in a fixed order. read
 * walks any incoming object and overwrites per-key locals that start from defaults held on the
 * adapter. Because those defaults are mutable state on the adapter, setDefault calls change what
 * every later read produces for absent keys.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.feed.CommentUser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete subclass that read instantiates; it adds nothing beyond forwarding the sixteen values
 * to its superclass.
 */
final class AutoValue_DiscussionComment extends $AutoValue_DiscussionComment {
  /**
   * Takes the sixteen values by position, in the same order read passes them; swapping two
   * same-typed parameters such as id and comment_id would still compile but would mix up the
   * values.
   */
  AutoValue_DiscussionComment(String f_type,
      long post_id,
      long id,
      long comment_id,
      String content,
      ZonedDateTime created_at,
      long from_uid,
      long to_uid,
      CommentUser from_user,
      CommentUser to_user,
      List<DiscussionComment> sub_comments,
      int star_count,
      boolean is_star,
      float pic_1_scale,
      List<String> pic_urls,
      String vote_content) {
    super(f_type, post_id, id, comment_id, content, created_at, from_uid, to_uid, from_user, to_user, sub_comments, star_count, is_star, pic_1_scale, pic_urls, vote_content);
  }

  /**
   * One instance holds both the delegates and the current defaults, so an instance reused across
   * reads applies whatever defaults it has at the time of each read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscussionComment> {
    private final TypeAdapter<String> f_typeAdapter;
    private final TypeAdapter<Long> post_idAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> comment_idAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<Long> from_uidAdapter;
    private final TypeAdapter<Long> to_uidAdapter;
    private final TypeAdapter<CommentUser> from_userAdapter;
    private final TypeAdapter<CommentUser> to_userAdapter;
    private final TypeAdapter<List<DiscussionComment>> sub_commentsAdapter;
    private final TypeAdapter<Integer> star_countAdapter;
    private final TypeAdapter<Boolean> is_starAdapter;
    private final TypeAdapter<Float> pic_1_scaleAdapter;
    private final TypeAdapter<List<String>> pic_urlsAdapter;
    private final TypeAdapter<String> vote_contentAdapter;
    /**
     * Defaults for keys missing from the JSON are null for objects, zero for numbers, false for
     * is_star, and empty lists for the two list properties.
     */
    private String defaultF_type = null;
    private long defaultPost_id = 0L;
    private long defaultId = 0L;
    private long defaultComment_id = 0L;
    private String defaultContent = null;
    private ZonedDateTime defaultCreated_at = null;
    private long defaultFrom_uid = 0L;
    private long defaultTo_uid = 0L;
    private CommentUser defaultFrom_user = null;
    private CommentUser defaultTo_user = null;
    /**
     * Collections.emptyList() is immutable and shared, so every comment read without sub_comments
     * holds that same list, and callers cannot add to it.
     */
    private List<DiscussionComment> defaultSub_comments = Collections.emptyList();
    private int defaultStar_count = 0;
    private boolean defaultIs_star = false;
    private float defaultPic_1_scale = 0.0F;
    private List<String> defaultPic_urls = Collections.emptyList();
    private String defaultVote_content = null;

    public GsonTypeAdapter(Gson gson) {
      this.f_typeAdapter = gson.getAdapter(String.class);
      this.post_idAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.comment_idAdapter = gson.getAdapter(Long.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.from_uidAdapter = gson.getAdapter(Long.class);
      this.to_uidAdapter = gson.getAdapter(Long.class);
      this.from_userAdapter = gson.getAdapter(CommentUser.class);
      this.to_userAdapter = gson.getAdapter(CommentUser.class);
      // The anonymous TypeToken keeps the element type after erasure, so nested replies are read
      // by whichever DiscussionComment adapter this Gson instance provides.
      this.sub_commentsAdapter = gson.getAdapter(new TypeToken<List<DiscussionComment>>() {});
      this.star_countAdapter = gson.getAdapter(Integer.class);
      this.is_starAdapter = gson.getAdapter(Boolean.class);
      this.pic_1_scaleAdapter = gson.getAdapter(Float.class);
      this.pic_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.vote_contentAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this so defaults can be chained right after construction; for example new
     * GsonTypeAdapter(gson).setDefaultStar_count(-1) makes a comment without star_count read as -1
     * instead of 0.
     */
    public GsonTypeAdapter setDefaultF_type(String defaultF_type) {
      this.defaultF_type = defaultF_type;
      return this;
    }

    public GsonTypeAdapter setDefaultPost_id(long defaultPost_id) {
      this.defaultPost_id = defaultPost_id;
      return this;
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultComment_id(long defaultComment_id) {
      this.defaultComment_id = defaultComment_id;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultFrom_uid(long defaultFrom_uid) {
      this.defaultFrom_uid = defaultFrom_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_uid(long defaultTo_uid) {
      this.defaultTo_uid = defaultTo_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultFrom_user(CommentUser defaultFrom_user) {
      this.defaultFrom_user = defaultFrom_user;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_user(CommentUser defaultTo_user) {
      this.defaultTo_user = defaultTo_user;
      return this;
    }

    /**
     * Stored as given, so passing null makes comments without sub_comments carry a null list
     * instead of an empty one.
     */
    public GsonTypeAdapter setDefaultSub_comments(List<DiscussionComment> defaultSub_comments) {
      this.defaultSub_comments = defaultSub_comments;
      return this;
    }

    public GsonTypeAdapter setDefaultStar_count(int defaultStar_count) {
      this.defaultStar_count = defaultStar_count;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_star(boolean defaultIs_star) {
      this.defaultIs_star = defaultIs_star;
      return this;
    }

    public GsonTypeAdapter setDefaultPic_1_scale(float defaultPic_1_scale) {
      this.defaultPic_1_scale = defaultPic_1_scale;
      return this;
    }

    public GsonTypeAdapter setDefaultPic_urls(List<String> defaultPic_urls) {
      this.defaultPic_urls = defaultPic_urls;
      return this;
    }

    public GsonTypeAdapter setDefaultVote_content(String defaultVote_content) {
      this.defaultVote_content = defaultVote_content;
      return this;
    }

    /**
     * A null comment is written as JSON null rather than an empty object, which read turns back
     * into null.
     */
    @Override
    public void write(JsonWriter jsonWriter, DiscussionComment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in this fixed order even when its value is null; whether null-valued
      // pairs appear in the output is decided by the JsonWriter's null-serialization setting.
      // Primitive accessors such as post_id() are boxed before they reach their Long, Integer,
      // Boolean or Float delegate.
      jsonWriter.beginObject();
      jsonWriter.name("f_type");
      f_typeAdapter.write(jsonWriter, object.f_type());
      jsonWriter.name("post_id");
      post_idAdapter.write(jsonWriter, object.post_id());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("comment_id");
      comment_idAdapter.write(jsonWriter, object.comment_id());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("from_uid");
      from_uidAdapter.write(jsonWriter, object.from_uid());
      jsonWriter.name("to_uid");
      to_uidAdapter.write(jsonWriter, object.to_uid());
      jsonWriter.name("from_user");
      from_userAdapter.write(jsonWriter, object.from_user());
      jsonWriter.name("to_user");
      to_userAdapter.write(jsonWriter, object.to_user());
      jsonWriter.name("sub_comments");
      sub_commentsAdapter.write(jsonWriter, object.sub_comments());
      jsonWriter.name("star_count");
      star_countAdapter.write(jsonWriter, object.star_count());
      jsonWriter.name("is_star");
      is_starAdapter.write(jsonWriter, object.is_star());
      jsonWriter.name("pic_1_scale");
      pic_1_scaleAdapter.write(jsonWriter, object.pic_1_scale());
      jsonWriter.name("pic_urls");
      pic_urlsAdapter.write(jsonWriter, object.pic_urls());
      jsonWriter.name("vote_content");
      vote_contentAdapter.write(jsonWriter, object.vote_content());
      jsonWriter.endObject();
    }

    /**
     * Builds a comment from one JSON object. Each known key overwrites its local, unknown keys are
     * skipped, and keys never seen keep their default. Example: {"id":5,"extra":[1],"id":7} yields
     * id 7 because the later duplicate wins, skips extra, and leaves star_count at 0 and
     * sub_comments empty.
     */
    @Override
    public DiscussionComment read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null comment after the token is consumed, so the reader stays
      // positioned for the next value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals are seeded from the defaults at read time, so changing a default later does not
      // alter comments already built.
      String f_type = this.defaultF_type;
      long post_id = this.defaultPost_id;
      long id = this.defaultId;
      long comment_id = this.defaultComment_id;
      String content = this.defaultContent;
      ZonedDateTime created_at = this.defaultCreated_at;
      long from_uid = this.defaultFrom_uid;
      long to_uid = this.defaultTo_uid;
      CommentUser from_user = this.defaultFrom_user;
      CommentUser to_user = this.defaultTo_user;
      List<DiscussionComment> sub_comments = this.defaultSub_comments;
      int star_count = this.defaultStar_count;
      boolean is_star = this.defaultIs_star;
      float pic_1_scale = this.defaultPic_1_scale;
      List<String> pic_urls = this.defaultPic_urls;
      String vote_content = this.defaultVote_content;
      // Keys may arrive in any order; each case consumes exactly one value, which keeps the loop
      // aligned on the next name.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "f_type": {
            f_type = f_typeAdapter.read(jsonReader);
            break;
          }
          case "post_id": {
            // The delegate returns a boxed Long that is unboxed into the primitive. A JSON null
            // for this key or any other primitive key (the ids, the uids, star_count, is_star,
            // pic_1_scale) therefore throws NullPointerException instead of keeping the default.
            post_id = post_idAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "comment_id": {
            comment_id = comment_idAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "from_uid": {
            from_uid = from_uidAdapter.read(jsonReader);
            break;
          }
          case "to_uid": {
            to_uid = to_uidAdapter.read(jsonReader);
            break;
          }
          case "from_user": {
            from_user = from_userAdapter.read(jsonReader);
            break;
          }
          case "to_user": {
            to_user = to_userAdapter.read(jsonReader);
            break;
          }
          case "sub_comments": {
            sub_comments = sub_commentsAdapter.read(jsonReader);
            break;
          }
          case "star_count": {
            star_count = star_countAdapter.read(jsonReader);
            break;
          }
          case "is_star": {
            is_star = is_starAdapter.read(jsonReader);
            break;
          }
          case "pic_1_scale": {
            pic_1_scale = pic_1_scaleAdapter.read(jsonReader);
            break;
          }
          case "pic_urls": {
            pic_urls = pic_urlsAdapter.read(jsonReader);
            break;
          }
          case "vote_content": {
            vote_content = vote_contentAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, including nested objects or arrays, so the
            // reader stays in step when the JSON carries keys this class does not model.
            jsonReader.skipValue();
          }
        }
      }
      // endObject requires that the loop has consumed every member, so the comment is built only
      // after the whole object has been read.
      jsonReader.endObject();
      return new AutoValue_DiscussionComment(f_type, post_id, id, comment_id, content, created_at, from_uid, to_uid, from_user, to_user, sub_comments, star_count, is_star, pic_1_scale, pic_urls, vote_content);
    }
  }

}
