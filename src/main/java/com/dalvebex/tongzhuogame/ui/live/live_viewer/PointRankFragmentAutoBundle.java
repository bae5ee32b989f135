/*
 * Moves PointRankFragment's room id and party flag between its fields and a Bundle, keyed mRoomId
 * and isParty, both required. The builder puts both values in at construction, build() or
 * injectInto() attaches the Bundle as the fragment's arguments, and bind copies them back into
 * roomId and isParty. pack writes both unconditionally, so its output always binds.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PointRankFragmentAutoBundle {
  /**
   * No arguments means no binding and no exception; the fields keep their current values.
   */
  public static void bind(@NonNull PointRankFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull PointRankFragment target, @NonNull Bundle extras) {
    // mRoomId is checked and assigned before isParty is checked, so a Bundle missing only isParty
    // sets roomId and then throws.
    if (!extras.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    target.roomId = extras.getLong("mRoomId");
    if (!extras.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = extras.getBoolean("isParty");
  }

  public static void pack(@NonNull PointRankFragment source, @NonNull Bundle args) {
    args.putLong("mRoomId", source.roomId);
    args.putBoolean("isParty", source.isParty);
  }

  public static final class PointRankFragmentBuilder {
    private final Bundle args = new Bundle();

    public PointRankFragmentBuilder(long mRoomId, boolean isParty) {
      this.args.putLong("mRoomId", mRoomId);
      this.args.putBoolean("isParty", isParty);
    }

    @NonNull
    public PointRankFragment build() {
      PointRankFragment fragment = new PointRankFragment();
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public PointRankFragment injectInto(@NonNull PointRankFragment fragment) {
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public Bundle getArgs() {
      // Returns the builder's own Bundle, not a copy, so changes to it reach any fragment this
      // builder has already given it to.
      return this.args;
    }
  }

  @NonNull
  public static PointRankFragmentBuilder builder(long mRoomId, boolean isParty) {
    return new PointRankFragmentBuilder(mRoomId, isParty);
  }
}
