/*
 * Does the same job for RecommendLiveFragment through its fragment arguments. builder stores
 * mSource in a Bundle, and createFragment or applyTo installs that Bundle as the arguments. The
 * no-argument bind then reads the value back from getArguments. pack refuses a null mSource, so
 * its output always satisfies the required-key check in bind.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RecommendLiveFragmentAutoBundle {
  public static void bind(@NonNull RecommendLiveFragment target) {
    // A fragment with no arguments returns quietly instead of throwing. Only a Bundle that is
    // present but lacks mSource raises the IllegalStateException.
    if (target.getArguments() == null) return;
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull RecommendLiveFragment target, @NonNull Bundle source) {
    if (source.containsKey("mSource")) {
      target.mSource = source.getString("mSource");
    } else {
      throw new IllegalStateException("mSource is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull RecommendLiveFragment source, @NonNull Bundle target) {
    if (source.mSource == null) {
      throw new IllegalStateException("mSource must not be null.");
    }
    target.putString("mSource", source.mSource);
  }

  @NonNull
  public static RecommendLiveFragmentBundleBuilder builder(@NonNull String mSource) {
    return new RecommendLiveFragmentBundleBuilder(mSource);
  }

  public static final class RecommendLiveFragmentBundleBuilder {
    private final Bundle bundler = new Bundle();

    public RecommendLiveFragmentBundleBuilder(@NonNull String mSource) {
      bundler.putString("mSource", mSource);
    }

    @NonNull
    public RecommendLiveFragment createFragment() {
      final RecommendLiveFragment fragment = new RecommendLiveFragment();
      // The builder's own bundler becomes the arguments, so the value written in the constructor
      // is what bind will find.
      fragment.setArguments(bundler);
      return fragment;
    }

    @NonNull
    public RecommendLiveFragment applyTo(@NonNull RecommendLiveFragment fragment) {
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
