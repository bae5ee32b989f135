/*
 * Moves ContributionFragment's room id and party flag between its fields and a Bundle, both
 * required. The Bundle key for the room id is mRoomId while the fragment field is roomId, so code
 * reading the arguments directly must use the key. The builder takes both values in its
 * constructor, so any Bundle it produces passes bind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ContributionFragmentAutoBundle {
  public static void bind(@NonNull ContributionFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * A Bundle without mRoomId throws before any field is set; one with mRoomId but no isParty sets
   * roomId first and then throws.
   */
  public static void bind(@NonNull ContributionFragment target, @NonNull Bundle extras) {
    if (!extras.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    target.roomId = extras.getLong("mRoomId");
    if (!extras.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = extras.getBoolean("isParty");
  }

  public static void pack(@NonNull ContributionFragment source, @NonNull Bundle args) {
    args.putLong("mRoomId", source.roomId);
    args.putBoolean("isParty", source.isParty);
  }

  public static final class ContributionFragmentBuilder {
    private final Bundle args = new Bundle();

    public ContributionFragmentBuilder(long mRoomId, boolean isParty) {
      this.args.putLong("mRoomId", mRoomId);
      this.args.putBoolean("isParty", isParty);
    }

    @NonNull
    public ContributionFragment build() {
      ContributionFragment fragment = new ContributionFragment();
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public ContributionFragment injectInto(@NonNull ContributionFragment fragment) {
      // Reuses an existing fragment by giving it this builder's Bundle as its arguments.
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public Bundle getArgs() {
      return this.args;
    }
  }

  @NonNull
  public static ContributionFragmentBuilder builder(long mRoomId, boolean isParty) {
    return new ContributionFragmentBuilder(mRoomId, isParty);
  }
}
