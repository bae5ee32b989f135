/*
 * Stores the match filter dialog's required remaining count under the int key "mRemainCount".
 * Builder takes it up front and sets it as the dialog's arguments, bind restores it and pack saves
 * it.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MatchFilterDialogAutoBundle {
  @NonNull
  public static MatchFilterDialogAutoBundle.Builder builder(int remainCount) {
    return new MatchFilterDialogAutoBundle.Builder(remainCount);
  }

  public static void bind(@NonNull MatchFilterDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Throws IllegalStateException when the key is absent, so arguments made other than through
   * Builder must include it. A dialog with no arguments at all is instead skipped by the
   * one-argument bind.
   */
  public static void bind(@NonNull MatchFilterDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mRemainCount")) {
      throw new IllegalStateException("mRemainCount is required, but not found in the bundle.");
    }
    target.mRemainCount = state.getInt("mRemainCount");
  }

  /**
   * An int cannot be null, so unlike the other required values this never throws and always writes
   * the current count, including 0.
   */
  public static void pack(@NonNull MatchFilterDialog source, @NonNull Bundle state) {
    state.putInt("mRemainCount", source.mRemainCount);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(int remainCount) {
      mArguments = new Bundle();
      mArguments.putInt("mRemainCount", remainCount);
    }

    @NonNull
    public MatchFilterDialog build() {
      MatchFilterDialog dialog = new MatchFilterDialog();
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public MatchFilterDialog into(@NonNull MatchFilterDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
