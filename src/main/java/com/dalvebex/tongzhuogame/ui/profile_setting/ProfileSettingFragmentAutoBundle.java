/*
 * Delivers five required values to ProfileSettingFragment as arguments: user id, name, follower
 * flag, following flag and channel. The builder takes all of them in its constructor, so there are
 * no optional setters, and bind throws if any one key is missing. The id and name use the keys
 * "mUid" and "mName", which differ from the keys used for ProfileSettingActivity.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ProfileSettingFragmentAutoBundle {

  @NonNull
  public static ProfileSettingFragmentBuilder builder(long uid, @NonNull String name, boolean isFollower, boolean isFollowing, @NonNull String channel) {
    return new ProfileSettingFragmentBuilder(uid, name, isFollower, isFollowing, channel);
  }

  public static void bind(final @NonNull ProfileSettingFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(final @NonNull ProfileSettingFragment target,
      final @NonNull Bundle bundle) {
    // The long and boolean keys are checked for presence because getLong and getBoolean would
    // otherwise return 0 or false for a missing key.
    if (!bundle.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("mUid");

    if (!bundle.containsKey("mName")) {
      throw new IllegalStateException("mName is required, but not found in the bundle.");
    }
    target.name = bundle.getString("mName");

    if (!bundle.containsKey("isFollower")) {
      throw new IllegalStateException("isFollower is required, but not found in the bundle.");
    }
    target.isFollower = bundle.getBoolean("isFollower");

    if (!bundle.containsKey("isFollowing")) {
      throw new IllegalStateException("isFollowing is required, but not found in the bundle.");
    }
    target.isFollowing = bundle.getBoolean("isFollowing");

    // A present key is accepted even when its value is null, which sets channel to null.
    if (!bundle.containsKey("channel")) {
      throw new IllegalStateException("channel is required, but not found in the bundle.");
    }
    target.channel = bundle.getString("channel");
  }

  public static void pack(final @NonNull ProfileSettingFragment target,
      final @NonNull Bundle bundle) {
    // uid and both flags are written unconditionally; name is checked before channel, so with a
    // null channel the bundle already holds mUid, mName and both flags when the exception is
    // thrown.
    bundle.putLong("mUid", target.uid);
    if (target.name != null) {
      bundle.putString("mName", target.name);
    } else {
      throw new IllegalStateException("mName must not be null.");
    }
    bundle.putBoolean("isFollower", target.isFollower);
    bundle.putBoolean("isFollowing", target.isFollowing);
    if (target.channel != null) {
      bundle.putString("channel", target.channel);
    } else {
      throw new IllegalStateException("channel must not be null.");
    }
  }

  public static final class ProfileSettingFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public ProfileSettingFragmentBuilder(long uid, @NonNull String name, boolean isFollower, boolean isFollowing, @NonNull String channel) {
      mBundle.putLong("mUid", uid);
      mBundle.putString("mName", name);
      mBundle.putBoolean("isFollower", isFollower);
      mBundle.putBoolean("isFollowing", isFollowing);
      mBundle.putString("channel", channel);
    }

    @NonNull
    public ProfileSettingFragment createFragment() {
      ProfileSettingFragment fragment = new ProfileSettingFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public ProfileSettingFragment applyTo(@NonNull ProfileSettingFragment injectee) {
      injectee.setArguments(mBundle);
      return injectee;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
