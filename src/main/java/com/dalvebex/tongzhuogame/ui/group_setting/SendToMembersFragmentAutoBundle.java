/*
 * Passes a required GroupInfo into SendToMembersFragment. The builder stores it under "mGroupInfo"
 * at construction, and createFragment or attachToFragment sets the Bundle as the fragment's
 * arguments. bind reads it back into groupInfo, and pack writes it into saved state.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class SendToMembersFragmentAutoBundle {
  
  @NonNull
  public static SendToMembersFragmentBundleBuilder builder(@NonNull GroupInfo groupInfo) {
    return new SendToMembersFragmentBundleBuilder(groupInfo);
  }

  public static void bind(@NonNull SendToMembersFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * An absent key throws IllegalStateException, and a value of another type under the key fails
   * the cast with ClassCastException.
   */
  public static void bind(@NonNull SendToMembersFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mGroupInfo")) {
      target.groupInfo = (com.dalvebex.model.group.GroupInfo) bundle.getSerializable("mGroupInfo");
    } else {
      throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull SendToMembersFragment target, @NonNull Bundle state) {
    if (target.groupInfo == null) {
      throw new IllegalStateException("mGroupInfo must not be null.");
    }
    state.putSerializable("mGroupInfo", target.groupInfo);
  }

  public static final class SendToMembersFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public SendToMembersFragmentBundleBuilder(@NonNull GroupInfo groupInfo) {
      mBundle.putSerializable("mGroupInfo", groupInfo);
    }

    @NonNull
    public SendToMembersFragment createFragment() {
      SendToMembersFragment fragment = new SendToMembersFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public SendToMembersFragment attachToFragment(@NonNull SendToMembersFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
