/*
 * Passes a single boolean flag into EditWorthFragment as fragment arguments. The Builder writes it
 * under "isAddToBackStack", bind copies it into the addToBackStack field, and pack writes the
 * field back under the same key.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditWorthFragmentAutoBundle {
  @NonNull
  public static EditWorthFragmentAutoBundle.Builder builder(boolean isAddToBackStack) {
    return new EditWorthFragmentAutoBundle.Builder(isAddToBackStack);
  }

  /**
   * No arguments means no read and no error; addToBackStack then keeps its current value.
   */
  public static void bind(final @NonNull EditWorthFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditWorthFragment target, final @NonNull Bundle state) {
    // A missing key throws, while a key stored with false is accepted and assigns false.
    if (!state.containsKey("isAddToBackStack")) {
      throw new IllegalStateException("isAddToBackStack is required, but not found in the bundle.");
    }
    target.addToBackStack = state.getBoolean("isAddToBackStack");
  }

  public static void pack(final @NonNull EditWorthFragment target, final @NonNull Bundle state) {
    // A boolean cannot be null, so pack has no check and always writes the key, which keeps every
    // packed Bundle valid for bind.
    state.putBoolean("isAddToBackStack", target.addToBackStack);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(boolean isAddToBackStack) {
      mArguments = new Bundle();
      mArguments.putBoolean("isAddToBackStack", isAddToBackStack);
    }

    @NonNull
    public EditWorthFragment createFragment() {
      EditWorthFragment fragment = new EditWorthFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public EditWorthFragment applyTo(@NonNull EditWorthFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
