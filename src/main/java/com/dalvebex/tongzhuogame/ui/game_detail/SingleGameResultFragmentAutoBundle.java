/*
 * Passes two required Parcelables, a GameData and a GameResultEvent, to SingleGameResultFragment
 * through its argument Bundle. Builder takes both up front and attaches the Bundle to a new or
 * existing fragment. bind copies them into gameData and resultEvent, and pack writes both fields
 * into a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public final class SingleGameResultFragmentAutoBundle {
  @NonNull
  public static SingleGameResultFragmentAutoBundle.Builder builder(@NonNull GameData mGameData,
      @NonNull GameResultEvent mResultEvent) {
    return new SingleGameResultFragmentAutoBundle.Builder(mGameData, mResultEvent);
  }

  public static void bind(@NonNull SingleGameResultFragment target) {
    // When there are no arguments, neither field is checked or assigned.
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull SingleGameResultFragment target, @NonNull Bundle bundle) {
    // Checks and assignments alternate, so a Bundle with "mGameData" but no "mResultEvent" sets
    // gameData before throwing, while a Bundle missing "mGameData" throws with nothing changed.
    if (!bundle.containsKey("mGameData")) {
      throw new IllegalStateException("mGameData is required, but not found in the bundle.");
    }
    target.gameData = (GameData) bundle.getParcelable("mGameData");
    if (!bundle.containsKey("mResultEvent")) {
      throw new IllegalStateException("mResultEvent is required, but not found in the bundle.");
    }
    target.resultEvent = (GameResultEvent) bundle.getParcelable("mResultEvent");
  }

  public static void pack(@NonNull SingleGameResultFragment target, @NonNull Bundle state) {
    // pack keeps the same order: a null gameData throws before anything is written, while a null
    // resultEvent throws after "mGameData" is already in state.
    if (target.gameData != null) {
      state.putParcelable("mGameData", target.gameData);
    } else {
      throw new IllegalStateException("mGameData must not be null.");
    }
    if (target.resultEvent != null) {
      state.putParcelable("mResultEvent", target.resultEvent);
    } else {
      throw new IllegalStateException("mResultEvent must not be null.");
    }
  }

  /**
   * A class to help create SingleGameResultFragment fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull GameData mGameData, @NonNull GameResultEvent mResultEvent) {
      // Both keys are stored here, so the arguments attached by create or applyTo pass bind's
      // presence checks.
      mArguments = new Bundle();
      mArguments.putParcelable("mGameData", mGameData);
      mArguments.putParcelable("mResultEvent", mResultEvent);
    }

    @NonNull
    public SingleGameResultFragment create() {
      SingleGameResultFragment fragment = new SingleGameResultFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public SingleGameResultFragment applyTo(@NonNull SingleGameResultFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
