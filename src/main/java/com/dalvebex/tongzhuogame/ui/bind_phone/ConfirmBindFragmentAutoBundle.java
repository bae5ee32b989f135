/*
 * Carries a required phone string to ConfirmBindFragment under the key "phone". The builder's
 * constructor stores it, buildFragment or fillFragment sets it as the fragment's arguments, bind
 * copies it into the phone field, and pack saves it again. A missing key in bind and a null field
 * in pack both raise IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ConfirmBindFragmentAutoBundle {

  @NonNull
  public static ConfirmBindFragmentBundleBuilder builder(@NonNull String phone) {
    // Requiring the phone in the constructor ensures every builder carries the key.
    return new ConfirmBindFragmentBundleBuilder(phone);
  }

  public static final class ConfirmBindFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public ConfirmBindFragmentBundleBuilder(@NonNull String phone) {
      mBundle.putString("phone", phone);
    }

    @NonNull
    public ConfirmBindFragment buildFragment() {
      ConfirmBindFragment fragment = new ConfirmBindFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public ConfirmBindFragment fillFragment(@NonNull ConfirmBindFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull ConfirmBindFragment target) {
    // With no arguments this returns before the required check, so a fragment created without the
    // builder raises no exception and phone stays unset.
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull ConfirmBindFragment target, @NonNull Bundle savedInstanceState) {
    // Presence is all that is checked; a key mapped to null still passes and sets phone to null.
    if (!savedInstanceState.containsKey("phone")) {
      throw new IllegalStateException("phone is required, but not found in the bundle.");
    }
    target.phone = savedInstanceState.getString("phone");
  }

  public static void pack(@NonNull ConfirmBindFragment source, @NonNull Bundle state) {
    if (source.phone == null) {
      throw new IllegalStateException("phone must not be null.");
    }
    state.putString("phone", source.phone);
  }
}
