/*
 * Passes an optional isRule flag to an UndercoverCreateDialog through an Android Bundle. builder
 * takes no arguments, and setRule adds the flag. build or applyTo attach the Bundle as arguments,
 * bind copies the flag into the rule field, and pack saves rule.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class UndercoverCreateDialogAutoBundle {
  @NonNull
  public static UndercoverCreateDialogAutoBundle.Builder builder() {
    return new UndercoverCreateDialogAutoBundle.Builder();
  }

  public static void bind(@NonNull UndercoverCreateDialog target) {
    if (target.getArguments() != null) {
      UndercoverCreateDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull UndercoverCreateDialog target, @NonNull Bundle state) {
    // A missing key is allowed here, unlike the required fields elsewhere. When the key is absent,
    // rule keeps its current value and is not forced to false.
    if (state.containsKey("isRule")) {
      target.rule = state.getBoolean("isRule");
    }
  }

  public static void pack(@NonNull UndercoverCreateDialog source, @NonNull Bundle state) {
    // The key is always written, so a Bundle from pack restores rule exactly, even when setRule
    // was never called.
    state.putBoolean("isRule", source.rule);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder() {
    }

    @NonNull
    public UndercoverCreateDialogAutoBundle.Builder setRule(boolean isRule) {
      mState.putBoolean("isRule", isRule);
      return this;
    }

    @NonNull
    public UndercoverCreateDialog build() {
      UndercoverCreateDialog fragment = new UndercoverCreateDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public UndercoverCreateDialog applyTo(@NonNull UndercoverCreateDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
