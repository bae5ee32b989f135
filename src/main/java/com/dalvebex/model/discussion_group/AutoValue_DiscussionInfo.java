/*
 * Makes DiscussionInfo parcelable on Android: writeToParcel flattens its nineteen values into a
 * Parcel in a fixed order, and CREATOR rebuilds an instance by reading them in that same order.
 * The nested group and user values travel as Parcelables and the lists go through writeList. The
 * two timestamps are written as Serializable, each behind a null flag.
 */
package com.dalvebex.model.discussion_group;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_DiscussionInfo extends $AutoValue_DiscussionInfo {
  AutoValue_DiscussionInfo(long id,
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
    super(id, type, title, content, discussion_group, pic_urls, has_vote, vote_total_count, vote_items, same_voter_count, same_voter, uid, user, comment_count, is_hot, created_at, updated_at, has_reward, reward_user_count);
  }

  public static final Parcelable.Creator<AutoValue_DiscussionInfo> CREATOR = new Parcelable.Creator<AutoValue_DiscussionInfo>() {
    @Override
    public AutoValue_DiscussionInfo createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each read consumes the slot its matching write
      // produced; adding or reordering a field on only one side shifts every later value. The
      // class loaders passed to readParcelable and readArrayList let the parcel resolve the
      // element classes while unmarshalling.
      return new AutoValue_DiscussionInfo(
          in.readLong(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          (DiscussionGroupInfo) in.readParcelable(DiscussionGroupInfo.class.getClassLoader()), 
          in.readArrayList(PostPicInfo.class.getClassLoader()), 
          in.readInt(), 
          in.readInt(), 
          in.readArrayList(VoteInfo.class.getClassLoader()), 
          in.readInt(), 
          in.readArrayList(String.class.getClassLoader()), 
          in.readLong(), 
          (FeedBusinessUser) in.readParcelable(FeedBusinessUser.class.getClassLoader()), 
          in.readInt(), 
          in.readInt() == 1, 
          in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
          in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
          in.readInt(), 
          in.readInt());
    }

    @Override
    public AutoValue_DiscussionInfo[] newArray(int size) {
      return new AutoValue_DiscussionInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(type());
    dest.writeString(title());
    dest.writeString(content());
    dest.writeParcelable(discussion_group(), flags);
    dest.writeList(pic_urls());
    dest.writeInt(has_vote());
    dest.writeInt(vote_total_count());
    dest.writeList(vote_items());
    dest.writeInt(same_voter_count());
    dest.writeList(same_voter());
    dest.writeLong(uid());
    dest.writeParcelable(user(), flags);
    dest.writeInt(comment_count());
    // is_hot travels as an int; 1 reads back as true and any other value as false.
    dest.writeInt(is_hot() ? 1 : 0);
    // A flag precedes each timestamp: 1 means null with no payload, and 0 means a serialized
    // ZonedDateTime follows. Example: with created_at null and updated_at set, the writer emits 1,
    // then 0 and the object; the reader sees 1 and uses null, then sees 0 and deserializes.
    if (created_at() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(created_at());
    }
    if (updated_at() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(updated_at());
    }
    dest.writeInt(has_reward());
    dest.writeInt(reward_user_count());
  }
}
