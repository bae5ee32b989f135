/*
 * Passes the arguments of a ChatGiftDialog through an Android Bundle. These are a required
 * recipient uid under "toUid", plus an optional avatar, name, room mode, current item and party
 * flag. builder takes the uid, the chained setters add the rest, and build or applyTo attach the
 * Bundle as arguments. bind copies each key that is present into the dialog's fields, and pack
 * writes them back for saved state.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ChatGiftDialogAutoBundle {
  @NonNull
  public static ChatGiftDialogAutoBundle.Builder builder(long toUid) {
    return new ChatGiftDialogAutoBundle.Builder(toUid);
  }

  public static void bind(@NonNull ChatGiftDialog target) {
    if (target.getArguments() != null) {
      ChatGiftDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull ChatGiftDialog target, @NonNull Bundle state) {
    if (!state.containsKey("toUid")) {
      throw new IllegalStateException("toUid is required, but not found in the bundle.");
    }
    target.mToUid = state.getLong("toUid");
    // Each optional key is read only if it is present. Any field not supplied keeps its current
    // value rather than becoming null, 0 or false.
    if (state.containsKey("toAvatar")) {
      target.mToAvatar = state.getString("toAvatar");
    }
    if (state.containsKey("toName")) {
      target.mToName = state.getString("toName");
    }
    if (state.containsKey("roomMode")) {
      target.mRoomMode = state.getInt("roomMode");
    }
    if (state.containsKey("currentItem")) {
      target.mCurrentItem = state.getInt("currentItem");
    }
    if (state.containsKey("isParty")) {
      target.isParty = state.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull ChatGiftDialog source, @NonNull Bundle state) {
    // Only the two Strings can be null, so only they are skipped when unset; the primitive fields
    // are always written.
    state.putLong("toUid", source.mToUid);
    if (source.mToAvatar != null) {
      state.putString("toAvatar", source.mToAvatar);
    }
    if (source.mToName != null) {
      state.putString("toName", source.mToName);
    }
    // pack always writes roomMode, currentItem and isParty, so a Bundle it produced restores them
    // even if the builder never set them.
    state.putInt("roomMode", source.mRoomMode);
    state.putInt("currentItem", source.mCurrentItem);
    state.putBoolean("isParty", source.isParty);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(long toUid) {
      mState.putLong("toUid", toUid);
    }

    @NonNull
    public ChatGiftDialogAutoBundle.Builder setAvatar(@Nullable String toAvatar) {
      // A null avatar is ignored, so a later setAvatar(null) does not remove an avatar set
      // earlier. setName behaves the same way.
      if (toAvatar != null) {
        mState.putString("toAvatar", toAvatar);
      }
      return this;
    }

    @NonNull
    public ChatGiftDialogAutoBundle.Builder setName(@Nullable String toName) {
      if (toName != null) {
        mState.putString("toName", toName);
      }
      return this;
    }

    @NonNull
    public ChatGiftDialogAutoBundle.Builder setRoomMode(int roomMode) {
      mState.putInt("roomMode", roomMode);
      return this;
    }

    @NonNull
    public ChatGiftDialogAutoBundle.Builder setCurrentItem(int currentItem) {
      mState.putInt("currentItem", currentItem);
      return this;
    }

    @NonNull
    public ChatGiftDialogAutoBundle.Builder setParty(boolean isParty) {
      mState.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public ChatGiftDialog build() {
      ChatGiftDialog fragment = new ChatGiftDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public ChatGiftDialog applyTo(@NonNull ChatGiftDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
