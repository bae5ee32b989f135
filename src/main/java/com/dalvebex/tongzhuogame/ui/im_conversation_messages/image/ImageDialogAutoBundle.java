/*
 * Carries an ImageDialog's isGroup flag in its arguments Bundle under the key "mIsGroup": the
 * builder writes it and attaches the Bundle to a dialog, bind(target) reads it back into the
 * field, and pack saves it for a later bind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.image;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ImageDialogAutoBundle {
  public static void bind(@NonNull ImageDialog target) {
    Bundle args = target.getArguments();
    if (args != null) bind(target, args);
  }

  public static void bind(@NonNull ImageDialog target, @NonNull Bundle state) {
    // The flag is required because Bundle.getBoolean returns false for a missing key, so without
    // this check an absent flag could not be told apart from a false one.
    if (!state.containsKey("mIsGroup")) {
      throw new IllegalStateException("mIsGroup is required, but not found in the bundle.");
    }
    target.isGroup = state.getBoolean("mIsGroup");
  }

  public static void pack(@NonNull ImageDialog source, @NonNull Bundle state) {
    state.putBoolean("mIsGroup", source.isGroup);
  }

  @NonNull
  public static ImageDialogBundleBuilder builder(boolean isGroup) {
    return new ImageDialogBundleBuilder(isGroup);
  }

  public static final class ImageDialogBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public ImageDialogBundleBuilder(boolean isGroup) {
      mBundle.putBoolean("mIsGroup", isGroup);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public ImageDialog createDialog() {
      ImageDialog dialog = new ImageDialog();
      dialog.setArguments(mBundle);
      return dialog;
    }

    @NonNull
    public ImageDialog fillDialog(@NonNull ImageDialog dialog) {
      dialog.setArguments(mBundle);
      return dialog;
    }
  }
}
