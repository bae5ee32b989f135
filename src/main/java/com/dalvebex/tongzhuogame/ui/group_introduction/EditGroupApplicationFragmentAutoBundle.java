/*
 * Carries EditGroupApplicationFragment's group id through its arguments Bundle under the key
 * "group_id". builder(id).build() creates the fragment with that id stored, and bind copies it
 * into the groupId field. pack writes the field back out, giving the same round trip.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditGroupApplicationFragmentAutoBundle {
  public static void bind(@NonNull EditGroupApplicationFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull EditGroupApplicationFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("group_id")) {
      throw new IllegalStateException("group_id is required, but not found in the bundle.");
    }
    // The containsKey check comes first because getLong returns 0 for a missing key, and that 0
    // would otherwise pass as a real id.
    target.groupId = bundle.getLong("group_id");
  }

  public static void pack(@NonNull EditGroupApplicationFragment source, @NonNull Bundle bundle) {
    // groupId is a primitive long, so unlike object fields there is no null check; an unset id is
    // written as 0.
    bundle.putLong("group_id", source.groupId);
  }

  @NonNull
  public static EditGroupApplicationFragmentBundleBuilder builder(long group_id) {
    return new EditGroupApplicationFragmentBundleBuilder(group_id);
  }

  public static final class EditGroupApplicationFragmentBundleBuilder {
    private final Bundle bundle;

    public EditGroupApplicationFragmentBundleBuilder(long group_id) {
      bundle = new Bundle();
      bundle.putLong("group_id", group_id);
    }

    @NonNull
    public EditGroupApplicationFragment build() {
      EditGroupApplicationFragment fragment = new EditGroupApplicationFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public EditGroupApplicationFragment injectInto(@NonNull EditGroupApplicationFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
