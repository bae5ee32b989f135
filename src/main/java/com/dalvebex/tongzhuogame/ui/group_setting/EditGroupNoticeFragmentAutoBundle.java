/*
 * Carries a required GroupInfo and a required int action into EditGroupNoticeFragment. The builder
 * stores both at construction, and its Bundle becomes the fragment's arguments. bind reads both
 * back, and pack saves both for restoring. The builder has no setters, so both values come only
 * from its constructor.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class EditGroupNoticeFragmentAutoBundle {
  
  @NonNull
  public static EditGroupNoticeFragmentBundleBuilder builder(@NonNull GroupInfo groupInfo, int action) {
    return new EditGroupNoticeFragmentBundleBuilder(groupInfo, action);
  }

  public static void bind(@NonNull EditGroupNoticeFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * The checks run in order: a Bundle lacking both keys reports mGroupInfo, and one lacking only
   * mAction throws after groupInfo has already been assigned.
   */
  public static void bind(@NonNull EditGroupNoticeFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mGroupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("mGroupInfo");
    } else {
      throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
    }
    if (bundle.containsKey("mAction")) {
      target.action = bundle.getInt("mAction");
    } else {
      throw new IllegalStateException("mAction is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull EditGroupNoticeFragment target, @NonNull Bundle state) {
    if (target.groupInfo == null) {
      throw new IllegalStateException("mGroupInfo must not be null.");
    }
    state.putSerializable("mGroupInfo", target.groupInfo);
    // action is written without a check because an int has no null; for example, action 0 is
    // stored and restored as 0.
    state.putInt("mAction", target.action);
  }

  public static final class EditGroupNoticeFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public EditGroupNoticeFragmentBundleBuilder(@NonNull GroupInfo groupInfo, int action) {
      mBundle.putSerializable("mGroupInfo", groupInfo);
      mBundle.putInt("mAction", action);
    }

    @NonNull
    public EditGroupNoticeFragment createFragment() {
      EditGroupNoticeFragment fragment = new EditGroupNoticeFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public EditGroupNoticeFragment attachToFragment(@NonNull EditGroupNoticeFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
