/*
 * Copies the required int position between a RelationshipFragment and its argument Bundle.
 * builder(position) fills a Bundle, and createFragment or applyTo installs it as the arguments.
 * The no-argument bind reads the value back, skipping silently when there are no arguments, and
 * pack writes position for a later bind.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RelationshipFragmentAutoBundle {
  public static void bind(@NonNull RelationshipFragment target) {
    if (target.getArguments() == null) return;
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull RelationshipFragment target, @NonNull Bundle source) {
    // containsKey separates an absent position from a real position of 0, since getInt returns 0
    // for both.
    if (source.containsKey("position")) {
      target.position = source.getInt("position");
    } else {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull RelationshipFragment source, @NonNull Bundle target) {
    // position is an int and is always written, so the resulting Bundle always passes the check in
    // bind.
    target.putInt("position", source.position);
  }

  @NonNull
  public static RelationshipFragmentBundleBuilder builder(int position) {
    return new RelationshipFragmentBundleBuilder(position);
  }

  public static final class RelationshipFragmentBundleBuilder {
    private final Bundle bundler = new Bundle();

    public RelationshipFragmentBundleBuilder(int position) {
      bundler.putInt("position", position);
    }

    @NonNull
    public RelationshipFragment createFragment() {
      final RelationshipFragment fragment = new RelationshipFragment();
      fragment.setArguments(bundler);
      return fragment;
    }

    @NonNull
    public RelationshipFragment applyTo(@NonNull RelationshipFragment fragment) {
      fragment.setArguments(bundler);
      return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public Bundle getArgs() {
      return bundler;
    }
  }
}
