/*
 * Carries LastRankFragmentFragment's int position under the key "mPosition". The builder stores it
 * as arguments, bind copies it back into the field, and pack writes the field out.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LastRankFragmentFragmentAutoBundle {

  public static void pack(@NonNull LastRankFragmentFragment mason, @NonNull Bundle bundle) {
    bundle.putInt("mPosition", mason.position);
  }

  /**
   * With no arguments set, bind returns quietly and position keeps its current value.
   */
  public static void bind(@NonNull LastRankFragmentFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * A missing key throws rather than yielding getInt's default of 0.
   */
  public static void bind(@NonNull LastRankFragmentFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mPosition")) {
      throw new IllegalStateException("mPosition is required, but not found in the bundle.");
    }
    mason.position = bundle.getInt("mPosition");
  }

  @NonNull
  public static LastRankFragmentBuilder builder(int mPosition) {
    return new LastRankFragmentBuilder(mPosition);
  }

  /**
   * Holds one Bundle, and applyTo, createFragment and getBundle all hand out that same object, not
   * a new one.
   */
  public static final class LastRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public LastRankFragmentBuilder(int mPosition) {
      mBundle.putInt("mPosition", mPosition);
    }

    @NonNull
    public LastRankFragmentFragment applyTo(@NonNull LastRankFragmentFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public LastRankFragmentFragment createFragment() {
      LastRankFragmentFragment mason = new LastRankFragmentFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
