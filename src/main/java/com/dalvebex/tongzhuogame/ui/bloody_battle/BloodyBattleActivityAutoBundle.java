/*
 * Passes a single optional coin-mode flag to BloodyBattleActivity under the key "mIsCoin". The
 * builder sets it and builds the launch Intent, bind copies it into the activity's coinMode field
 * when present, and pack always saves the field back under the same key.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BloodyBattleActivityAutoBundle {

  @NonNull
  public static BloodyBattleActivityBundleBuilder builder() {
    return new BloodyBattleActivityBundleBuilder();
  }

  public static final class BloodyBattleActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public BloodyBattleActivityBundleBuilder() {
    }

    @NonNull
    public BloodyBattleActivityBundleBuilder setCoin(boolean isCoin) {
      // If setCoin is never called, the key is absent and bind leaves coinMode at whatever value
      // it already has.
      mBundle.putBoolean("mIsCoin", isCoin);
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, BloodyBattleActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull BloodyBattleActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull BloodyBattleActivity target, @NonNull Bundle savedInstanceState) {
    // Reading only on presence keeps the field's default when the flag was not sent.
    if (savedInstanceState.containsKey("mIsCoin")) {
      target.coinMode = savedInstanceState.getBoolean("mIsCoin");
    }
  }

  public static void pack(@NonNull BloodyBattleActivity source, @NonNull Bundle state) {
    // Always written, so a state Bundle from pack restores the flag whether it is true or false.
    state.putBoolean("mIsCoin", source.coinMode);
  }
}
