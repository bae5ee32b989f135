/*
 * Passes a mode int and an optional auto-scroll flag to EditProfileFragment as fragment arguments.
 * The Builder writes "mode" and, if asked, "mAutoScrollBottom" into a Bundle and attaches it to
 * the fragment. bind reads them back and pack writes the current fields. The mode key here is
 * "mode", not the activity's "edit_mode", so a Bundle built for the activity fails the mode check
 * when bound to this fragment.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditProfileFragmentAutoBundle {
  @NonNull
  public static EditProfileFragmentAutoBundle.Builder builder(int mode) {
    return new EditProfileFragmentAutoBundle.Builder(mode);
  }

  public static void bind(final @NonNull EditProfileFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditProfileFragment target, final @NonNull Bundle state) {
    // mode is required and throws when missing; the flag below is read only when present,
    // otherwise the field keeps its current value.
    if (!state.containsKey("mode")) {
      throw new IllegalStateException("mode is required, but not found in the bundle.");
    }
    target.mode = state.getInt("mode");
    if (state.containsKey("mAutoScrollBottom")) {
      target.autoScrollBottom = state.getBoolean("mAutoScrollBottom");
    }
  }

  public static void pack(final @NonNull EditProfileFragment target, final @NonNull Bundle state) {
    state.putInt("mode", target.mode);
    // Both values are always written, so binding a packed Bundle always sets autoScrollBottom.
    state.putBoolean("mAutoScrollBottom", target.autoScrollBottom);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(int mode) {
      mArguments = new Bundle();
      mArguments.putInt("mode", mode);
    }

    @NonNull
    public EditProfileFragmentAutoBundle.Builder autoScrollBottom(boolean autoScrollBottom) {
      mArguments.putBoolean("mAutoScrollBottom", autoScrollBottom);
      return this;
    }

    @NonNull
    public EditProfileFragment createFragment() {
      EditProfileFragment fragment = new EditProfileFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public EditProfileFragment applyTo(@NonNull EditProfileFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
