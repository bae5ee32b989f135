/*
 * Carries the user id "uid" in GroupListFragment's arguments Bundle. builder(uid).build() creates
 * the fragment with the id set, and bind reads it into the uid field, throwing when the key is
 * missing. pack writes the field back.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupListFragmentAutoBundle {
  public static void bind(@NonNull GroupListFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull GroupListFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("uid");
  }

  public static void pack(@NonNull GroupListFragment source, @NonNull Bundle bundle) {
    // uid is a primitive, so pack always writes a value, which is 0 if the field was never set.
    bundle.putLong("uid", source.uid);
  }

  @NonNull
  public static GroupListFragmentBundleBuilder builder(long uid) {
    return new GroupListFragmentBundleBuilder(uid);
  }

  public static final class GroupListFragmentBundleBuilder {
    private final Bundle bundle;

    public GroupListFragmentBundleBuilder(long uid) {
      bundle = new Bundle();
      bundle.putLong("uid", uid);
    }

    @NonNull
    public GroupListFragment build() {
      GroupListFragment fragment = new GroupListFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public GroupListFragment injectInto(@NonNull GroupListFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
