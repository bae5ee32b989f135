/*
 * Passes an edit mode and an optional auto-scroll flag to EditProfileActivity through Intent
 * extras. The Builder collects the values in a Bundle, and createIntent or applyTo puts them into
 * an Intent. bind(target, intent) reads them from the Intent's extras into the activity's fields,
 * and pack writes both fields out, for example into saved state.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditProfileActivityAutoBundle {
  @NonNull
  public static EditProfileActivityAutoBundle.Builder builder(int editMode) {
    return new EditProfileActivityAutoBundle.Builder(editMode);
  }

  /**
   * An Intent with no extras leaves both fields unchanged rather than throwing.
   */
  public static void bind(final @NonNull EditProfileActivity target, final @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditProfileActivity target, final @NonNull Bundle state) {
    if (!state.containsKey("edit_mode")) {
      throw new IllegalStateException("edit_mode is required, but not found in the bundle.");
    }
    target.editMode = state.getInt("edit_mode");
    // The flag is optional: when the key is absent, autoScrollBottom keeps its existing value, so
    // the activity's own initial value acts as the default.
    if (state.containsKey("mAutoScrollBottom")) {
      target.autoScrollBottom = state.getBoolean("mAutoScrollBottom");
    }
  }

  public static void pack(final @NonNull EditProfileActivity target, final @NonNull Bundle state) {
    state.putInt("edit_mode", target.editMode);
    // The flag is always written, so a packed Bundle restores it even if the original Intent never
    // set it.
    state.putBoolean("mAutoScrollBottom", target.autoScrollBottom);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(int editMode) {
      mArguments = new Bundle();
      mArguments.putInt("edit_mode", editMode);
    }

    @NonNull
    public EditProfileActivityAutoBundle.Builder autoScrollBottom(boolean autoScrollBottom) {
      mArguments.putBoolean("mAutoScrollBottom", autoScrollBottom);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, EditProfileActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      // Adds the same keys to an Intent supplied by the caller instead of building a new one.
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
