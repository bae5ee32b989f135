/*
 * Carries one boolean, isCoin, to a BloodyBattleRankActivity under the key "mIsCoin". The builder
 * puts it in a Bundle and copies that into a new or an existing Intent. bind reads it back from
 * the Intent extras or from a Bundle, and pack writes it into a state Bundle for a later bind.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BloodyBattleRankActivityAutoBundle {

  @NonNull
  public static BloodyBattleRankActivityBuilder builder(boolean isCoin) {
    return new BloodyBattleRankActivityBuilder(isCoin);
  }

  public static void bind(@NonNull BloodyBattleRankActivity target, @NonNull Intent intent) {
    // An Intent with no extras leaves isCoin unchanged rather than failing the required-key check.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull BloodyBattleRankActivity target, @NonNull Bundle bundle) {
    // The key must be present, so an absent value is an error rather than getBoolean's silent
    // default of false.
    if (!bundle.containsKey("mIsCoin")) {
      throw new IllegalStateException("mIsCoin is required, but not found in the bundle.");
    }
    target.isCoin = bundle.getBoolean("mIsCoin");
  }

  public static void pack(@NonNull BloodyBattleRankActivity target, @NonNull Bundle state) {
    state.putBoolean("mIsCoin", target.isCoin);
  }

  public static final class BloodyBattleRankActivityBuilder {
    private final Bundle mArguments;

    public BloodyBattleRankActivityBuilder(boolean isCoin) {
      mArguments = new Bundle();

      mArguments.putBoolean("mIsCoin", isCoin);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, BloodyBattleRankActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
