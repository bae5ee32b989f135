/*
 * Passes one required boolean, isVoiceChat, between a SelectPictureDialog and a Bundle. The
 * builder stores it in the arguments, bind restores it, and pack saves it.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SelectPictureDialogAutoBundle {
  public static void bind(@NonNull SelectPictureDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static SelectPictureDialogAutoBundle.SelectPictureDialogBuilder builder(
      boolean isVoiceChat) {
    return new SelectPictureDialogAutoBundle.SelectPictureDialogBuilder(isVoiceChat);
  }

  public static void bind(@NonNull SelectPictureDialog target, @NonNull Bundle state) {
    // A missing boolean would read as false, but bind still requires the key. An argument Bundle
    // that never set isVoiceChat therefore throws here instead of defaulting.
    if (!state.containsKey("isVoiceChat")) {
      throw new IllegalStateException("isVoiceChat is required, but not found in the bundle.");
    }
    target.isVoiceChat = state.getBoolean("isVoiceChat");
  }

  public static void pack(@NonNull SelectPictureDialog source, @NonNull Bundle state) {
    // pack always writes the key, so any Bundle it fills passes the check in bind.
    state.putBoolean("isVoiceChat", source.isVoiceChat);
  }

  public static final class SelectPictureDialogBuilder {
    private final Bundle mArguments;

    public SelectPictureDialogBuilder(boolean isVoiceChat) {
      mArguments = new Bundle();
      mArguments.putBoolean("isVoiceChat", isVoiceChat);
    }

    @NonNull
    public SelectPictureDialog build() {
      SelectPictureDialog fragment = new SelectPictureDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public SelectPictureDialog into(@NonNull SelectPictureDialog target) {
      // Attaches the same Bundle that build() would use, letting an existing dialog instance
      // receive these arguments.
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
