/*
 * Moves a BloodyBattleAwardDialog's two arguments, a float under "mAwardValue" and a string under
 * "mBgUrl", between Bundles and the dialog's awardValue and bgUrl fields. The builder fills a
 * Bundle and sets it as the arguments of a new or given dialog. bind reads those arguments back
 * into the fields, and pack writes the fields into a state Bundle under the same keys so that bind
 * can restore them.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BloodyBattleAwardDialogAutoBundle {

  @NonNull
  public static BloodyBattleAwardDialogBuilder builder(float awardValue, @NonNull String bgUrl) {
    return new BloodyBattleAwardDialogBuilder(awardValue, bgUrl);
  }

  /**
   * When the dialog has no arguments, nothing happens and the fields keep their current values
   * instead of throwing.
   */
  public static void bind(@NonNull BloodyBattleAwardDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull BloodyBattleAwardDialog target, @NonNull Bundle bundle) {
    // Each key is checked just before it is read, so a missing "mBgUrl" throws after awardValue
    // has already been set.
    if (!bundle.containsKey("mAwardValue")) {
      throw new IllegalStateException("mAwardValue is required, but not found in the bundle.");
    }
    target.awardValue = bundle.getFloat("mAwardValue");
    if (!bundle.containsKey("mBgUrl")) {
      throw new IllegalStateException("mBgUrl is required, but not found in the bundle.");
    }
    target.bgUrl = bundle.getString("mBgUrl");
  }

  public static void pack(@NonNull BloodyBattleAwardDialog target, @NonNull Bundle state) {
    state.putFloat("mAwardValue", target.awardValue);
    // awardValue is already in state by the time a null bgUrl throws here.
    if (target.bgUrl == null) {
      throw new IllegalStateException("mBgUrl must not be null.");
    }
    state.putString("mBgUrl", target.bgUrl);
  }

  public static final class BloodyBattleAwardDialogBuilder {
    private final Bundle mArguments;

    public BloodyBattleAwardDialogBuilder(float awardValue, @NonNull String bgUrl) {
      mArguments = new Bundle();

      mArguments.putFloat("mAwardValue", awardValue);
      mArguments.putString("mBgUrl", bgUrl);
    }

    @NonNull
    public BloodyBattleAwardDialog build() {
      BloodyBattleAwardDialog fragment = new BloodyBattleAwardDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public BloodyBattleAwardDialog attachTo(@NonNull BloodyBattleAwardDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
