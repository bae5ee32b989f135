/*
 * Moves ProfileFeedsFragment's arguments between a Bundle and its fields under fixed string keys.
 * Builder collects the values and attaches them to a new or existing fragment, bind reads them
 * back into the fields, and pack writes the fields out. uid is the only required key. Strings are
 * stored only when non-null, and bind leaves a field untouched when its key is absent.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ProfileFeedsFragmentAutoBundle {
  @NonNull
  public static ProfileFeedsFragmentAutoBundle.Builder builder(long uid) {
    return new ProfileFeedsFragmentAutoBundle.Builder(uid);
  }

  /**
   * Does nothing when the fragment has no arguments, leaving uid at its default of 0 instead of
   * throwing.
   */
  public static void bind(@NonNull ProfileFeedsFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull ProfileFeedsFragment target, @NonNull Bundle source) {
    // uid is the only key whose absence is an error; every other field keeps its current value
    // when missing.
    if (!source.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = (long) source.getLong("uid");
    if (source.containsKey("userName")) {
      target.userName = (java.lang.String) source.getString("userName");
    }
    if (source.containsKey("avatar")) {
      target.avatar = (java.lang.String) source.getString("avatar");
    }
    if (source.containsKey("isFollowing")) {
      target.isFollowing = (boolean) source.getBoolean("isFollowing");
    }
    if (source.containsKey("isFollower")) {
      target.isFollower = (boolean) source.getBoolean("isFollower");
    }
    if (source.containsKey("channel")) {
      target.channel = (java.lang.String) source.getString("channel");
    }
    if (source.containsKey("mBeginFrom")) {
      target.mBeginFrom = (java.lang.String) source.getString("mBeginFrom");
    }
  }

  /**
   * Unlike the Builder, pack always writes both booleans, so a packed bundle always has
   * isFollowing and isFollower keys; null strings are left out.
   */
  public static void pack(@NonNull ProfileFeedsFragment source, @NonNull Bundle args) {
    args.putLong("uid", (long) source.uid);
    if (source.userName != null) {
      args.putString("userName", (java.lang.String) source.userName);
    }
    if (source.avatar != null) {
      args.putString("avatar", (java.lang.String) source.avatar);
    }
    args.putBoolean("isFollowing", (boolean) source.isFollowing);
    args.putBoolean("isFollower", (boolean) source.isFollower);
    if (source.channel != null) {
      args.putString("channel", (java.lang.String) source.channel);
    }
    if (source.mBeginFrom != null) {
      args.putString("mBeginFrom", (java.lang.String) source.mBeginFrom);
    }
  }

  public static final class Builder {
    /**
     * Every setter writes into this single bundle, which build and into attach to a fragment.
     */
    private final Bundle bundle = new Bundle();

    public Builder(long uid) {
      // Putting uid in the constructor ensures every bundle from the builder passes bind's
      // required-key check.
      bundle.putLong("uid", uid);
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder userName(@Nullable String userName) {
      if (userName != null) {
        bundle.putString("userName", userName);
      }
      return this;
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder avatar(@Nullable String avatar) {
      if (avatar != null) {
        bundle.putString("avatar", avatar);
      }
      return this;
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder following(boolean following) {
      // The boolean keys are written only if this or follower() is called; otherwise bind leaves
      // the fields false.
      bundle.putBoolean("isFollowing", following);
      return this;
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder follower(boolean follower) {
      bundle.putBoolean("isFollower", follower);
      return this;
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder channel(@Nullable String channel) {
      if (channel != null) {
        bundle.putString("channel", channel);
      }
      return this;
    }

    @NonNull
    public ProfileFeedsFragmentAutoBundle.Builder beginFrom(@Nullable String beginFrom) {
      if (beginFrom != null) {
        // Stored under "mBeginFrom", matching the field name rather than this method's name.
        bundle.putString("mBeginFrom", beginFrom);
      }
      return this;
    }

    @NonNull
    public ProfileFeedsFragment build() {
      ProfileFeedsFragment fragment = new ProfileFeedsFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public ProfileFeedsFragment into(@NonNull ProfileFeedsFragment fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      // Returns the builder's own bundle instance, so later setter calls also change what the
      // caller holds.
      return bundle;
    }
  }
}
