/*
 * Hands the send-voice dialog the required MotionEvent that opened it, stored as the Parcelable
 * "mDownEvent" and read into downEvent. Builder sets it as arguments, bind restores it and pack
 * saves it.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

public final class SendVoiceDialogAutoBundle {
  @NonNull
  public static SendVoiceDialogAutoBundle.Builder builder(@NonNull MotionEvent event) {
    return new SendVoiceDialogAutoBundle.Builder(event);
  }

  public static void bind(@NonNull SendVoiceDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Throws when the key is missing, so bind(target) fails for any arguments that lack it. A dialog
   * without arguments is skipped by the one-argument bind.
   */
  public static void bind(@NonNull SendVoiceDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mDownEvent")) {
      throw new IllegalStateException("mDownEvent is required, but not found in the bundle.");
    }
    target.downEvent = state.getParcelable("mDownEvent");
  }

  /**
   * MotionEvent is Parcelable, which is why it can go into the Bundle directly. A null event
   * throws instead of being written.
   */
  public static void pack(@NonNull SendVoiceDialog source, @NonNull Bundle state) {
    if (source.downEvent == null) {
      throw new IllegalStateException("mDownEvent must not be null.");
    }
    state.putParcelable("mDownEvent", source.downEvent);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull MotionEvent event) {
      mArguments = new Bundle();
      mArguments.putParcelable("mDownEvent", event);
    }

    @NonNull
    public SendVoiceDialog build() {
      SendVoiceDialog dialog = new SendVoiceDialog();
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public SendVoiceDialog into(@NonNull SendVoiceDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
