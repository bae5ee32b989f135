/*
 * Carries a single room id between a CreatePkDialog and a Bundle. The Builder stores it as a long
 * under the key mRoomId and sets the Bundle as the fragment's arguments, and bind copies it back
 * into the roomId field.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CreatePkDialogAutoBundle {
  public static void bind(@NonNull CreatePkDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * The key is mRoomId while the field is roomId, and both bind and pack use the key, so the two
   * must change together. A missing key throws IllegalStateException rather than leaving roomId at
   * 0.
   */
  public static void bind(@NonNull CreatePkDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    target.roomId = source.getLong("mRoomId");
  }

  public static void pack(@NonNull CreatePkDialog source, @NonNull Bundle target) {
    target.putLong("mRoomId", source.roomId);
  }

  @NonNull
  public static Builder builder(long mRoomId) {
    return new Builder(mRoomId);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(long mRoomId) {
      mArguments.putLong("mRoomId", mRoomId);
    }

    @NonNull
    public CreatePkDialog build() {
      CreatePkDialog fragment = new CreatePkDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public CreatePkDialog applyTo(@NonNull CreatePkDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
