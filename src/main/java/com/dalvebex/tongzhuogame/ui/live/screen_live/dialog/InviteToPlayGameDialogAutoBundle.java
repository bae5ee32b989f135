/*
 * Carries a UserListData parcelable and a long user id between an InviteToPlayGameDialog and a
 * Bundle. The keys keep an "m" prefix ("mUserListData", "mCurrentUid"), but the dialog's fields
 * are userListData and currentUid. The builder, bind and pack must therefore all use the same key
 * strings.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.UserListData;

public final class InviteToPlayGameDialogAutoBundle {
  public static void bind(@NonNull InviteToPlayGameDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static InviteToPlayGameDialogAutoBundle.InviteToPlayGameDialogBuilder builder(
      @NonNull UserListData mUserListData, long mCurrentUid) {
    return new InviteToPlayGameDialogAutoBundle.InviteToPlayGameDialogBuilder(mUserListData, mCurrentUid);
  }

  public static void bind(@NonNull InviteToPlayGameDialog target, @NonNull Bundle state) {
    // The checks run in field order, so a Bundle missing both keys reports only mUserListData.
    if (!state.containsKey("mUserListData")) {
      throw new IllegalStateException("mUserListData is required, but not found in the bundle.");
    }
    // The cast throws ClassCastException if a different Parcelable type was stored under this key.
    target.userListData = (UserListData) state.getParcelable("mUserListData");
    if (!state.containsKey("mCurrentUid")) {
      throw new IllegalStateException("mCurrentUid is required, but not found in the bundle.");
    }
    // A long cannot be null, so any stored value passes, including 0.
    target.currentUid = state.getLong("mCurrentUid");
  }

  public static void pack(@NonNull InviteToPlayGameDialog source, @NonNull Bundle state) {
    if (source.userListData == null) {
      throw new IllegalStateException("mUserListData must not be null.");
    }
    state.putParcelable("mUserListData", source.userListData);
    // currentUid is a primitive, so it is written with no null check and is always present in a
    // Bundle that pack fills.
    state.putLong("mCurrentUid", source.currentUid);
  }

  public static final class InviteToPlayGameDialogBuilder {
    private final Bundle mArguments;

    public InviteToPlayGameDialogBuilder(@NonNull UserListData mUserListData, long mCurrentUid) {
      mArguments = new Bundle();
      mArguments.putParcelable("mUserListData", mUserListData);
      mArguments.putLong("mCurrentUid", mCurrentUid);
    }

    @NonNull
    public InviteToPlayGameDialog build() {
      InviteToPlayGameDialog fragment = new InviteToPlayGameDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public InviteToPlayGameDialog into(@NonNull InviteToPlayGameDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
