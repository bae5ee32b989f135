/*
 * Binds GroupSettingFragment's arguments: a required IM group id, stored under "im_group_id" and
 * read into the field groupId, plus an optional channel. The builder takes the id in its
 * constructor and the channel through a setter, and its Bundle becomes the fragment's arguments.
 * bind reads them, and pack writes them back for saved state.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class GroupSettingFragmentAutoBundle {
  
  @NonNull
  public static GroupSettingFragmentBundleBuilder builder(@NonNull String imGroupId) {
    return new GroupSettingFragmentBundleBuilder(imGroupId);
  }

  public static void bind(@NonNull GroupSettingFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * Bundle.containsKey is true even for a stored null, so builder(null) passes this check and sets
   * groupId to null, after which pack throws.
   */
  public static void bind(@NonNull GroupSettingFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("im_group_id")) {
      target.groupId = bundle.getString("im_group_id");
    } else {
      throw new IllegalStateException("im_group_id is required, but not found in the bundle.");
    }
    if (bundle.containsKey("channel")) {
      target.channel = bundle.getString("channel");
    }
  }

  public static void pack(@NonNull GroupSettingFragment target, @NonNull Bundle state) {
    if (target.groupId == null) {
      throw new IllegalStateException("im_group_id must not be null.");
    }
    state.putString("im_group_id", target.groupId);
    // channel is optional, so a null channel is not saved and a later bind keeps the existing
    // value.
    if (target.channel != null) {
      state.putString("channel", target.channel);
    }
  }

  public static final class GroupSettingFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupSettingFragmentBundleBuilder(@NonNull String imGroupId) {
      mBundle.putString("im_group_id", imGroupId);
    }

    @NonNull
    public GroupSettingFragmentBundleBuilder setChannel(@Nullable String channel) {
      if (channel != null) {
        mBundle.putString("channel", channel);
      }
      return this;
    }

    @NonNull
    public GroupSettingFragment createFragment() {
      GroupSettingFragment fragment = new GroupSettingFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public GroupSettingFragment attachToFragment(@NonNull GroupSettingFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
