/*
 * Copies LiveEndFragment's room id, creator id, voice-mode flag and party flag between its fields
 * and a Bundle. builder(roomId, mCreaterId) stores the two required longs up front, the with
 * methods add the flags, and build() or injectInto() attaches the Bundle as the fragment's
 * arguments for bind to read back. pack writes all four keys unconditionally, so its output always
 * satisfies bind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveEndFragmentAutoBundle {
  public static void bind(@NonNull LiveEndFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull LiveEndFragment target, @NonNull Bundle extras) {
    // Each required key is checked just before it is read, so a Bundle holding roomId but lacking
    // mCreaterId sets target.roomId and then throws, leaving the fragment partly bound.
    if (!extras.containsKey("roomId")) {
      throw new IllegalStateException("roomId is required, but not found in the bundle.");
    }
    target.roomId = extras.getLong("roomId");
    if (!extras.containsKey("mCreaterId")) {
      throw new IllegalStateException("mCreaterId is required, but not found in the bundle.");
    }
    target.mCreaterId = extras.getLong("mCreaterId");
    // The flags are read only when present; otherwise the fields keep their prior values, while
    // pack always writes them.
    if (extras.containsKey("isVoiceMode")) {
      target.isVoiceMode = extras.getBoolean("isVoiceMode");
    }
    if (extras.containsKey("isParty")) {
      target.isParty = extras.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull LiveEndFragment source, @NonNull Bundle args) {
    args.putLong("roomId", source.roomId);
    args.putLong("mCreaterId", source.mCreaterId);
    args.putBoolean("isVoiceMode", source.isVoiceMode);
    args.putBoolean("isParty", source.isParty);
  }

  public static final class LiveEndFragmentBuilder {
    private final Bundle args = new Bundle();

    public LiveEndFragmentBuilder(long roomId, long mCreaterId) {
      this.args.putLong("roomId", roomId);
      this.args.putLong("mCreaterId", mCreaterId);
    }

    @NonNull
    public LiveEndFragmentBuilder withVoiceMode(boolean isVoiceMode) {
      this.args.putBoolean("isVoiceMode", isVoiceMode);
      return this;
    }

    @NonNull
    public LiveEndFragmentBuilder withParty(boolean isParty) {
      this.args.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public LiveEndFragment build() {
      LiveEndFragment fragment = new LiveEndFragment();
      // The builder's own Bundle is passed, not a copy, so a later withParty or a second build()
      // on this builder works on that same Bundle.
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public LiveEndFragment injectInto(@NonNull LiveEndFragment fragment) {
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public Bundle getArgs() {
      return this.args;
    }
  }

  @NonNull
  public static LiveEndFragmentBuilder builder(long roomId, long mCreaterId) {
    return new LiveEndFragmentBuilder(roomId, mCreaterId);
  }
}
