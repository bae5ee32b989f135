/*
 * Stores a ToolsDialog's isParty flag in an Android Bundle under "isParty" and restores it.
 * builder records the flag, and build or applyTo attach that Bundle as the dialog's arguments.
 * bind reads the flag back, and pack writes it into a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ToolsDialogAutoBundle {
  @NonNull
  public static ToolsDialogAutoBundle.Builder builder(boolean isParty) {
    return new ToolsDialogAutoBundle.Builder(isParty);
  }

  public static void bind(@NonNull ToolsDialog target) {
    if (target.getArguments() != null) {
      ToolsDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull ToolsDialog target, @NonNull Bundle state) {
    // Presence is checked because getBoolean returns false for a missing key. Without the check, a
    // missing key could not be told apart from a real false.
    if (!state.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = state.getBoolean("isParty");
  }

  public static void pack(@NonNull ToolsDialog source, @NonNull Bundle state) {
    // No null check is needed, since a boolean always has a value to write.
    state.putBoolean("isParty", source.isParty);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(boolean isParty) {
      mState.putBoolean("isParty", isParty);
    }

    @NonNull
    public ToolsDialog build() {
      ToolsDialog fragment = new ToolsDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public ToolsDialog applyTo(@NonNull ToolsDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
