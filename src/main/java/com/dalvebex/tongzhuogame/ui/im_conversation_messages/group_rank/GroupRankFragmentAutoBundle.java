/*
 * Copies a group id and group name between a GroupRankFragment's fields and its arguments Bundle,
 * using the keys "mGroupId" and "mGroupName". The builder stores both values and attaches that
 * Bundle as arguments to a new or given fragment. bind(target) later reads the fragment's own
 * arguments into its fields, and pack writes the fields to a Bundle for a later bind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupRankFragmentAutoBundle {
  public static void bind(@NonNull GroupRankFragment target) {
    Bundle args = target.getArguments();
    // A fragment with no arguments keeps its current field values, because only a present Bundle
    // is checked for the required keys.
    if (args != null) bind(target, args);
  }

  public static void bind(@NonNull GroupRankFragment target, @NonNull Bundle state) {
    // The group key here is "mGroupId", while GroupRankActivityAutoBundle uses "groupId", so
    // extras built for the activity do not satisfy this bind.
    if (!state.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    target.groupId = state.getLong("mGroupId");
    if (!state.containsKey("mGroupName")) {
      throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
    }
    target.groupName = state.getString("mGroupName");
  }

  public static void pack(@NonNull GroupRankFragment source, @NonNull Bundle state) {
    state.putLong("mGroupId", source.groupId);
    if (source.groupName == null) {
      throw new IllegalStateException("mGroupName must not be null.");
    }
    state.putString("mGroupName", source.groupName);
  }

  @NonNull
  public static GroupRankFragmentBundleBuilder builder(long groupId, @NonNull String groupName) {
    return new GroupRankFragmentBundleBuilder(groupId, groupName);
  }

  public static final class GroupRankFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupRankFragmentBundleBuilder(long groupId, @NonNull String groupName) {
      mBundle.putLong("mGroupId", groupId);
      mBundle.putString("mGroupName", groupName);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public GroupRankFragment createFragment() {
      GroupRankFragment fragment = new GroupRankFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public GroupRankFragment fillFragment(@NonNull GroupRankFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}
