/*
 * Moves the single required string mSource between a RecommendLiveActivity and Android Bundles and
 * Intents. A caller fills the extras through builder and applyTo, and the activity reads them back
 * with bind. pack writes the field into a Bundle so that a later bind can restore it. bind throws
 * when the key is absent and pack throws when the field is null, so a Bundle filled by pack always
 * passes bind.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RecommendLiveActivityAutoBundle {
  public static void bind(@NonNull RecommendLiveActivity target, @NonNull Intent source) {
    // An Intent with no extras at all is skipped silently and leaves mSource as it was. Extras
    // that lack the key reach the Bundle overload, which throws.
    if (source.getExtras() == null) return;
    bind(target, source.getExtras());
  }

  public static void bind(@NonNull RecommendLiveActivity target, @NonNull Bundle source) {
    if (source.containsKey("mSource")) {
      target.mSource = source.getString("mSource");
    } else {
      throw new IllegalStateException("mSource is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull RecommendLiveActivity source, @NonNull Bundle target) {
    if (source.mSource == null) {
      throw new IllegalStateException("mSource must not be null.");
    }
    target.putString("mSource", source.mSource);
  }

  @NonNull
  public static RecommendLiveActivityBundleBuilder builder(@NonNull String mSource) {
    return new RecommendLiveActivityBundleBuilder(mSource);
  }

  public static final class RecommendLiveActivityBundleBuilder {
    private final Bundle bundler = new Bundle();

    public RecommendLiveActivityBundleBuilder(@NonNull String mSource) {
      bundler.putString("mSource", mSource);
    }

    @NonNull
    public Intent applyTo(@NonNull Context context) {
      final Intent intent = new Intent(context, RecommendLiveActivity.class);
      intent.putExtras(bundler);
      return intent;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      intent.putExtras(bundler);
      return intent;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public Bundle getArgs() {
      return bundler;
    }
  }
}
