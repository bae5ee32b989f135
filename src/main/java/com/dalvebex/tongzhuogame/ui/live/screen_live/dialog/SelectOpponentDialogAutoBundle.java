/*
 * Carries the dialog's two arguments, the UserListData and the current opponent uid, in a Bundle
 * under keys named after the fields. Builder creates a dialog with these arguments or applies them
 * to an existing one. bind reads them back onto the fields, and pack writes the fields into a
 * Bundle.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.UserListData;

public final class SelectOpponentDialogAutoBundle {
  @NonNull
  public static Builder builder(@NonNull UserListData mUserListData, long mCurrentUid) {
    return new Builder(mUserListData, mCurrentUid);
  }

  public static void bind(@NonNull SelectOpponentDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Both keys are required and are checked separately, in order.
   */
  public static void bind(@NonNull SelectOpponentDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mUserListData")) {
      throw new IllegalStateException("mUserListData is required, but not found in the bundle.");
    }
    // This is assigned before mCurrentUid is checked, so a Bundle missing only mCurrentUid throws
    // after mUserListData has already been set. A stored 0 for mCurrentUid is read like any other
    // value.
    target.mUserListData = source.getParcelable("mUserListData");
    if (!source.containsKey("mCurrentUid")) {
      throw new IllegalStateException("mCurrentUid is required, but not found in the bundle.");
    }
    target.mCurrentUid = source.getLong("mCurrentUid");
  }

  public static void pack(@NonNull SelectOpponentDialog source, @NonNull Bundle args) {
    // Only the list is null-checked; the uid is a primitive and is always written.
    if (source.mUserListData == null) {
      throw new IllegalStateException("mUserListData must not be null.");
    }
    args.putParcelable("mUserListData", source.mUserListData);
    args.putLong("mCurrentUid", source.mCurrentUid);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(@NonNull UserListData mUserListData, long mCurrentUid) {
      bundle.putParcelable("mUserListData", mUserListData);
      bundle.putLong("mCurrentUid", mCurrentUid);
    }

    @NonNull
    public SelectOpponentDialog build() {
      SelectOpponentDialog fragment = new SelectOpponentDialog();
      // Every fragment built from one Builder gets the same Bundle instance, and setArguments
      // replaces any earlier arguments.
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public SelectOpponentDialog into(@NonNull SelectOpponentDialog fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
