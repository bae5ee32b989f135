/*
 * Makes UndercoverInfo Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR
 * reads them back in that same order. Each nullable Boolean is stored as a presence int, 0 for
 * present and 1 for null. When the value is present, a second int follows, 1 for true or 0 for
 * false. The primitive out is stored as a single int. Reading must mirror writeToParcel exactly,
 * because a Parcel carries no field names.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.os.Parcel;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.util.List;

final class AutoValue_UndercoverInfo extends $AutoValue_UndercoverInfo {

  AutoValue_UndercoverInfo(
      SenderInfo user,
      int order,
      int role,
      String word,
      Boolean speaking,
      Boolean canVote,
      Boolean canBeVoted,
      boolean out,
      List<Integer> voteOrder) {
    super(user, order, role, word, speaking, canVote, canBeVoted, out, voteOrder);
  }

  /**
   * Android looks up CREATOR by name to rebuild instances from a Parcel.
   */
  public static final Creator<AutoValue_UndercoverInfo> CREATOR = new Creator<AutoValue_UndercoverInfo>() {
    @Override
    public AutoValue_UndercoverInfo createFromParcel(Parcel p) {
      // Reading with SenderInfo's class loader lets the user's own Parcelable creator be found.
      SenderInfo value0 = p.readParcelable(SenderInfo.class.getClassLoader());
      int value1 = p.readInt();
      int value2 = p.readInt();
      String value3 = p.readString();
      Boolean value4;
      // For example, speaking = true is written as 0 then 1 and read back as present with 1 == 1,
      // giving true. A null is written as a lone 1, so the read sees a nonzero value, sets null,
      // and consumes no second int.
      if (p.readInt() == 0) {
        value4 = p.readInt() == 1;
      } else {
        value4 = null;
      }
      Boolean value5;
      if (p.readInt() == 0) {
        value5 = p.readInt() == 1;
      } else {
        value5 = null;
      }
      Boolean value6;
      if (p.readInt() == 0) {
        value6 = p.readInt() == 1;
      } else {
        value6 = null;
      }
      boolean value7 = p.readInt() == 1;
      // readArrayList rebuilds the list stored by writeList, and a null vote_orders comes back as
      // null.
      List<Integer> value8 = p.readArrayList(Integer.class.getClassLoader());
      return new AutoValue_UndercoverInfo(value0, value1, value2, value3, value4, value5, value6, value7, value8);
    }

    @Override
    public AutoValue_UndercoverInfo[] newArray(int size) {
      return new AutoValue_UndercoverInfo[size];
    }
  };

  @Override
  public int describeContents() {
    // The contents hold no file descriptors, so this returns 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Any change to the order of these writes needs the same change in createFromParcel.
    out.writeParcelable(user(), flags);
    out.writeInt(order());
    out.writeInt(role());
    out.writeString(word());
    if (speaking() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeInt(speaking() ? 1 : 0);
    }
    if (can_vote() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeInt(can_vote() ? 1 : 0);
    }
    if (can_be_voted() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeInt(can_be_voted() ? 1 : 0);
    }
    out.writeInt(out() ? 1 : 0);
    out.writeList(vote_orders());
  }
}
