/*
 * Moves two login flags between a LoginFragment and its argument Bundle. The builder always writes
 * mNeedSetUsername and adds mIsLoginOut only through withLoginOut. bind requires the first key and
 * copies the second only when present, and pack writes both flags back. The field names drop the
 * "m" that the keys carry, so keys must be changed in the builder, bind and pack together.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LoginFragmentAutoBundle {
  public static @NonNull LoginFragmentBuilder builder(boolean needSetUsername) {
    return new LoginFragmentBuilder(needSetUsername);
  }

  /**
   * Fragments with no arguments are left untouched rather than failing the required-key check.
   */
  public static void bind(@NonNull final LoginFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull final LoginFragment target, @NonNull Bundle source) {
    if (!source.containsKey("mNeedSetUsername")) {
      throw new IllegalStateException("mNeedSetUsername is required, but not found in the bundle.");
    }
    target.needSetUsername = source.getBoolean("mNeedSetUsername");
    // Without this key, isLoginOut keeps whatever value it already had; for example,
    // builder(true).build() followed by bind sets needSetUsername to true and leaves isLoginOut
    // unchanged.
    if (source.containsKey("mIsLoginOut")) {
      target.isLoginOut = source.getBoolean("mIsLoginOut");
    }
  }

  public static void pack(@NonNull final LoginFragment source, @NonNull Bundle target) {
    // Both flags are always written, so a later bind from this Bundle restores isLoginOut as well.
    target.putBoolean("mNeedSetUsername", source.needSetUsername);
    target.putBoolean("mIsLoginOut", source.isLoginOut);
  }

  public static final class LoginFragmentBuilder {
    private final Bundle bundle;

    public LoginFragmentBuilder(boolean needSetUsername) {
      bundle = new Bundle();
      bundle.putBoolean("mNeedSetUsername", needSetUsername);
    }

    /**
     * Returns this so calls chain, as in builder(false).withLoginOut(true).build().
     */
    public @NonNull LoginFragmentBuilder withLoginOut(boolean isLoginOut) {
      bundle.putBoolean("mIsLoginOut", isLoginOut);
      return this;
    }

    public @NonNull LoginFragment build() {
      LoginFragment fragment = new LoginFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull LoginFragment buildInto(@NonNull LoginFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
