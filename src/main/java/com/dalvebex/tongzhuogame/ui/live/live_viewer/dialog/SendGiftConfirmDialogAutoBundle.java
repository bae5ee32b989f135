/*
 * Carries one required String, stored under "mTag", between a SendGiftConfirmDialog's tag field
 * and an Android Bundle. builder puts the string into a new Bundle, which build or applyTo sets as
 * the dialog's arguments. bind reads it back into tag, and pack writes tag out as saved state.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SendGiftConfirmDialogAutoBundle {
  @NonNull
  public static SendGiftConfirmDialogAutoBundle.Builder builder(@NonNull String mTag) {
    return new SendGiftConfirmDialogAutoBundle.Builder(mTag);
  }

  public static void bind(@NonNull SendGiftConfirmDialog target) {
    if (target.getArguments() != null) {
      SendGiftConfirmDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull SendGiftConfirmDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mTag")) {
      throw new IllegalStateException("mTag is required, but not found in the bundle.");
    }
    // The key check only proves the key is present. A key stored with a null value passes the
    // check, and tag then becomes null.
    target.tag = state.getString("mTag");
  }

  public static void pack(@NonNull SendGiftConfirmDialog source, @NonNull Bundle state) {
    // Saving refuses a null tag, so a Bundle made by pack always holds the key that bind requires.
    if (source.tag == null) {
      throw new IllegalStateException("mTag must not be null.");
    }
    state.putString("mTag", source.tag);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(@NonNull String mTag) {
      mState.putString("mTag", mTag);
    }

    @NonNull
    public SendGiftConfirmDialog build() {
      SendGiftConfirmDialog fragment = new SendGiftConfirmDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public SendGiftConfirmDialog applyTo(@NonNull SendGiftConfirmDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
