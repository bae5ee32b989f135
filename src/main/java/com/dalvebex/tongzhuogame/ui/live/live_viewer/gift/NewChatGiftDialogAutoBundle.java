/*
 * Moves a NewChatGiftDialog's arguments through an Android Bundle: a required BasicUser under
 * "mRoomUser", plus an optional room mode, current item and party flag. builder takes the user,
 * the setters add the rest, and build or applyTo attach the Bundle. bind fills roomUser, roomMode,
 * currentItem and isParty, and pack writes them back for saved state.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.user_info.types.BasicUser;

public final class NewChatGiftDialogAutoBundle {
  @NonNull
  public static NewChatGiftDialogAutoBundle.Builder builder(@NonNull BasicUser mRoomUser) {
    return new NewChatGiftDialogAutoBundle.Builder(mRoomUser);
  }

  public static void bind(@NonNull NewChatGiftDialog target) {
    if (target.getArguments() != null) {
      NewChatGiftDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull NewChatGiftDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mRoomUser")) {
      throw new IllegalStateException("mRoomUser is required, but not found in the bundle.");
    }
    // containsKey only proves the key exists. A key that holds null still passes the check, and
    // roomUser then becomes null.
    target.roomUser = (com.dalvebex.model.user_info.types.BasicUser) state.getParcelable("mRoomUser");
    // The optional ints and the flag keep the target's current values when their keys are absent.
    if (state.containsKey("roomMode")) {
      target.roomMode = state.getInt("roomMode");
    }
    if (state.containsKey("currentItem")) {
      target.currentItem = state.getInt("currentItem");
    }
    if (state.containsKey("isParty")) {
      target.isParty = state.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull NewChatGiftDialog source, @NonNull Bundle state) {
    // For the user, pack throws on null. The optional fields, by contrast, are written
    // unconditionally, so a later bind restores all four values.
    if (source.roomUser == null) {
      throw new IllegalStateException("mRoomUser must not be null.");
    }
    state.putParcelable("mRoomUser", source.roomUser);
    state.putInt("roomMode", source.roomMode);
    state.putInt("currentItem", source.currentItem);
    state.putBoolean("isParty", source.isParty);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(@NonNull BasicUser mRoomUser) {
      mState.putParcelable("mRoomUser", mRoomUser);
    }

    @NonNull
    public NewChatGiftDialogAutoBundle.Builder setRoomMode(int roomMode) {
      // Calling a setter twice overwrites the key, so the last value wins.
      mState.putInt("roomMode", roomMode);
      return this;
    }

    @NonNull
    public NewChatGiftDialogAutoBundle.Builder setCurrentItem(int currentItem) {
      mState.putInt("currentItem", currentItem);
      return this;
    }

    @NonNull
    public NewChatGiftDialogAutoBundle.Builder setParty(boolean isParty) {
      mState.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public NewChatGiftDialog build() {
      NewChatGiftDialog fragment = new NewChatGiftDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public NewChatGiftDialog applyTo(@NonNull NewChatGiftDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
