/*
 * Makes DiscussionGroupInfo parcelable on Android: writeToParcel writes the nine values in a fixed
 * order and CREATOR reads them back in that same order, so a change to one side must be mirrored
 * on the other.
 */
package com.dalvebex.model.discussion_group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DiscussionGroupInfo extends $AutoValue_DiscussionGroupInfo {
  AutoValue_DiscussionGroupInfo(long id,
      int post_count,
      String name,
      String icon_url,
      String description,
      int member_count,
      boolean is_member,
      int latest_count,
      List<DiscussionInfo> postList) {
    super(id, post_count, name, icon_url, description, member_count, is_member, latest_count, postList);
  }

  public static final Parcelable.Creator<AutoValue_DiscussionGroupInfo> CREATOR = new Parcelable.Creator<AutoValue_DiscussionGroupInfo>() {
    @Override
    public AutoValue_DiscussionGroupInfo createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, which is what lines these reads up with the
      // writes. The name value is preceded by a flag: 0 means a string follows, and 1 means null
      // with nothing following.
      return new AutoValue_DiscussionGroupInfo(
          in.readLong(), 
          in.readInt(), 
          in.readInt() == 0 ? in.readString() : null,
          in.readString(), 
          in.readString(), 
          in.readInt(), 
          in.readInt() == 1, 
          in.readInt(), 
          in.readArrayList(DiscussionInfo.class.getClassLoader()));
    }

    @Override
    public AutoValue_DiscussionGroupInfo[] newArray(int size) {
      return new AutoValue_DiscussionGroupInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeInt(post_count());
    // Only name gets an explicit null flag, because writeString carries null for icon_url and
    // description itself. Example: is_member true is written as 1 and read back as true.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeString(icon_url());
    dest.writeString(description());
    dest.writeInt(member_count());
    dest.writeInt(is_member() ? 1 : 0);
    dest.writeInt(latest_count());
    dest.writeList(postList());
  }
}
