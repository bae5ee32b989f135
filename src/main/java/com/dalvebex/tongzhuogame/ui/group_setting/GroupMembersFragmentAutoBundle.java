/*
 * Hands a required GroupInfo to GroupMembersFragment and back. The builder puts it under
 * "mGroupInfo", and the Bundle becomes the fragment's arguments. bind restores the field from
 * those arguments, and pack writes it into saved state.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class GroupMembersFragmentAutoBundle {
  
  @NonNull
  public static GroupMembersFragmentBundleBuilder builder(@NonNull GroupInfo groupInfo) {
    return new GroupMembersFragmentBundleBuilder(groupInfo);
  }

  /**
   * A fragment with no arguments is neither bound nor checked, and groupInfo keeps whatever value
   * it had.
   */
  public static void bind(@NonNull GroupMembersFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull GroupMembersFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mGroupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("mGroupInfo");
    } else {
      throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull GroupMembersFragment target, @NonNull Bundle state) {
    // Throwing here keeps the saved state consistent with bind, which throws when "mGroupInfo" is
    // absent.
    if (target.groupInfo == null) {
      throw new IllegalStateException("mGroupInfo must not be null.");
    }
    state.putSerializable("mGroupInfo", target.groupInfo);
  }

  public static final class GroupMembersFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupMembersFragmentBundleBuilder(@NonNull GroupInfo groupInfo) {
      mBundle.putSerializable("mGroupInfo", groupInfo);
    }

    @NonNull
    public GroupMembersFragment createFragment() {
      GroupMembersFragment fragment = new GroupMembersFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public GroupMembersFragment attachToFragment(@NonNull GroupMembersFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
