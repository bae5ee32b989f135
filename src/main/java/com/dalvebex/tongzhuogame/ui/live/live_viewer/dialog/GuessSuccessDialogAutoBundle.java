/*
 * Passes a GuessWordSpeak and a SenderInfo between a GuessSuccessDialog and a Bundle as
 * Parcelables. The Builder stores both and sets the Bundle as the arguments of a new or given
 * dialog. bind pulls them back into the speak and senderInfo fields, and pack writes those fields
 * out under the same keys.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;

public final class GuessSuccessDialogAutoBundle {
  public static void bind(@NonNull GuessSuccessDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GuessSuccessDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mGuessWordSpeak")) {
      throw new IllegalStateException("mGuessWordSpeak is required, but not found in the bundle.");
    }
    // getParcelable returns a plain Parcelable that is cast here, so a value of another Parcelable
    // type under this key throws ClassCastException.
    target.speak = (GuessWordSpeak) source.getParcelable("mGuessWordSpeak");
    if (!source.containsKey("mSenderInfo")) {
      throw new IllegalStateException("mSenderInfo is required, but not found in the bundle.");
    }
    target.senderInfo = (SenderInfo) source.getParcelable("mSenderInfo");
  }

  /**
   * Both values are required, and a null field throws IllegalStateException. speak is checked and
   * written first, so when only senderInfo is null the speak entry is already in target when the
   * exception is thrown.
   */
  public static void pack(@NonNull GuessSuccessDialog source, @NonNull Bundle target) {
    if (source.speak == null) {
      throw new IllegalStateException("mGuessWordSpeak must not be null.");
    }
    target.putParcelable("mGuessWordSpeak", source.speak);
    if (source.senderInfo == null) {
      throw new IllegalStateException("mSenderInfo must not be null.");
    }
    target.putParcelable("mSenderInfo", source.senderInfo);
  }

  @NonNull
  public static Builder builder(@NonNull GuessWordSpeak mGuessWordSpeak,
      @NonNull SenderInfo mSenderInfo) {
    return new Builder(mGuessWordSpeak, mSenderInfo);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull GuessWordSpeak mGuessWordSpeak, @NonNull SenderInfo mSenderInfo) {
      mArguments.putParcelable("mGuessWordSpeak", mGuessWordSpeak);
      mArguments.putParcelable("mSenderInfo", mSenderInfo);
    }

    @NonNull
    public GuessSuccessDialog build() {
      GuessSuccessDialog fragment = new GuessSuccessDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public GuessSuccessDialog applyTo(@NonNull GuessSuccessDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
