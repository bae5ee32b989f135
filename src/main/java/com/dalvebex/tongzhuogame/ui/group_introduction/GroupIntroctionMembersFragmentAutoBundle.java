/*
 * Passes a whole GroupInfo object to GroupIntroctionMembersFragment as a Serializable argument
 * under "mGroupInfo". The builder requires the object up front, and build attaches the Bundle as
 * the fragment's arguments. bind later restores the object into groupInfo. pack writes it back and
 * refuses a null value.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class GroupIntroctionMembersFragmentAutoBundle {
  public static void bind(@NonNull GroupIntroctionMembersFragment target) {
    // A fragment created without arguments is left untouched instead of failing the required-key
    // check.
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull GroupIntroctionMembersFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mGroupInfo")) {
      throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
    }
    // Only the key's presence is checked, so a key stored with a null value still yields a null
    // groupInfo. The cast throws ClassCastException if another Serializable type was stored under
    // this key.
    target.groupInfo = (GroupInfo) bundle.getSerializable("mGroupInfo");
  }

  public static void pack(@NonNull GroupIntroctionMembersFragment source, @NonNull Bundle bundle) {
    if (source.groupInfo == null) {
      throw new IllegalStateException("mGroupInfo must not be null.");
    }
    bundle.putSerializable("mGroupInfo", source.groupInfo);
  }

  @NonNull
  public static GroupIntroctionMembersFragmentBundleBuilder builder(@NonNull GroupInfo mGroupInfo) {
    return new GroupIntroctionMembersFragmentBundleBuilder(mGroupInfo);
  }

  public static final class GroupIntroctionMembersFragmentBundleBuilder {
    private final Bundle bundle;

    public GroupIntroctionMembersFragmentBundleBuilder(@NonNull GroupInfo mGroupInfo) {
      bundle = new Bundle();
      bundle.putSerializable("mGroupInfo", mGroupInfo);
    }

    @NonNull
    public GroupIntroctionMembersFragment build() {
      GroupIntroctionMembersFragment fragment = new GroupIntroctionMembersFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public GroupIntroctionMembersFragment injectInto(
        @NonNull GroupIntroctionMembersFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
