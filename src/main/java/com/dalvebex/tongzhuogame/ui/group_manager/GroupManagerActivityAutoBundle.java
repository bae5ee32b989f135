/*
 * Carries GroupManagerActivity's inputs through an Intent and back out. A builder writes a
 * management mode, an optional list of locked uids and an optional GroupInfo into a Bundle. bind
 * reads them into the activity's fields, and pack writes those fields into a saved-state Bundle.
 * All three paths share the same keys, so renaming a key in one place means renaming it in all of
 * them.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;

import java.util.ArrayList;

public final class GroupManagerActivityAutoBundle {
  
  @NonNull
  public static GroupManagerActivityBundleBuilder builder(int managementMode) {
    return new GroupManagerActivityBundleBuilder(managementMode);
  }

  /**
   * Does nothing when the intent has no extras, so the required-mode check below runs only when at
   * least one extra is present.
   */
  public static void bind(@NonNull GroupManagerActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull GroupManagerActivity target, @NonNull Bundle bundle) {
    // The mode is required, and a Bundle without its key throws IllegalStateException; the two
    // optional keys, when absent, leave their fields unchanged.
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
   * The mode is always written because an int cannot be null, while null optional fields are
   * skipped so that a later bind leaves them alone.
   */
  public static void pack(@NonNull GroupManagerActivity target, @NonNull Bundle state) {
    state.putInt("mManagementMode", target.managementMode);
    if (target.lockUids != null) {
      state.putSerializable("mLockUids", target.lockUids);
    }
    if (target.groupInfo != null) {
      state.putSerializable("mGroupInfo", target.groupInfo);
    }
  }

  public static final class GroupManagerActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupManagerActivityBundleBuilder(int managementMode) {
      mBundle.putInt("mManagementMode", managementMode);
    }

    /**
     * For example, builder(2).setLockUids(null) leaves the Bundle holding only mManagementMode=2.
     */
    @NonNull
    public GroupManagerActivityBundleBuilder setLockUids(@Nullable ArrayList<Long> lockUids) {
      if (lockUids != null) {
        mBundle.putSerializable("mLockUids", lockUids);
      }
      return this;
    }

    @NonNull
    public GroupManagerActivityBundleBuilder setGroupInfo(@Nullable GroupInfo groupInfo) {
      if (groupInfo != null) {
        mBundle.putSerializable("mGroupInfo", groupInfo);
      }
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, GroupManagerActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
