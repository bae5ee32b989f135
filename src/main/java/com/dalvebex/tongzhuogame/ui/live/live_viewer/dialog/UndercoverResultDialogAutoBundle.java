/*
 * Moves the UndercoverResult that an UndercoverResultDialog shows between the dialog's result
 * field and an Android Bundle, under the key "mResult". builder stores the result in a new Bundle,
 * which build or applyTo sets as the dialog's arguments. bind restores the field from the
 * arguments or from saved state, and pack saves it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult;

public final class UndercoverResultDialogAutoBundle {
  @NonNull
  public static UndercoverResultDialogAutoBundle.Builder builder(
      @NonNull UndercoverResult mResult) {
    return new UndercoverResultDialogAutoBundle.Builder(mResult);
  }

  public static void bind(@NonNull UndercoverResultDialog target) {
    // With no arguments attached, result is left untouched rather than throwing, so a dialog made
    // with its plain constructor binds without error.
    if (target.getArguments() != null) {
      UndercoverResultDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull UndercoverResultDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mResult")) {
      throw new IllegalStateException("mResult is required, but not found in the bundle.");
    }
    target.result = (com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult) state.getParcelable("mResult");
  }

  public static void pack(@NonNull UndercoverResultDialog source, @NonNull Bundle state) {
    // A null result stops saving with IllegalStateException, which matches bind's rule that the
    // key must exist.
    if (source.result == null) {
      throw new IllegalStateException("mResult must not be null.");
    }
    state.putParcelable("mResult", source.result);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(@NonNull UndercoverResult mResult) {
      mState.putParcelable("mResult", mResult);
    }

    @NonNull
    public UndercoverResultDialog build() {
      UndercoverResultDialog fragment = new UndercoverResultDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public UndercoverResultDialog applyTo(@NonNull UndercoverResultDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
