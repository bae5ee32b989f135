/*
 * Carries a single int, the fragment's position, between CurrentRankFragmentFragment and a Bundle
 * under the key "mPosition". The builder stores it as the fragment's arguments, bind copies it
 * back into the field, and pack writes the field into a bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CurrentRankFragmentFragmentAutoBundle {

  /**
   * An int field has no null case, so the key is written unconditionally.
   */
  public static void pack(@NonNull CurrentRankFragmentFragment mason, @NonNull Bundle bundle) {
    bundle.putInt("mPosition", mason.position);
  }

  public static void bind(@NonNull CurrentRankFragmentFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * A missing key throws rather than falling back to getInt's default of 0, so a bound 0 always
   * came from the bundle itself.
   */
  public static void bind(@NonNull CurrentRankFragmentFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mPosition")) {
      throw new IllegalStateException("mPosition is required, but not found in the bundle.");
    }
    mason.position = bundle.getInt("mPosition");
  }

  @NonNull
  public static CurrentRankFragmentBuilder builder(int mPosition) {
    return new CurrentRankFragmentBuilder(mPosition);
  }

  public static final class CurrentRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public CurrentRankFragmentBuilder(int mPosition) {
      mBundle.putInt("mPosition", mPosition);
    }

    @NonNull
    public CurrentRankFragmentFragment applyTo(@NonNull CurrentRankFragmentFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public CurrentRankFragmentFragment createFragment() {
      CurrentRankFragmentFragment mason = new CurrentRankFragmentFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
