/*
 * Carries one int type value between a LiveActionDialog and a Bundle under the key mType. The
 * Builder sets it as arguments, and bind reads it back into the type field.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveActionDialogAutoBundle {
  public static void bind(@NonNull LiveActionDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * The key must exist even though getInt would give 0 for a missing one, so a missing key throws
   * IllegalStateException instead of falling back to a default.
   */
  public static void bind(@NonNull LiveActionDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    target.type = source.getInt("mType");
  }

  /**
   * No null check is needed because type is a primitive int. A pack followed by a bind round-trips
   * it unchanged, so 3 stays 3.
   */
  public static void pack(@NonNull LiveActionDialog source, @NonNull Bundle target) {
    target.putInt("mType", source.type);
  }

  @NonNull
  public static Builder builder(int mType) {
    return new Builder(mType);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(int mType) {
      mArguments.putInt("mType", mType);
    }

    @NonNull
    public LiveActionDialog build() {
      LiveActionDialog fragment = new LiveActionDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public LiveActionDialog applyTo(@NonNull LiveActionDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
