/*
 * Moves a GameGiftDialog's recipient uid, and optionally its avatar and name strings, between the
 * dialog and an Android Bundle. builder requires the uid, and setAvatar and setName may add the
 * strings. build or applyTo set the Bundle as arguments. bind reads toUid, toAvatar and toName
 * back, and pack saves them.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class GameGiftDialogAutoBundle {
  @NonNull
  public static GameGiftDialogAutoBundle.Builder builder(long toUid) {
    return new GameGiftDialogAutoBundle.Builder(toUid);
  }

  public static void bind(@NonNull GameGiftDialog target) {
    if (target.getArguments() != null) {
      GameGiftDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull GameGiftDialog target, @NonNull Bundle state) {
    // The uid must be present because getLong returns 0 for a missing key. Without this check, a
    // missing uid could not be told apart from a real uid of 0.
    if (!state.containsKey("toUid")) {
      throw new IllegalStateException("toUid is required, but not found in the bundle.");
    }
    target.toUid = state.getLong("toUid");
    // A missing avatar or name leaves that field as it was.
    if (state.containsKey("toAvatar")) {
      target.toAvatar = state.getString("toAvatar");
    }
    if (state.containsKey("toName")) {
      target.toName = state.getString("toName");
    }
  }

  public static void pack(@NonNull GameGiftDialog source, @NonNull Bundle state) {
    state.putLong("toUid", source.toUid);
    // Null strings are not written, so after pack and bind the target's avatar and name keep
    // whatever they already held.
    if (source.toAvatar != null) {
      state.putString("toAvatar", source.toAvatar);
    }
    if (source.toName != null) {
      state.putString("toName", source.toName);
    }
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(long toUid) {
      mState.putLong("toUid", toUid);
    }

    @NonNull
    public GameGiftDialogAutoBundle.Builder setAvatar(@Nullable String toAvatar) {
      if (toAvatar != null) {
        mState.putString("toAvatar", toAvatar);
      }
      return this;
    }

    @NonNull
    public GameGiftDialogAutoBundle.Builder setName(@Nullable String toName) {
      if (toName != null) {
        mState.putString("toName", toName);
      }
      return this;
    }

    @NonNull
    public GameGiftDialog build() {
      GameGiftDialog fragment = new GameGiftDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public GameGiftDialog applyTo(@NonNull GameGiftDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
