/*
 * Moves the two values a LiveSingleGameResultFragment needs, a GameData and a GameResultEvent,
 * between its fields and a Bundle under the keys "mGameData" and "mResultEvent". The builder fills
 * a Bundle and sets it as the fragment's arguments, bind reads those arguments back into the
 * fields, and pack writes the fields into a given bundle. Values are found by key alone, so the
 * key strings must match across all three paths.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public final class LiveSingleGameResultFragmentAutoBundle {

  /**
   * Throws before writing anything if gameData is null, but a null resultEvent throws only after
   * mGameData has been put.
   */
  public static void pack(@NonNull LiveSingleGameResultFragment mason, @NonNull Bundle bundle) {
    if (mason.gameData == null) {
      throw new IllegalStateException("mGameData must not be null.");
    }
    bundle.putParcelable("mGameData", mason.gameData);
    if (mason.resultEvent == null) {
      throw new IllegalStateException("mResultEvent must not be null.");
    }
    bundle.putParcelable("mResultEvent", mason.resultEvent);
  }

  public static void bind(@NonNull LiveSingleGameResultFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * Fields are set in order, so a bundle with mGameData but no mResultEvent sets gameData and then
   * throws. Only key presence is checked, so a key holding null leaves the field null.
   */
  public static void bind(@NonNull LiveSingleGameResultFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mGameData")) {
      throw new IllegalStateException("mGameData is required, but not found in the bundle.");
    }
    mason.gameData = bundle.getParcelable("mGameData");
    if (!bundle.containsKey("mResultEvent")) {
      throw new IllegalStateException("mResultEvent is required, but not found in the bundle.");
    }
    mason.resultEvent = bundle.getParcelable("mResultEvent");
  }

  @NonNull
  public static LiveSingleGameResultFragmentBuilder builder(@NonNull GameData mGameData, @NonNull GameResultEvent mResultEvent) {
    return new LiveSingleGameResultFragmentBuilder(mGameData, mResultEvent);
  }

  public static final class LiveSingleGameResultFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public LiveSingleGameResultFragmentBuilder(@NonNull GameData mGameData, @NonNull GameResultEvent mResultEvent) {
      mBundle.putParcelable("mGameData", mGameData);
      mBundle.putParcelable("mResultEvent", mResultEvent);
    }

    @NonNull
    public LiveSingleGameResultFragment applyTo(@NonNull LiveSingleGameResultFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public LiveSingleGameResultFragment createFragment() {
      LiveSingleGameResultFragment mason = new LiveSingleGameResultFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
