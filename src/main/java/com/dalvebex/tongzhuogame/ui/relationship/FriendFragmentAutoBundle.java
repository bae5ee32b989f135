/*
 * Copies the required int type between a FriendFragment and its argument Bundle. builder(type)
 * puts the value into a Bundle, and createFragment or applyTo sets that Bundle as the arguments.
 * bind reads the value back, and pack writes the current field for a later bind.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FriendFragmentAutoBundle {
  public static void bind(@NonNull FriendFragment target) {
    if (target.getArguments() == null) return;
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull FriendFragment target, @NonNull Bundle source) {
    // containsKey is checked first because getInt returns 0 for a missing key. Without the check,
    // a missing key could not be told apart from a real type of 0.
    if (source.containsKey("type")) {
      target.type = source.getInt("type");
    } else {
      throw new IllegalStateException("type is required, but not found in the bundle.");
    }
  }

  public static void pack(@NonNull FriendFragment source, @NonNull Bundle target) {
    // An int field always has a value, so no null check is needed and a Bundle filled here always
    // binds.
    target.putInt("type", source.type);
  }

  @NonNull
  public static FriendFragmentBundleBuilder builder(int type) {
    return new FriendFragmentBundleBuilder(type);
  }

  public static final class FriendFragmentBundleBuilder {
    private final Bundle bundler = new Bundle();

    public FriendFragmentBundleBuilder(int type) {
      bundler.putInt("type", type);
    }

    @NonNull
    public FriendFragment createFragment() {
      final FriendFragment fragment = new FriendFragment();
      fragment.setArguments(bundler);
      return fragment;
    }

    @NonNull
    public FriendFragment applyTo(@NonNull FriendFragment fragment) {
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
