/*
 * Moves the RedenvelopeRainResult that a RedEnvelopeRainResDialog needs between the dialog and an
 * Android Bundle, under the key "mRainResult". A caller starts with builder, which stores the
 * result in a new Bundle, and then build or applyTo sets that Bundle as the dialog's arguments.
 * Later, bind copies it back into the dialog's rainResult field, and pack writes the field into a
 * state Bundle for saving. Both bind and pack throw IllegalStateException when the result is
 * missing or null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;

public final class RedEnvelopeRainResDialogAutoBundle {
  @NonNull
  public static RedEnvelopeRainResDialogAutoBundle.Builder builder(
      @NonNull RedenvelopeRainResult mRainResult) {
    return new RedEnvelopeRainResDialogAutoBundle.Builder(mRainResult);
  }

  /**
   * When the dialog has no arguments this does nothing, so rainResult keeps its current value
   * instead of throwing. When arguments exist it hands them to the two-argument bind.
   */
  public static void bind(@NonNull RedEnvelopeRainResDialog target) {
    if (target.getArguments() != null) {
      RedEnvelopeRainResDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull RedEnvelopeRainResDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mRainResult")) {
      throw new IllegalStateException("mRainResult is required, but not found in the bundle.");
    }
    target.rainResult = (com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult) state.getParcelable("mRainResult");
  }

  public static void pack(@NonNull RedEnvelopeRainResDialog source, @NonNull Bundle state) {
    if (source.rainResult == null) {
      throw new IllegalStateException("mRainResult must not be null.");
    }
    state.putParcelable("mRainResult", source.rainResult);
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(@NonNull RedenvelopeRainResult mRainResult) {
      mState.putParcelable("mRainResult", mRainResult);
    }

    @NonNull
    public RedEnvelopeRainResDialog build() {
      RedEnvelopeRainResDialog fragment = new RedEnvelopeRainResDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public RedEnvelopeRainResDialog applyTo(@NonNull RedEnvelopeRainResDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
