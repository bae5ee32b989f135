/*
 * Makes UndercoverResult Parcelable. writeToParcel stores list first, then each optional field as
 * a presence int (0 for present, 1 for null) followed by the value only when it is present.
 * createFromParcel reads everything back in exactly that order.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.os.Parcel;

import java.util.List;

final class AutoValue_UndercoverResult extends $AutoValue_UndercoverResult {

  AutoValue_UndercoverResult(List<UndercoverInfo> list, String messageTitle, Integer winningRole, String wordProvider) {
    super(list, messageTitle, winningRole, wordProvider);
  }

  /**
   * readArrayList returns a raw ArrayList that is assigned to List<UndercoverInfo>, hence the
   * suppression.
   */
  @SuppressWarnings("unchecked")
  public static final Creator<AutoValue_UndercoverResult> CREATOR = new Creator<AutoValue_UndercoverResult>() {

    @Override
    public AutoValue_UndercoverResult createFromParcel(final Parcel p) {
      // writeList stores each element with writeValue, so each UndercoverInfo is rebuilt through
      // its own CREATOR, found with this class loader.
      final List<UndercoverInfo> value0 = p.readArrayList(UndercoverInfo.class.getClassLoader());
      final String value1;
      final Integer value2;
      final String value3;
      if (p.readInt() == 0) {
        value1 = p.readString();
      } else {
        value1 = null;
      }
      if (p.readInt() == 0) {
        // For example, a winning_role of 2 is written as 0 then 2 and read back as Integer 2. A
        // null is written as a lone 1.
        value2 = p.readInt();
      } else {
        value2 = null;
      }
      if (p.readInt() == 0) {
        value3 = p.readString();
      } else {
        value3 = null;
      }
      return new AutoValue_UndercoverResult(value0, value1, value2, value3);
    }

    @Override
    public AutoValue_UndercoverResult[] newArray(final int size) {
      return new AutoValue_UndercoverResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel p, final int flags) {
    // The order of these writes must match the reads in createFromParcel.
    p.writeList(list());
    if (message_title() == null) {
      p.writeInt(1);
    } else {
      p.writeInt(0);
      p.writeString(message_title());
    }
    if (winning_role() == null) {
      p.writeInt(1);
    } else {
      p.writeInt(0);
      p.writeInt(winning_role());
    }
    if (word_provider() == null) {
      p.writeInt(1);
    } else {
      p.writeInt(0);
      p.writeString(word_provider());
    }
  }
}
