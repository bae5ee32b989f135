/*
 * Carries a signature string into EditSignatureFragment as fragment arguments and back out through
 * pack. The value is stored under the key "mContent", while the fragment field is
 * originalSignature. The Builder, bind and pack all use that key.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditSignatureFragmentAutoBundle {
  @NonNull
  public static EditSignatureFragmentAutoBundle.Builder builder(@NonNull String signature) {
    return new EditSignatureFragmentAutoBundle.Builder(signature);
  }

  public static void bind(final @NonNull EditSignatureFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditSignatureFragment target,
      final @NonNull Bundle state) {
    // Only the key's presence is checked; the string read from it is assigned without a null
    // check.
    if (!state.containsKey("mContent")) {
      throw new IllegalStateException("mContent is required, but not found in the bundle.");
    }
    target.originalSignature = state.getString("mContent");
  }

  public static void pack(final @NonNull EditSignatureFragment target,
      final @NonNull Bundle state) {
    // The error message names the Bundle key, not the field, so "mContent must not be null" refers
    // to originalSignature.
    if (target.originalSignature == null) {
      throw new IllegalStateException("mContent must not be null.");
    }
    state.putString("mContent", target.originalSignature);
  }

  public static final class Builder {
    private final Bundle mArguments;

    /**
     * Starts the Bundle with the one required key, so createFragment yields a fragment whose
     * arguments satisfy bind.
     */
    public Builder(@NonNull String content) {
      mArguments = new Bundle();
      mArguments.putString("mContent", content);
    }

    @NonNull
    public EditSignatureFragment createFragment() {
      EditSignatureFragment fragment = new EditSignatureFragment();
      // Attaches this Builder's Bundle object itself, so calling createFragment twice gives two
      // fragments holding the same Bundle.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public EditSignatureFragment applyTo(@NonNull EditSignatureFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
