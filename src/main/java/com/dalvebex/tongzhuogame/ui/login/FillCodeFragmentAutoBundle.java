/*
 * Carries an account string between a FillCodeFragment and its argument Bundle under the key
 * "mAccount". The builder stores the account in a fresh Bundle and attaches it as the fragment's
 * arguments. bind copies the value back into the account field, and pack writes the field into a
 * Bundle, so all three paths must agree on the key.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FillCodeFragmentAutoBundle {
  public static @NonNull FillCodeFragmentBuilder builder(@NonNull String account) {
    return new FillCodeFragmentBuilder(account);
  }

  /**
   * A fragment without arguments is skipped, so its account field keeps its current value.
   */
  public static void bind(@NonNull final FillCodeFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull final FillCodeFragment target, @NonNull Bundle source) {
    // Only the key's presence is checked; a key stored with a null value is copied as null.
    if (!source.containsKey("mAccount")) {
      throw new IllegalStateException("mAccount is required, but not found in the bundle.");
    }
    target.account = source.getString("mAccount");
  }

  public static void pack(@NonNull final FillCodeFragment source, @NonNull Bundle target) {
    // Because pack refuses a null account, a Bundle it fills always passes the key check in bind.
    if (source.account == null) {
      throw new IllegalStateException("mAccount must not be null.");
    }
    target.putString("mAccount", source.account);
  }

  public static final class FillCodeFragmentBuilder {
    private final Bundle bundle;

    public FillCodeFragmentBuilder(@NonNull String account) {
      bundle = new Bundle();
      bundle.putString("mAccount", account);
    }

    public @NonNull FillCodeFragment build() {
      FillCodeFragment fragment = new FillCodeFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull FillCodeFragment buildInto(@NonNull FillCodeFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
