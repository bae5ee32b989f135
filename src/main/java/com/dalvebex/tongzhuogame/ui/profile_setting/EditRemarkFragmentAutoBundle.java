/*
 * Hands a single required user id to EditRemarkFragment as fragment arguments: the builder stores
 * it under "uid", createFragment or applyTo attaches the bundle, and bind reads it back into
 * target.uid.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditRemarkFragmentAutoBundle {

  @NonNull
  public static EditRemarkFragmentBuilder builder(long uid) {
    return new EditRemarkFragmentBuilder(uid);
  }

  public static void bind(final @NonNull EditRemarkFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(final @NonNull EditRemarkFragment target,
      final @NonNull Bundle bundle) {
    // Presence is checked because getLong returns 0 for a missing key, which could not be told
    // apart from a real id of 0.
    if (!bundle.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("uid");
  }

  public static void pack(final @NonNull EditRemarkFragment target, final @NonNull Bundle bundle) {
    // uid is a primitive, so it is written with no null check.
    bundle.putLong("uid", target.uid);
  }

  public static final class EditRemarkFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public EditRemarkFragmentBuilder(long uid) {
      mBundle.putLong("uid", uid);
    }

    @NonNull
    public EditRemarkFragment createFragment() {
      EditRemarkFragment fragment = new EditRemarkFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public EditRemarkFragment applyTo(@NonNull EditRemarkFragment injectee) {
      injectee.setArguments(mBundle);
      return injectee;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
