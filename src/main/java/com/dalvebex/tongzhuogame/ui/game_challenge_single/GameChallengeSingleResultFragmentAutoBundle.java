/*
 * Passes the required GameResultEvent of a GameChallengeSingleResultFragment through its argument
 * Bundle under the key "mEvent". Builder takes the event up front, so every Bundle it makes has
 * the key, and attaches that Bundle to a new or existing fragment. bind copies the event into
 * resultEvent, and pack writes resultEvent into a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public final class GameChallengeSingleResultFragmentAutoBundle {
  @NonNull
  public static GameChallengeSingleResultFragmentAutoBundle.Builder builder(
      @NonNull GameResultEvent mEvent) {
    return new GameChallengeSingleResultFragmentAutoBundle.Builder(mEvent);
  }

  public static void bind(@NonNull GameChallengeSingleResultFragment target) {
    // With no arguments, nothing is checked and resultEvent stays as it was.
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GameChallengeSingleResultFragment target,
      @NonNull Bundle bundle) {
    // Fails fast with IllegalStateException when the fragment's arguments lack the event, for
    // example when the fragment was not made through Builder.
    if (!bundle.containsKey("mEvent")) {
      throw new IllegalStateException("mEvent is required, but not found in the bundle.");
    }
    target.resultEvent = (GameResultEvent) bundle.getParcelable("mEvent");
  }

  public static void pack(@NonNull GameChallengeSingleResultFragment target,
      @NonNull Bundle state) {
    // pack needs a non-null resultEvent, so it works only after bind or a direct assignment has
    // set the field.
    if (target.resultEvent != null) {
      state.putParcelable("mEvent", target.resultEvent);
    } else {
      throw new IllegalStateException("mEvent must not be null.");
    }
  }

  /**
   * A class to help create GameChallengeSingleResultFragment
   * fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull GameResultEvent mEvent) {
      mArguments = new Bundle();
      mArguments.putParcelable("mEvent", mEvent);
    }

    @NonNull
    public GameChallengeSingleResultFragment create() {
      GameChallengeSingleResultFragment fragment = new GameChallengeSingleResultFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public GameChallengeSingleResultFragment applyTo(@NonNull GameChallengeSingleResultFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
