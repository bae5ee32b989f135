/*
 * Passes one required AchievementInfo to the new-achievement dialog as the Parcelable under
 * "mAchievement", which fills the dialog's info field. Builder requires it in its constructor and
 * attaches it as arguments, bind reads it back and pack saves it. Both directions fail with
 * IllegalStateException rather than leave info empty.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.achievement.types.AchievementInfo;

public final class NewAchievementDialogAutoBundle {
  @NonNull
  public static NewAchievementDialogAutoBundle.Builder builder(
          @NonNull AchievementInfo achievement) {
    return new NewAchievementDialogAutoBundle.Builder(achievement);
  }

  public static void bind(@NonNull NewAchievementDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Only the key's presence is checked, so a key stored with a null value passes and sets info to
   * null.
   */
  public static void bind(@NonNull NewAchievementDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mAchievement")) {
      throw new IllegalStateException("mAchievement is required, but not found in the bundle.");
    }
    target.info = state.getParcelable("mAchievement");
  }

  public static void pack(@NonNull NewAchievementDialog source, @NonNull Bundle state) {
    if (source.info == null) {
      throw new IllegalStateException("mAchievement must not be null.");
    }
    // AchievementInfo must be Parcelable for this call to compile, which is also what lets it live
    // in arguments and saved state.
    state.putParcelable("mAchievement", source.info);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull AchievementInfo achievement) {
      mArguments = new Bundle();
      mArguments.putParcelable("mAchievement", achievement);
    }

    @NonNull
    public NewAchievementDialog build() {
      NewAchievementDialog dialog = new NewAchievementDialog();
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public NewAchievementDialog into(@NonNull NewAchievementDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
