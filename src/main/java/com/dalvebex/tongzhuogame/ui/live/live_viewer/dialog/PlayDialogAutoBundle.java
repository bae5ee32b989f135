/*
 * Carries a channel string between a PlayDialog and a Bundle. The Builder stores it and sets the
 * Bundle as the dialog's arguments, bind reads it into the channel field, and pack writes it back
 * under the same key.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PlayDialogAutoBundle {
  public static void bind(@NonNull PlayDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * A missing channel key throws IllegalStateException, but a key stored with a null value passes
   * here and is rejected only by pack.
   */
  public static void bind(@NonNull PlayDialog target, @NonNull Bundle source) {
    if (!source.containsKey("channel")) {
      throw new IllegalStateException("channel is required, but not found in the bundle.");
    }
    target.channel = source.getString("channel");
  }

  public static void pack(@NonNull PlayDialog source, @NonNull Bundle target) {
    if (source.channel == null) {
      throw new IllegalStateException("channel must not be null.");
    }
    target.putString("channel", source.channel);
  }

  @NonNull
  public static Builder builder(@NonNull String channel) {
    return new Builder(channel);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull String channel) {
      mArguments.putString("channel", channel);
    }

    @NonNull
    public PlayDialog build() {
      PlayDialog fragment = new PlayDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public PlayDialog applyTo(@NonNull PlayDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
