/*
 * Carries the required int position from a caller to RelationshipActivity through Intent extras.
 * builder(position) fills a Bundle. applyTo either creates an explicit Intent for
 * RelationshipActivity or adds the extras to an Intent the caller already has. The activity calls
 * bind with its Intent, and pack writes position into a Bundle that a later bind can read.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RelationshipActivityAutoBundle {
  public static void bind(@NonNull RelationshipActivity target, @NonNull Intent source) {
    // With no extras, position keeps its current value. Extras that lack the key make the Bundle
    // overload throw.
    if (source.getExtras() == null) return;
    bind(target, source.getExtras());
  }

  public static void bind(@NonNull RelationshipActivity target, @NonNull Bundle source) {
    if (source.containsKey("position")) {
      target.position = source.getInt("position");
    } else {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull RelationshipActivity source, @NonNull Bundle target) {
    target.putInt("position", source.position);
  }

  @NonNull
  public static RelationshipActivityBundleBuilder builder(int position) {
    return new RelationshipActivityBundleBuilder(position);
  }

  public static final class RelationshipActivityBundleBuilder {
    private final Bundle bundler = new Bundle();

    public RelationshipActivityBundleBuilder(int position) {
      bundler.putInt("position", position);
    }

    @NonNull
    public Intent applyTo(@NonNull Context context) {
      final Intent intent = new Intent(context, RelationshipActivity.class);
      intent.putExtras(bundler);
      return intent;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      // putExtras merges into the Intent's existing extras. An existing position key is replaced
      // and other keys stay.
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
