/*
 * Passes an optional onlyBattle flag to LiveGameFragment through its argument Bundle. Builder sets
 * the flag if asked and attaches the Bundle to a fragment. bind copies it into the onlyBattle
 * field, and pack saves that field into a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveGameFragmentAutoBundle {
  @NonNull
  public static LiveGameFragmentAutoBundle.Builder builder() {
    return new LiveGameFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull LiveGameFragment target) {
    // A fragment with no arguments skips binding, and onlyBattle keeps its current value.
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull LiveGameFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("onlyBattle")) {
      target.onlyBattle = bundle.getBoolean("onlyBattle");
    }
  }

  public static void pack(@NonNull LiveGameFragment target, @NonNull Bundle state) {
    // Written unconditionally, unlike bind's presence check, so packed state always carries the
    // key.
    state.putBoolean("onlyBattle", target.onlyBattle);
  }

  /**
   * A class to help create LiveGameFragment fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public LiveGameFragmentAutoBundle.Builder setOnlyBattle(boolean onlyBattle) {
      mArguments.putBoolean("onlyBattle", onlyBattle);
      return this;
    }

    @NonNull
    public LiveGameFragment create() {
      LiveGameFragment fragment = new LiveGameFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public LiveGameFragment applyTo(@NonNull LiveGameFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
