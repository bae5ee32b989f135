/*
 * Moves a DayRankFragmentFragment's type string, int position and optional game id between its
 * fields and a Bundle under "mType", "mPosition" and "mGameID". The builder takes the two required
 * values up front and the game id through a chainable setter. bind reads the arguments back into
 * the fields, and pack writes the fields out. Required keys throw when absent, while an absent
 * game id is simply skipped.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DayRankFragmentFragmentAutoBundle {

  public static void pack(@NonNull DayRankFragmentFragment mason, @NonNull Bundle bundle) {
    if (mason.type == null) {
      throw new IllegalStateException("mType must not be null.");
    }
    bundle.putString("mType", mason.type);
    bundle.putInt("mPosition", mason.position);
    // A null gameId leaves the key out rather than storing null, which matches bind treating it as
    // optional.
    if (mason.gameId != null) {
      bundle.putString("mGameID", mason.gameId);
    }
  }

  public static void bind(@NonNull DayRankFragmentFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  public static void bind(@NonNull DayRankFragmentFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    mason.type = bundle.getString("mType");
    if (!bundle.containsKey("mPosition")) {
      throw new IllegalStateException("mPosition is required, but not found in the bundle.");
    }
    mason.position = bundle.getInt("mPosition");
    // When mGameID is absent the field keeps its prior value and is not reset to null.
    if (bundle.containsKey("mGameID")) {
      mason.gameId = bundle.getString("mGameID");
    }
  }

  @NonNull
  public static DayRankFragmentBuilder builder(@NonNull String mType, int mPosition) {
    return new DayRankFragmentBuilder(mType, mPosition);
  }

  public static final class DayRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public DayRankFragmentBuilder(@NonNull String mType, int mPosition) {
      mBundle.putString("mType", mType);
      mBundle.putInt("mPosition", mPosition);
    }

    @NonNull
    public DayRankFragmentBuilder setGameID(@Nullable String mGameID) {
      if (mGameID != null) {
        mBundle.putString("mGameID", mGameID);
      }
      return this;
    }

    @NonNull
    public DayRankFragmentFragment applyTo(@NonNull DayRankFragmentFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public DayRankFragmentFragment createFragment() {
      DayRankFragmentFragment mason = new DayRankFragmentFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
