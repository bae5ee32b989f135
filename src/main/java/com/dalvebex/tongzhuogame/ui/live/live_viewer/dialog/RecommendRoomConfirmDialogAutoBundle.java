/*
 * Carries one int count between a RecommendRoomConfirmDialog and a Bundle under the key mTimes,
 * which maps to the times field. The Builder sets it as arguments, and bind reads it back.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RecommendRoomConfirmDialogAutoBundle {
  public static void bind(@NonNull RecommendRoomConfirmDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * A missing mTimes throws IllegalStateException rather than letting getInt return 0. A dialog
   * with no arguments at all is left untouched by bind(target), but an empty Bundle passed here
   * fails.
   */
  public static void bind(@NonNull RecommendRoomConfirmDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mTimes")) {
      throw new IllegalStateException("mTimes is required, but not found in the bundle.");
    }
    target.times = source.getInt("mTimes");
  }

  public static void pack(@NonNull RecommendRoomConfirmDialog source, @NonNull Bundle target) {
    target.putInt("mTimes", source.times);
  }

  @NonNull
  public static Builder builder(int mTimes) {
    return new Builder(mTimes);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(int mTimes) {
      mArguments.putInt("mTimes", mTimes);
    }

    @NonNull
    public RecommendRoomConfirmDialog build() {
      // build creates a new dialog carrying this Builder's Bundle, while applyTo sets that same
      // Bundle on an existing dialog and returns that instance.
      RecommendRoomConfirmDialog fragment = new RecommendRoomConfirmDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public RecommendRoomConfirmDialog applyTo(@NonNull RecommendRoomConfirmDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
