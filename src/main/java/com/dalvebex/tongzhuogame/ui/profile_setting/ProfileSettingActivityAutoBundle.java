/*
 * Carries a required user id plus an optional name, two follow flags, a channel and an edit-remark
 * flag to ProfileSettingActivity through Intent extras. The builder writes into one Bundle,
 * createIntent or fillIntent add its entries to an Intent, bind reads the extras back into the
 * activity's fields, and pack writes them out again. The keys here are "uid" and "name", unlike
 * the "mUid" and "mName" keys used for ProfileSettingFragment, so one bundle will not bind to
 * both.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ProfileSettingActivityAutoBundle {

  @NonNull
  public static ProfileSettingActivityBuilder builder(long uid) {
    return new ProfileSettingActivityBuilder(uid);
  }

  public static void bind(final @NonNull ProfileSettingActivity target, final @NonNull Intent intent) {
    // Without extras, bind does nothing, not even the uid check.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(final @NonNull ProfileSettingActivity target,
      final @NonNull Bundle bundle) {
    // The presence check separates a missing id from getLong's default of 0.
    if (!bundle.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("uid");

    // Each optional key is read only when present; for example, extras holding uid 7 and
    // isFollowing true set those two fields and leave name, isFollower, channel and editRemark
    // unchanged.
    if (bundle.containsKey("name")) {
      target.name = bundle.getString("name");
    }
    if (bundle.containsKey("isFollowing")) {
      target.isFollowing = bundle.getBoolean("isFollowing");
    }
    if (bundle.containsKey("isFollower")) {
      target.isFollower = bundle.getBoolean("isFollower");
    }
    if (bundle.containsKey("channel")) {
      target.channel = bundle.getString("channel");
    }
    if (bundle.containsKey("editRemark")) {
      target.editRemark = bundle.getBoolean("editRemark");
    }
  }

  public static void pack(final @NonNull ProfileSettingActivity target, final @NonNull Bundle bundle) {
    // The three booleans are always written, so pack followed by bind assigns every flag, while a
    // null name or channel is left out and keeps its old value on bind.
    bundle.putLong("uid", target.uid);
    if (target.name != null) {
      bundle.putString("name", target.name);
    }
    bundle.putBoolean("isFollowing", target.isFollowing);
    bundle.putBoolean("isFollower", target.isFollower);
    if (target.channel != null) {
      bundle.putString("channel", target.channel);
    }
    bundle.putBoolean("editRemark", target.editRemark);
  }

  public static final class ProfileSettingActivityBuilder {
    private final Bundle mBundle = new Bundle();

    public ProfileSettingActivityBuilder(long uid) {
      mBundle.putLong("uid", uid);
    }

    @NonNull
    public ProfileSettingActivityBuilder withName(@Nullable String name) {
      if (name != null) {
        mBundle.putString("name", name);
      }
      return this;
    }

    @NonNull
    public ProfileSettingActivityBuilder withFollowing(boolean following) {
      mBundle.putBoolean("isFollowing", following);
      return this;
    }

    @NonNull
    public ProfileSettingActivityBuilder withFollower(boolean follower) {
      mBundle.putBoolean("isFollower", follower);
      return this;
    }

    @NonNull
    public ProfileSettingActivityBuilder withChannel(@Nullable String channel) {
      if (channel != null) {
        mBundle.putString("channel", channel);
      }
      return this;
    }

    @NonNull
    public ProfileSettingActivityBuilder withEditRemark(boolean editRemark) {
      mBundle.putBoolean("editRemark", editRemark);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ProfileSettingActivity.class);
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
