/*
 * Moves a required online-count string between a LiveEndTipsFragment and a Bundle under the key
 * "onlineCount". The builder puts the value into its argument Bundle and attaches that Bundle to a
 * fragment. bind copies the value into the fragment's field, and pack writes the field into a
 * Bundle such as saved state.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveEndTipsFragmentAutoBundle {
  /**
   * When the fragment has no arguments, nothing happens and onlineCount keeps its current value.
   * Otherwise the two-argument bind runs, and it can throw.
   */
  public static void bind(@NonNull LiveEndTipsFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static LiveEndTipsFragmentAutoBundle.LiveEndTipsFragmentBuilder builder(
      @NonNull String onlineCount) {
    return new LiveEndTipsFragmentAutoBundle.LiveEndTipsFragmentBuilder(onlineCount);
  }

  public static void bind(@NonNull LiveEndTipsFragment target, @NonNull Bundle state) {
    // Only the key's presence is checked, so a key stored with a null value passes and sets
    // onlineCount to null.
    if (!state.containsKey("onlineCount")) {
      throw new IllegalStateException("onlineCount is required, but not found in the bundle.");
    }
    target.onlineCount = state.getString("onlineCount");
  }

  public static void pack(@NonNull LiveEndTipsFragment source, @NonNull Bundle state) {
    if (source.onlineCount == null) {
      throw new IllegalStateException("onlineCount must not be null.");
    }
    state.putString("onlineCount", source.onlineCount);
  }

  public static final class LiveEndTipsFragmentBuilder {
    private final Bundle mArguments;

    public LiveEndTipsFragmentBuilder(@NonNull String onlineCount) {
      mArguments = new Bundle();
      mArguments.putString("onlineCount", onlineCount);
    }

    @NonNull
    public LiveEndTipsFragment build() {
      LiveEndTipsFragment fragment = new LiveEndTipsFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public LiveEndTipsFragment into(@NonNull LiveEndTipsFragment target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      // Returns the builder's own Bundle rather than a new one, so edits to it change the
      // arguments that build() and into() pass on.
      return mArguments;
    }
  }
}
