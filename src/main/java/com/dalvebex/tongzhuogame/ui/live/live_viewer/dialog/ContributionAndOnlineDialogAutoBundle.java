/*
 * Moves the four arguments of a ContributionAndOnlineDialog between the fragment's fields and a
 * Bundle under fixed string keys. The Builder fills a Bundle from its constructor values and
 * attaches it with setArguments. bind later reads that Bundle back into the fields. pack writes
 * the fields into another Bundle under the same keys, so a pack followed by a bind restores them.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class ContributionAndOnlineDialogAutoBundle {
  /**
   * Reads from the fragment's own arguments; when none were set it returns without touching any
   * field or throwing.
   */
  public static void bind(@NonNull ContributionAndOnlineDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * Each key is checked before it is read, so a missing key throws IllegalStateException. Fields
   * earlier in this order stay assigned when a later key is missing.
   */
  public static void bind(@NonNull ContributionAndOnlineDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mCurrentTab")) {
      throw new IllegalStateException("mCurrentTab is required, but not found in the bundle.");
    }
    target.mCurrentTab = source.getInt("mCurrentTab");
    if (!source.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    target.mRoomId = source.getLong("mRoomId");
    if (!source.containsKey("mOnlineUserList")) {
      throw new IllegalStateException("mOnlineUserList is required, but not found in the bundle.");
    }
    // The cast is unchecked: a stored Serializable that is not an ArrayList throws
    // ClassCastException, and the Long element type is not verified here.
    target.mOnlineUserList = (ArrayList<Long>) source.getSerializable("mOnlineUserList");
    if (!source.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = source.getBoolean("isParty");
  }

  public static void pack(@NonNull ContributionAndOnlineDialog source,
      @NonNull Bundle target) {
    target.putInt("mCurrentTab", source.mCurrentTab);
    target.putLong("mRoomId", source.mRoomId);
    // Only the list is null-checked, because the int, long and boolean fields are primitives and
    // always hold a value.
    if (source.mOnlineUserList == null) {
      throw new IllegalStateException("mOnlineUserList must not be null.");
    }
    target.putSerializable("mOnlineUserList", source.mOnlineUserList);
    target.putBoolean("isParty", source.isParty);
  }

  @NonNull
  public static Builder builder(int mCurrentTab, long mRoomId,
      @NonNull ArrayList<Long> mOnlineUserList, boolean isParty) {
    return new Builder(mCurrentTab, mRoomId, mOnlineUserList, isParty);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(int mCurrentTab, long mRoomId, @NonNull ArrayList<Long> mOnlineUserList,
        boolean isParty) {
      mArguments.putInt("mCurrentTab", mCurrentTab);
      mArguments.putLong("mRoomId", mRoomId);
      mArguments.putSerializable("mOnlineUserList", mOnlineUserList);
      mArguments.putBoolean("isParty", isParty);
    }

    @NonNull
    public ContributionAndOnlineDialog build() {
      ContributionAndOnlineDialog fragment = new ContributionAndOnlineDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public ContributionAndOnlineDialog applyTo(@NonNull ContributionAndOnlineDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
