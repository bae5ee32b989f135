/*
 * Moves a TotalRankFragmentFragment's rank type, int position and optional game id between its
 * fields and a Bundle under "mType", "mPosition" and "mGameID". The builder takes type and
 * position up front and the game id through a chainable setter. bind reads the arguments back into
 * the fields, and pack writes the fields out. The rankType field is keyed "mType", so pack, bind
 * and the builder must agree on key strings, not field names.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class TotalRankFragmentFragmentAutoBundle {

  public static void pack(@NonNull TotalRankFragmentFragment mason,
      @NonNull Bundle bundle) {
    if (mason.rankType == null) {
      throw new IllegalStateException("mType must not be null.");
    }
    bundle.putString("mType", mason.rankType);
    // Position is an int, so it is written every time, 0 included.
    bundle.putInt("mPosition", mason.position);
    if (mason.gameId != null) {
      bundle.putString("mGameID", mason.gameId);
    }
  }

  public static void bind(@NonNull TotalRankFragmentFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * mType and mPosition throw when absent. A missing mGameID is not an error and leaves gameId at
   * its prior value.
   */
  public static void bind(@NonNull TotalRankFragmentFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    mason.rankType = bundle.getString("mType");
    if (!bundle.containsKey("mPosition")) {
      throw new IllegalStateException("mPosition is required, but not found in the bundle.");
    }
    mason.position = bundle.getInt("mPosition");
    if (bundle.containsKey("mGameID")) {
      mason.gameId = bundle.getString("mGameID");
    }
  }

  @NonNull
  public static TotalRankFragmentBuilder builder(@NonNull String mType, int mPosition) {
    return new TotalRankFragmentBuilder(mType, mPosition);
  }

  public static final class TotalRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public TotalRankFragmentBuilder(@NonNull String mType, int mPosition) {
      mBundle.putString("mType", mType);
      mBundle.putInt("mPosition", mPosition);
    }

    @NonNull
    public TotalRankFragmentBuilder setGameID(@Nullable String mGameID) {
      // A null id is ignored, so it neither stores null nor clears an id set earlier.
      if (mGameID != null) {
        mBundle.putString("mGameID", mGameID);
      }
      return this;
    }

    @NonNull
    public TotalRankFragmentFragment applyTo(@NonNull TotalRankFragmentFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public TotalRankFragmentFragment createFragment() {
      TotalRankFragmentFragment mason = new TotalRankFragmentFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
