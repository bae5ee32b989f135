/*
 * Moves the needSetUsername and isLoginOut flags between a LoginRecoverSnsFragment and its
 * argument Bundle. The builder writes the required mNeedSetUsername and, through withLoginOut, the
 * optional mIsLoginOut. bind reads them back into the fragment's fields, and pack writes the
 * fields into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LoginRecoverSnsFragmentAutoBundle {
  public static @NonNull LoginRecoverSnsFragmentBuilder builder(boolean needSetUsername) {
    return new LoginRecoverSnsFragmentBuilder(needSetUsername);
  }

  public static void bind(@NonNull final LoginRecoverSnsFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * A missing mNeedSetUsername throws before any field is assigned, so a failed bind changes
   * nothing.
   */
  public static void bind(@NonNull final LoginRecoverSnsFragment target, @NonNull Bundle source) {
    if (!source.containsKey("mNeedSetUsername")) {
      throw new IllegalStateException("mNeedSetUsername is required, but not found in the bundle.");
    }
    target.needSetUsername = source.getBoolean("mNeedSetUsername");
    // The optional flag is read only when present; otherwise the field keeps its prior value.
    if (source.containsKey("mIsLoginOut")) {
      target.isLoginOut = source.getBoolean("mIsLoginOut");
    }
  }

  public static void pack(@NonNull final LoginRecoverSnsFragment source, @NonNull Bundle target) {
    // Both keys are always written, so a packed Bundle carries both flags into the next bind.
    target.putBoolean("mNeedSetUsername", source.needSetUsername);
    target.putBoolean("mIsLoginOut", source.isLoginOut);
  }

  public static final class LoginRecoverSnsFragmentBuilder {
    private final Bundle bundle;

    public LoginRecoverSnsFragmentBuilder(boolean needSetUsername) {
      bundle = new Bundle();
      bundle.putBoolean("mNeedSetUsername", needSetUsername);
    }

    public @NonNull LoginRecoverSnsFragmentBuilder withLoginOut(boolean isLoginOut) {
      bundle.putBoolean("mIsLoginOut", isLoginOut);
      return this;
    }

    /**
     * Each call creates a new fragment, and all of them receive this builder's single Bundle
     * instance.
     */
    public @NonNull LoginRecoverSnsFragment build() {
      LoginRecoverSnsFragment fragment = new LoginRecoverSnsFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull LoginRecoverSnsFragment buildInto(@NonNull LoginRecoverSnsFragment target) {
      target.setArguments(bundle);
      return target;
    }

    /**
     * Returns the builder's own Bundle rather than a copy, so later puts on it are seen by later
     * build or buildInto calls.
     */
    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
