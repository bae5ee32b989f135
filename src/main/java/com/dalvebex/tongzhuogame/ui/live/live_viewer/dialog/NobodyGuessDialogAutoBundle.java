/*
 * Transfers a timeout flag and a GuessWordSpeak between a NobodyGuessDialog and a Bundle. The
 * Builder writes both and sets the Bundle as arguments on a new or given dialog. bind reads them
 * back into isTimeOut and mGuessWordSpeak, and pack writes them out under the same keys.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;

public final class NobodyGuessDialogAutoBundle {
  public static void bind(@NonNull NobodyGuessDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * isTimeOut is checked first. A Bundle holding only mGuessWordSpeak throws IllegalStateException
   * before the speak is read, while one holding only isTimeOut sets the flag and then throws.
   */
  public static void bind(@NonNull NobodyGuessDialog target, @NonNull Bundle source) {
    if (!source.containsKey("isTimeOut")) {
      throw new IllegalStateException("isTimeOut is required, but not found in the bundle.");
    }
    target.isTimeOut = source.getBoolean("isTimeOut");
    if (!source.containsKey("mGuessWordSpeak")) {
      throw new IllegalStateException("mGuessWordSpeak is required, but not found in the bundle.");
    }
    target.mGuessWordSpeak = (GuessWordSpeak) source.getParcelable("mGuessWordSpeak");
  }

  /**
   * The flag is written before the speak is null-checked, so a failing call leaves isTimeOut
   * already in target.
   */
  public static void pack(@NonNull NobodyGuessDialog source, @NonNull Bundle target) {
    target.putBoolean("isTimeOut", source.isTimeOut);
    if (source.mGuessWordSpeak == null) {
      throw new IllegalStateException("mGuessWordSpeak must not be null.");
    }
    target.putParcelable("mGuessWordSpeak", source.mGuessWordSpeak);
  }

  @NonNull
  public static Builder builder(boolean isTimeOut, @NonNull GuessWordSpeak mGuessWordSpeak) {
    return new Builder(isTimeOut, mGuessWordSpeak);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(boolean isTimeOut, @NonNull GuessWordSpeak mGuessWordSpeak) {
      mArguments.putBoolean("isTimeOut", isTimeOut);
      mArguments.putParcelable("mGuessWordSpeak", mGuessWordSpeak);
    }

    @NonNull
    public NobodyGuessDialog build() {
      NobodyGuessDialog fragment = new NobodyGuessDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public NobodyGuessDialog applyTo(@NonNull NobodyGuessDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
