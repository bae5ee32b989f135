/*
 * Passes two optional values, a long fight id and a boolean lost flag, to
 * GameChallengeResultFragment through its argument Bundle. The Builder's two setters are
 * independent and chainable, and create or applyTo attach the Bundle to a fragment. bind copies
 * each key that is present into fightId or losed, and pack writes both fields into a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GameChallengeResultFragmentAutoBundle {
  @NonNull
  public static GameChallengeResultFragmentAutoBundle.Builder builder() {
    return new GameChallengeResultFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull GameChallengeResultFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GameChallengeResultFragment target, @NonNull Bundle bundle) {
    // Each key is tested on its own: builder().setFightId(42).create() followed by bind sets
    // fightId to 42 and leaves losed at its current value.
    if (bundle.containsKey("mFightId")) {
      target.fightId = bundle.getLong("mFightId");
    }
    if (bundle.containsKey("mLosed")) {
      target.losed = bundle.getBoolean("mLosed");
    }
  }

  public static void pack(@NonNull GameChallengeResultFragment target, @NonNull Bundle state) {
    // Both values are always written, so binding again from packed state restores both fields.
    state.putLong("mFightId", target.fightId);
    state.putBoolean("mLosed", target.losed);
  }

  /**
   * A class to help create GameChallengeResultFragment
   * fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public GameChallengeResultFragmentAutoBundle.Builder setFightId(long mFightId) {
      mArguments.putLong("mFightId", mFightId);
      return this;
    }

    @NonNull
    public GameChallengeResultFragmentAutoBundle.Builder setLosed(boolean mLosed) {
      mArguments.putBoolean("mLosed", mLosed);
      return this;
    }

    @NonNull
    public GameChallengeResultFragment create() {
      GameChallengeResultFragment fragment = new GameChallengeResultFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public GameChallengeResultFragment applyTo(@NonNull GameChallengeResultFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
