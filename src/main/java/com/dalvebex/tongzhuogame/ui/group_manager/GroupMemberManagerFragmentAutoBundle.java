/*
 * Moves GroupMemberManagerFragment's arguments between a Bundle and the fragment's fields. The
 * builder fills a Bundle with the required management mode and the optional locked uids and
 * GroupInfo, then sets it as the fragment's arguments. bind copies those arguments into the
 * fields, and pack writes the fields into a state Bundle under the same keys.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;

import java.util.ArrayList;

public final class GroupMemberManagerFragmentAutoBundle {
  
  @NonNull
  public static GroupMemberManagerFragmentBundleBuilder builder(int managementMode) {
    return new GroupMemberManagerFragmentBundleBuilder(managementMode);
  }

  /**
   * A fragment with no arguments is left untouched, so a missing mode raises no
   * IllegalStateException on this path.
   */
  public static void bind(@NonNull GroupMemberManagerFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * The mode is checked first, so a Bundle missing it throws before either optional field is
   * assigned.
   */
  public static void bind(@NonNull GroupMemberManagerFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mManagementMode")) {
      target.managementMode = bundle.getInt("mManagementMode");
    } else {
      throw new IllegalStateException("mManagementMode is required, but not found in the bundle.");
    }
    if (bundle.containsKey("mLockUids")) {
      target.lockUids = (java.util.ArrayList<java.lang.Long>) bundle.getSerializable("mLockUids");
    }
    if (bundle.containsKey("mGroupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("mGroupInfo");
    }
  }

  /**
   * Only non-null lists and GroupInfo are stored; for example, with lockUids null the state holds
   * mManagementMode and perhaps mGroupInfo, and binding from it keeps lockUids unchanged.
   */
  public static void pack(@NonNull GroupMemberManagerFragment target, @NonNull Bundle state) {
    state.putInt("mManagementMode", target.managementMode);
    if (target.lockUids != null) {
      state.putSerializable("mLockUids", target.lockUids);
    }
    if (target.groupInfo != null) {
      state.putSerializable("mGroupInfo", target.groupInfo);
    }
  }

  public static final class GroupMemberManagerFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupMemberManagerFragmentBundleBuilder(int managementMode) {
      mBundle.putInt("mManagementMode", managementMode);
    }

    @NonNull
    public GroupMemberManagerFragmentBundleBuilder setLockUids(@Nullable ArrayList<Long> lockUids) {
      if (lockUids != null) {
        mBundle.putSerializable("mLockUids", lockUids);
      }
      return this;
    }

    @NonNull
    public GroupMemberManagerFragmentBundleBuilder setGroupInfo(@Nullable GroupInfo groupInfo) {
      if (groupInfo != null) {
        mBundle.putSerializable("mGroupInfo", groupInfo);
      }
      return this;
    }

    @NonNull
    public GroupMemberManagerFragment createFragment() {
      GroupMemberManagerFragment fragment = new GroupMemberManagerFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public GroupMemberManagerFragment attachToFragment(@NonNull GroupMemberManagerFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
