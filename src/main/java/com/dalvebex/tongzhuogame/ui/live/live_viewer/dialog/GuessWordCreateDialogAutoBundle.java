/*
 * Carries one optional isRule flag between a GuessWordCreateDialog and a Bundle; the Builder
 * writes it only when setIsRule is called.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GuessWordCreateDialogAutoBundle {
  public static void bind(@NonNull GuessWordCreateDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * When isRule is absent nothing is thrown, and rule keeps the value the dialog already holds.
   */
  public static void bind(@NonNull GuessWordCreateDialog target, @NonNull Bundle source) {
    if (source.containsKey("isRule")) {
      target.rule = source.getBoolean("isRule");
    }
  }

  /**
   * pack always writes the flag, so a Bundle produced by pack sets rule on a later bind, even when
   * the flag is false.
   */
  public static void pack(@NonNull GuessWordCreateDialog source, @NonNull Bundle target) {
    target.putBoolean("isRule", source.rule);
  }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    /**
     * A Builder with no setter calls yields an empty Bundle, and bind on the resulting dialog
     * changes no field.
     */
    public Builder() {
    }

    @NonNull
    public Builder setIsRule(boolean isRule) {
      mArguments.putBoolean("isRule", isRule);
      return this;
    }

    @NonNull
    public GuessWordCreateDialog build() {
      GuessWordCreateDialog fragment = new GuessWordCreateDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public GuessWordCreateDialog applyTo(@NonNull GuessWordCreateDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
