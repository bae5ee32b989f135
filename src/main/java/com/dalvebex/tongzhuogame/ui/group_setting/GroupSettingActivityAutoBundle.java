/*
 * Fills and reads GroupSettingActivity's extras. The builder collects an optional IM group id,
 * channel, mode and GroupInfo into a Bundle and puts it into an Intent. bind copies whichever keys
 * are present into the activity, and pack saves the non-null fields. None of the four values is
 * required, so no path here throws for a missing one. GroupInfo uses the key "groupInfo" here, not
 * the "mGroupInfo" key used by the fragment bundles in this package.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;

public final class GroupSettingActivityAutoBundle {
  
  @NonNull
  public static GroupSettingActivityBundleBuilder builder() {
    return new GroupSettingActivityBundleBuilder();
  }

  /**
   * Returns without binding anything when the intent carries no extras.
   */
  public static void bind(@NonNull GroupSettingActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Each key is read on its own; for example, a Bundle holding only "channel" sets channel and
   * leaves imGroupId, mode and groupInfo unchanged.
   */
  public static void bind(@NonNull GroupSettingActivity target, @NonNull Bundle bundle) {
    if (bundle.containsKey("im_group_id")) {
      target.imGroupId = bundle.getString("im_group_id");
    }
    if (bundle.containsKey("channel")) {
      target.channel = bundle.getString("channel");
    }
    if (bundle.containsKey("mode")) {
      target.mode = bundle.getString("mode");
    }
    if (bundle.containsKey("groupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("groupInfo");
    }
  }

  /**
   * Null fields are left out, so restoring from this state never overwrites a field with null.
   */
  public static void pack(@NonNull GroupSettingActivity target, @NonNull Bundle state) {
    if (target.imGroupId != null) {
      state.putString("im_group_id", target.imGroupId);
    }
    if (target.channel != null) {
      state.putString("channel", target.channel);
    }
    if (target.mode != null) {
      state.putString("mode", target.mode);
    }
    if (target.groupInfo != null) {
      state.putSerializable("groupInfo", target.groupInfo);
    }
  }

  public static final class GroupSettingActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public GroupSettingActivityBundleBuilder setImGroupId(@Nullable String imGroupId) {
      if (imGroupId != null) {
        mBundle.putString("im_group_id", imGroupId);
      }
      return this;
    }

    @NonNull
    public GroupSettingActivityBundleBuilder setChannel(@Nullable String channel) {
      if (channel != null) {
        mBundle.putString("channel", channel);
      }
      return this;
    }

    @NonNull
    public GroupSettingActivityBundleBuilder setMode(@Nullable String mode) {
      if (mode != null) {
        mBundle.putString("mode", mode);
      }
      return this;
    }

    @NonNull
    public GroupSettingActivityBundleBuilder setGroupInfo(@Nullable GroupInfo groupInfo) {
      if (groupInfo != null) {
        mBundle.putSerializable("groupInfo", groupInfo);
      }
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, GroupSettingActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    /**
     * Adds the extras to an intent the caller supplies, leaving its target and any unrelated
     * extras it already holds in place.
     */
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
