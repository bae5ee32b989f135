/*
 * Converts the discussion post value to and from a JSON object with nineteen keys, using the
 * nested GsonTypeAdapter; the abstract class only forwards its constructor arguments to its
 * superclass. The adapter fetches one Gson delegate per field in its constructor and keeps a
 * mutable default per field, set through chained setters, which seeds every read. write emits all
 * nineteen keys in a fixed order, while read takes them in any order and skips unknown ones.
 * discussion_group goes through Gson's DiscussionGroupInfo adapter, and the GsonTypeAdapter for
 * that type reads a list of DiscussionInfo, so posts and groups can nest as deep as the input
 * does.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_DiscussionInfo extends $$AutoValue_DiscussionInfo {

  $AutoValue_DiscussionInfo(
      long id,
      String type,
      String title,
      String content,
      DiscussionGroupInfo discussion_group,
      List<PostPicInfo> pic_urls,
      int has_vote,
      int vote_total_count,
      List<VoteInfo> vote_items,
      int same_voter_count,
      List<String> same_voter,
      long uid,
      FeedBusinessUser user,
      int comment_count,
      boolean is_hot,
      ZonedDateTime created_at,
      ZonedDateTime updated_at,
      int has_reward,
      int reward_user_count) {
    // Arguments reach the superclass by position. Several neighbours share a type (id and uid, the
    // six int counts, the two timestamps), so if this order stopped matching the superclass it
    // would compile but silently swap values.
    super(id, type, title, content, discussion_group, pic_urls, has_vote, vote_total_count, vote_items,
        same_voter_count, same_voter, uid, user, comment_count, is_hot, created_at, updated_at, has_reward,
        reward_user_count);
  }

  /**
   * One instance is reused for every post it converts, so defaults set on it apply to all later
   * reads; its delegates are final and fixed at construction.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscussionInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<DiscussionGroupInfo> discussion_groupAdapter;
    private final TypeAdapter<List<PostPicInfo>> pic_urlsAdapter;
    private final TypeAdapter<Integer> has_voteAdapter;
    private final TypeAdapter<Integer> vote_total_countAdapter;
    private final TypeAdapter<List<VoteInfo>> vote_itemsAdapter;
    private final TypeAdapter<Integer> same_voter_countAdapter;
    private final TypeAdapter<List<String>> same_voterAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<FeedBusinessUser> userAdapter;
    private final TypeAdapter<Integer> comment_countAdapter;
    private final TypeAdapter<Boolean> is_hotAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private final TypeAdapter<Integer> has_rewardAdapter;
    private final TypeAdapter<Integer> reward_user_countAdapter;
    /**
     * These defaults seed read. Every reference default is null except defaultSame_voter, so a
     * post without a "same_voter" key gets an empty list, while a missing pic_urls or vote_items
     * stays null.
     */
    private long defaultId = 0L;
    private String defaultType = null;
    private String defaultTitle = null;
    private String defaultContent = null;
    private DiscussionGroupInfo defaultDiscussion_group = null;
    private List<PostPicInfo> defaultPic_urls = null;
    private int defaultHas_vote = 0;
    private int defaultVote_total_count = 0;
    private List<VoteInfo> defaultVote_items = null;
    private int defaultSame_voter_count = 0;
    /**
     * Collections.emptyList is a shared immutable list, so adding to same_voter on a post read
     * without that key throws UnsupportedOperationException.
     */
    private List<String> defaultSame_voter = Collections.emptyList();
    private long defaultUid = 0L;
    private FeedBusinessUser defaultUser = null;
    private int defaultComment_count = 0;
    private boolean defaultIs_hot = false;
    private ZonedDateTime defaultCreated_at = null;
    private ZonedDateTime defaultUpdated_at = null;
    private int defaultHas_reward = 0;
    private int defaultReward_user_count = 0;

    public GsonTypeAdapter(Gson gson) {
      // Delegates are looked up once per adapter. id and uid both take a Long delegate, and each
      // of the six int fields keeps its own Integer delegate field.
      this.idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      // Fetched by plain class with no TypeToken, since DiscussionGroupInfo is not generic.
      this.discussion_groupAdapter = gson.getAdapter(DiscussionGroupInfo.class);
      // The TypeToken subclasses keep the element types of the three lists, which List.class alone
      // would erase, so each element is read as a PostPicInfo, VoteInfo or String.
      this.pic_urlsAdapter = gson.getAdapter(new TypeToken<List<PostPicInfo>>() {
      });
      this.has_voteAdapter = gson.getAdapter(Integer.class);
      this.vote_total_countAdapter = gson.getAdapter(Integer.class);
      this.vote_itemsAdapter = gson.getAdapter(new TypeToken<List<VoteInfo>>() {
      });
      this.same_voter_countAdapter = gson.getAdapter(Integer.class);
      this.same_voterAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.uidAdapter = gson.getAdapter(Long.class);
      this.userAdapter = gson.getAdapter(FeedBusinessUser.class);
      this.comment_countAdapter = gson.getAdapter(Integer.class);
      this.is_hotAdapter = gson.getAdapter(Boolean.class);
      // created_at and updated_at go through whatever adapter Gson has registered for ZonedDateTime. This
      // adapter does not parse them itself.
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.has_rewardAdapter = gson.getAdapter(Integer.class);
      this.reward_user_countAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Setters return this for chaining, as in setDefaultId(-1).setDefaultHas_vote(1), and each one
     * affects only reads made after it.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscussion_group(DiscussionGroupInfo defaultDiscussion_group) {
      this.defaultDiscussion_group = defaultDiscussion_group;
      return this;
    }

    public GsonTypeAdapter setDefaultPic_urls(List<PostPicInfo> defaultPic_urls) {
      this.defaultPic_urls = defaultPic_urls;
      return this;
    }

    public GsonTypeAdapter setDefaultHas_vote(int defaultHas_vote) {
      this.defaultHas_vote = defaultHas_vote;
      return this;
    }

    public GsonTypeAdapter setDefaultVote_total_count(int defaultVote_total_count) {
      this.defaultVote_total_count = defaultVote_total_count;
      return this;
    }

    public GsonTypeAdapter setDefaultVote_items(List<VoteInfo> defaultVote_items) {
      this.defaultVote_items = defaultVote_items;
      return this;
    }

    public GsonTypeAdapter setDefaultSame_voter_count(int defaultSame_voter_count) {
      this.defaultSame_voter_count = defaultSame_voter_count;
      return this;
    }

    /**
     * Passing null replaces the empty-list default; after that, a post without "same_voter" reads
     * a null list like the other list fields.
     */
    public GsonTypeAdapter setDefaultSame_voter(List<String> defaultSame_voter) {
      this.defaultSame_voter = defaultSame_voter;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(FeedBusinessUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultComment_count(int defaultComment_count) {
      this.defaultComment_count = defaultComment_count;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_hot(boolean defaultIs_hot) {
      this.defaultIs_hot = defaultIs_hot;
      return this;
    }

    /**
     * Both timestamp defaults start null, so a post missing created_at or updated_at is built with
     * null there unless a default is set.
     */
    public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
      this.defaultCreated_at = defaultCreated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultHas_reward(int defaultHas_reward) {
      this.defaultHas_reward = defaultHas_reward;
      return this;
    }

    public GsonTypeAdapter setDefaultReward_user_count(int defaultReward_user_count) {
      this.defaultReward_user_count = defaultReward_user_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DiscussionInfo object) throws IOException {
      // A null post is written as a JSON null, mirroring read, which returns null for a null
      // token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Primitive accessor values are boxed for their delegates, while reference values, including
      // null lists and timestamps, go to their delegates unchanged.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("discussion_group");
      // The nested group is written by its own delegate. With the GsonTypeAdapter for
      // DiscussionGroupInfo, the group's postList is then written in turn, one level deeper.
      discussion_groupAdapter.write(jsonWriter, object.discussion_group());
      jsonWriter.name("pic_urls");
      pic_urlsAdapter.write(jsonWriter, object.pic_urls());
      jsonWriter.name("has_vote");
      has_voteAdapter.write(jsonWriter, object.has_vote());
      jsonWriter.name("vote_total_count");
      vote_total_countAdapter.write(jsonWriter, object.vote_total_count());
      jsonWriter.name("vote_items");
      vote_itemsAdapter.write(jsonWriter, object.vote_items());
      jsonWriter.name("same_voter_count");
      same_voter_countAdapter.write(jsonWriter, object.same_voter_count());
      jsonWriter.name("same_voter");
      same_voterAdapter.write(jsonWriter, object.same_voter());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("comment_count");
      comment_countAdapter.write(jsonWriter, object.comment_count());
      jsonWriter.name("is_hot");
      is_hotAdapter.write(jsonWriter, object.is_hot());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("updated_at");
      updated_atAdapter.write(jsonWriter, object.updated_at());
      jsonWriter.name("has_reward");
      has_rewardAdapter.write(jsonWriter, object.has_reward());
      jsonWriter.name("reward_user_count");
      reward_user_countAdapter.write(jsonWriter, object.reward_user_count());
      jsonWriter.endObject();
    }

    @Override
    public DiscussionInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and yields a null post; beginObject would throw on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults. With no setters called, input {"id":3,"same_voter":["a"]}
      // gives id 3, same_voter ["a"], vote_items null, every count 0 and is_hot false.
      long id = defaultId;
      String type = defaultType;
      String title = defaultTitle;
      String content = defaultContent;
      DiscussionGroupInfo discussion_group = defaultDiscussion_group;
      List<PostPicInfo> pic_urls = defaultPic_urls;
      int has_vote = defaultHas_vote;
      int vote_total_count = defaultVote_total_count;
      List<VoteInfo> vote_items = defaultVote_items;
      int same_voter_count = defaultSame_voter_count;
      List<String> same_voter = defaultSame_voter;
      long uid = defaultUid;
      FeedBusinessUser user = defaultUser;
      int comment_count = defaultComment_count;
      boolean is_hot = defaultIs_hot;
      ZonedDateTime created_at = defaultCreated_at;
      ZonedDateTime updated_at = defaultUpdated_at;
      int has_reward = defaultHas_reward;
      int reward_user_count = defaultReward_user_count;
      // Each matched key overwrites its local, so when a key repeats, the last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // A JSON null for id, uid, any int key or is_hot makes the delegate return a null box,
            // and assigning it to the primitive local throws NullPointerException on unboxing.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "discussion_group": {
            discussion_group = discussion_groupAdapter.read(jsonReader);
            break;
          }
          case "pic_urls": {
            pic_urls = pic_urlsAdapter.read(jsonReader);
            break;
          }
          case "has_vote": {
            has_vote = has_voteAdapter.read(jsonReader);
            break;
          }
          case "vote_total_count": {
            vote_total_count = vote_total_countAdapter.read(jsonReader);
            break;
          }
          case "vote_items": {
            vote_items = vote_itemsAdapter.read(jsonReader);
            break;
          }
          case "same_voter_count": {
            same_voter_count = same_voter_countAdapter.read(jsonReader);
            break;
          }
          case "same_voter": {
            // An explicit JSON null here lets the list delegate return null, which replaces the
            // empty-list default.
            same_voter = same_voterAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "comment_count": {
            comment_count = comment_countAdapter.read(jsonReader);
            break;
          }
          case "is_hot": {
            is_hot = is_hotAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updated_at = updated_atAdapter.read(jsonReader);
            break;
          }
          case "has_reward": {
            has_reward = has_rewardAdapter.read(jsonReader);
            break;
          }
          case "reward_user_count": {
            reward_user_count = reward_user_countAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes an unknown key's whole value, nested values included, so the next
            // nextName call lands on a key.
            jsonReader.skipValue();
          }
        }
      }
      // Reached only once hasNext reports no more keys, so the closing brace is the next token.
      jsonReader.endObject();
      // Built only after the object has been fully consumed, passing the nineteen locals in
      // constructor order.
      return new AutoValue_DiscussionInfo(
          id,
          type,
          title,
          content,
          discussion_group,
          pic_urls,
          has_vote,
          vote_total_count,
          vote_items,
          same_voter_count,
          same_voter,
          uid,
          user,
          comment_count,
          is_hot,
          created_at,
          updated_at,
          has_reward,
          reward_user_count);
    }
  }
}
