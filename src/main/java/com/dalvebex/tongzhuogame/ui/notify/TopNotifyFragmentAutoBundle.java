/*
 * Moves an InnerAppNotifyEvent between a TopNotifyFragment and its argument Bundle under the key
 * "mEvent". The builder stores the event as a Parcelable, bind casts it back into the event field,
 * and pack writes it out again. The key is "mEvent" even though the builder parameter is called
 * notifyEvent, and the builder, bind and pack must keep using that same key.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TopNotifyFragmentAutoBundle {
  public static @NonNull TopNotifyFragmentBuilder builder(@NonNull InnerAppNotifyEvent notifyEvent) {
    return new TopNotifyFragmentBuilder(notifyEvent);
  }

  public static void bind(@NonNull final TopNotifyFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Only presence is tested; a key holding null sets event to null.
   */
  public static void bind(@NonNull final TopNotifyFragment target, @NonNull Bundle source) {
    if (!source.containsKey("mEvent")) {
      throw new IllegalStateException("mEvent is required, but not found in the bundle.");
    }
    // A Parcelable of any other type under this key makes the cast throw ClassCastException.
    target.event = ((InnerAppNotifyEvent) source.getParcelable("mEvent"));
  }

  public static void pack(@NonNull final TopNotifyFragment source, @NonNull Bundle target) {
    // pack refuses a null event, so a Bundle it fills always passes the check in bind.
    if (source.event == null) {
      throw new IllegalStateException("mEvent must not be null.");
    }
    target.putParcelable("mEvent", source.event);
  }

  public static final class TopNotifyFragmentBuilder {
    private final Bundle bundle;

    public TopNotifyFragmentBuilder(@NonNull InnerAppNotifyEvent notifyEvent) {
      bundle = new Bundle();
      bundle.putParcelable("mEvent", notifyEvent);
    }

    public @NonNull TopNotifyFragment build() {
      TopNotifyFragment fragment = new TopNotifyFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull TopNotifyFragment buildInto(@NonNull TopNotifyFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
