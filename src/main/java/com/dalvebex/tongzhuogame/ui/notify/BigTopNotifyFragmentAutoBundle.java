/*
 * Passes an InnerAppNotifyEvent, stored as a Parcelable under "mNotifyEvent", between a
 * BigTopNotifyFragment and its argument Bundle. The builder puts the event into a new Bundle and
 * attaches it, bind casts it back into the notifyEvent field, and pack writes the field out again.
 * The event is the only value carried, and it is required by both bind and pack.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BigTopNotifyFragmentAutoBundle {
  public static @NonNull BigTopNotifyFragmentBuilder builder(@NonNull InnerAppNotifyEvent notifyEvent) {
    return new BigTopNotifyFragmentBuilder(notifyEvent);
  }

  public static void bind(@NonNull final BigTopNotifyFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Only presence is checked; a key holding null yields a null notifyEvent.
   */
  public static void bind(@NonNull final BigTopNotifyFragment target, @NonNull Bundle source) {
    if (!source.containsKey("mNotifyEvent")) {
      throw new IllegalStateException("mNotifyEvent is required, but not found in the bundle.");
    }
    // If some other Parcelable type is stored under this key, the cast throws ClassCastException.
    target.notifyEvent = ((InnerAppNotifyEvent) source.getParcelable("mNotifyEvent"));
  }

  public static void pack(@NonNull final BigTopNotifyFragment source, @NonNull Bundle target) {
    // pack rejects a null event, so the Bundle it fills always satisfies the check in bind.
    if (source.notifyEvent == null) {
      throw new IllegalStateException("mNotifyEvent must not be null.");
    }
    target.putParcelable("mNotifyEvent", source.notifyEvent);
  }

  public static final class BigTopNotifyFragmentBuilder {
    private final Bundle bundle;

    public BigTopNotifyFragmentBuilder(@NonNull InnerAppNotifyEvent notifyEvent) {
      bundle = new Bundle();
      bundle.putParcelable("mNotifyEvent", notifyEvent);
    }

    public @NonNull BigTopNotifyFragment build() {
      BigTopNotifyFragment fragment = new BigTopNotifyFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Reuses an existing fragment instance and replaces its arguments with this builder's Bundle.
     */
    public @NonNull BigTopNotifyFragment buildInto(@NonNull BigTopNotifyFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
