/*
 * Passes one required user id between a WaitToPlayDialog and a Bundle, stored under the key "uid"
 * and held in the field userId.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class WaitToPlayDialogAutoBundle {
  public static void bind(@NonNull WaitToPlayDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static WaitToPlayDialogAutoBundle.WaitToPlayDialogBuilder builder(long uid) {
    return new WaitToPlayDialogAutoBundle.WaitToPlayDialogBuilder(uid);
  }

  public static void bind(@NonNull WaitToPlayDialog target, @NonNull Bundle state) {
    // Without this check, getLong would return 0 for a missing key. The check makes a missing id
    // throw instead of silently giving userId 0.
    if (!state.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.userId = state.getLong("uid");
  }

  public static void pack(@NonNull WaitToPlayDialog source, @NonNull Bundle state) {
    // Writes under "uid", the same key that bind reads, so saved state restores userId.
    state.putLong("uid", source.userId);
  }

  public static final class WaitToPlayDialogBuilder {
    private final Bundle mArguments;

    public WaitToPlayDialogBuilder(long uid) {
      mArguments = new Bundle();
      mArguments.putLong("uid", uid);
    }

    @NonNull
    public WaitToPlayDialog build() {
      WaitToPlayDialog fragment = new WaitToPlayDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public WaitToPlayDialog into(@NonNull WaitToPlayDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
