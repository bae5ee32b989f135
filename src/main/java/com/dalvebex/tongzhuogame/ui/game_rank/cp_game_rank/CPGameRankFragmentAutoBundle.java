/*
 * Moves CPGameRankFragment's game id and optional game name into and out of a Bundle under the
 * keys "mGameID" and "mGameName". A caller makes the fragment with
 * builder(id).withGameName(name).build(), which stores those arguments on it. The fragment later
 * calls bind to copy them into its gameId and gameName fields. pack writes the same fields into a
 * Bundle, so pack followed by bind restores both values.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CPGameRankFragmentAutoBundle {
  /**
   * Does nothing when no arguments were set, leaving gameId and gameName as they were.
   */
  public static void bind(@NonNull CPGameRankFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull CPGameRankFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mGameID")) {
      throw new IllegalStateException("mGameID is required, but not found in the bundle.");
    }
    target.gameId = bundle.getString("mGameID");

    // The name is optional: when the key is absent, gameName keeps its current value instead of
    // being cleared.
    if (bundle.containsKey("mGameName")) {
      target.gameName = bundle.getString("mGameName");
    }
  }

  public static void pack(@NonNull CPGameRankFragment source, @NonNull Bundle bundle) {
    if (source.gameId == null) {
      throw new IllegalStateException("mGameID must not be null.");
    }
    bundle.putString("mGameID", source.gameId);

    // A null name writes no key, which bind then treats as absent.
    if (source.gameName != null) {
      bundle.putString("mGameName", source.gameName);
    }
  }

  @NonNull
  public static CPGameRankFragmentBundleBuilder builder(@NonNull String mGameID) {
    return new CPGameRankFragmentBundleBuilder(mGameID);
  }

  public static final class CPGameRankFragmentBundleBuilder {
    private final Bundle bundle;

    public CPGameRankFragmentBundleBuilder(@NonNull String mGameID) {
      bundle = new Bundle();
      bundle.putString("mGameID", mGameID);
    }

    @NonNull
    public CPGameRankFragmentBundleBuilder withGameName(
        @Nullable String mGameName) {
      if (mGameName != null) {
        bundle.putString("mGameName", mGameName);
      }
      return this;
    }

    @NonNull
    public CPGameRankFragment build() {
      CPGameRankFragment fragment = new CPGameRankFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public CPGameRankFragment injectInto(@NonNull CPGameRankFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
