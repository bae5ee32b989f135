/*
 * Carries a long "group_id" and a required String "channel" in GroupIntroductionFragment's
 * arguments Bundle. builder(id, channel).build() makes a fragment with both set, and injectInto
 * sets them on an existing fragment. bind reads them back into groupId and channel. pack writes
 * the fields in the same order.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupIntroductionFragmentAutoBundle {
  public static void bind(@NonNull GroupIntroductionFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull GroupIntroductionFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("group_id")) {
      throw new IllegalStateException("group_id is required, but not found in the bundle.");
    }
    target.groupId = bundle.getLong("group_id");

    // Both keys are required, but a "channel" key stored with a null value passes this check and
    // getString returns null, so channel can still end up null.
    if (!bundle.containsKey("channel")) {
      throw new IllegalStateException("channel is required, but not found in the bundle.");
    }
    target.channel = bundle.getString("channel");
  }

  public static void pack(@NonNull GroupIntroductionFragment source, @NonNull Bundle bundle) {
    // This is written before the channel check, so a failing pack still leaves group_id in the
    // caller's Bundle.
    bundle.putLong("group_id", source.groupId);

    if (source.channel == null) {
      throw new IllegalStateException("channel must not be null.");
    }
    bundle.putString("channel", source.channel);
  }

  @NonNull
  public static GroupIntroductionFragmentBundleBuilder builder(
      long group_id, @NonNull String channel) {
    return new GroupIntroductionFragmentBundleBuilder(group_id, channel);
  }

  public static final class GroupIntroductionFragmentBundleBuilder {
    private final Bundle bundle;

    public GroupIntroductionFragmentBundleBuilder(long group_id, @NonNull String channel) {
      bundle = new Bundle();
      bundle.putLong("group_id", group_id);
      bundle.putString("channel", channel);
    }

    @NonNull
    public GroupIntroductionFragment build() {
      GroupIntroductionFragment fragment = new GroupIntroductionFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public GroupIntroductionFragment injectInto(@NonNull GroupIntroductionFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
