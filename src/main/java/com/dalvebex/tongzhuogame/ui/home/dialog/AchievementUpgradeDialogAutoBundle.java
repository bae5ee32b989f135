/*
 * Carries the one required level string for the achievement upgrade screen through an Intent.
 * Builder puts level into a Bundle and either builds an Intent aimed at AchievementUpgradeDialog
 * or adds the extras to a given Intent, while bind reads it back and pack saves it. Both bind and
 * pack treat a missing or null level as an error.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AchievementUpgradeDialogAutoBundle {
  @NonNull
  public static AchievementUpgradeDialogAutoBundle.Builder builder(@NonNull String level) {
    return new AchievementUpgradeDialogAutoBundle.Builder(level);
  }

  /**
   * With no extras at all this returns quietly and level is left as is. With extras that lack the
   * key, the Bundle overload throws.
   */
  public static void bind(@NonNull AchievementUpgradeDialog target, @NonNull Intent state) {
    if (state.getExtras() != null) {
      bind(target, state.getExtras());
    }
  }

  public static void bind(@NonNull AchievementUpgradeDialog target, @NonNull Bundle state) {
    if (!state.containsKey("level")) {
      throw new IllegalStateException("level is required, but not found in the bundle.");
    }
    target.level = state.getString("level");

  }

  public static void pack(@NonNull AchievementUpgradeDialog source, @NonNull Bundle state) {
    if (source.level == null) {
      throw new IllegalStateException("level must not be null.");
    }
    state.putString("level", source.level);

  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull String level) {
      mArguments = new Bundle();
      mArguments.putString("level", level);
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AchievementUpgradeDialog.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent into(@NonNull Intent intent) {
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
