/*
 * Passes a required GroupInfo into EditGroupNameFragment under the key "mGroupInfo". The builder's
 * constructor stores it, and createFragment or attachToFragment installs the Bundle as the
 * fragment's arguments. bind reads it back into groupInfo, and pack saves it again.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class EditGroupNameFragmentAutoBundle {
  
  @NonNull
  public static EditGroupNameFragmentBundleBuilder builder(@NonNull GroupInfo groupInfo) {
    return new EditGroupNameFragmentBundleBuilder(groupInfo);
  }

  public static void bind(@NonNull EditGroupNameFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * A missing key throws IllegalStateException, but a key that is present with a null value passes
   * and sets groupInfo to null.
   */
  public static void bind(@NonNull EditGroupNameFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mGroupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("mGroupInfo");
    } else {
      throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
    }
  }

  /**
   * A null groupInfo is refused here rather than skipped, so the saved state always holds the key
   * that bind requires.
   */
  public static void pack(@NonNull EditGroupNameFragment target, @NonNull Bundle state) {
    if (target.groupInfo == null) {
      throw new IllegalStateException("mGroupInfo must not be null.");
    }
    state.putSerializable("mGroupInfo", target.groupInfo);
  }

  public static final class EditGroupNameFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public EditGroupNameFragmentBundleBuilder(@NonNull GroupInfo groupInfo) {
      mBundle.putSerializable("mGroupInfo", groupInfo);
    }

    @NonNull
    public EditGroupNameFragment createFragment() {
      EditGroupNameFragment fragment = new EditGroupNameFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public EditGroupNameFragment attachToFragment(@NonNull EditGroupNameFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
